/*
 * A FrameLayout built entirely in code: a SmartRefreshLayout wraps a vertical LinearLayout holding
 * the RecyclerView, a no-data text and an end-of-list text. Pull to refresh, load more and row
 * clicks are all forwarded to one RecyclerViewEventListener, and nothing is called when none is
 * set. Callers add items with addItems, call finish when loading ends, and switch views with
 * showSuccess, showNoDataView and setTheEndVisble.
 */
package com.jalbevex.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.utils.DensityUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * A refreshable list of MultiTypeAdapter items with an empty view and an end marker, built in code.
 * Refresh and load more start switched off.
 */
public class RecyclerViewBase extends FrameLayout {

    public interface RecyclerViewEventListener {
        void onLoadMoreData();

        void onRefreshData();

        void onItemClick(int position);
    }

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView noDataView;
    private final TextView endView;
    /**
     * Created with this view and set on the RecyclerView in the constructor; callers reach it
     * through getAdapter.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Kept so setItemDecoration can remove the previous one before adding a new one.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerViewEventListener eventListener;

    public RecyclerViewBase(Context context) {
        this(context, null);
    }

    public RecyclerViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // A vertical list by default; setLayoutManager can replace it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        noDataView = newTextView(context, "暂无数据");
        endView = newTextView(context, "没有更多了");

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1, so the list takes all the height left above the end text.
        content.addView(recyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Same weight as the list; since it starts GONE only the list takes the space, and when
        // showNoDataView hides the list this text takes it instead.
        content.addView(noDataView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Wraps its text and sits at the bottom of the column when shown.
        content.addView(endView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MaterialHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (eventListener != null) {
                    eventListener.onRefreshData();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (eventListener != null) {
                    eventListener.onLoadMoreData();
                }
            }
        });
        // Both gestures start off; callers turn them on with setEnableRefresh and
        // setEnableLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Row clicks pass through the adapter to the same event listener as the gestures.
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (eventListener != null) {
                    eventListener.onItemClick(position);
                }
            }
        });
    }

    private TextView newTextView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#999999"));
        view.setGravity(Gravity.CENTER);
        // 15 dp in pixels, for example 15 × 3 + 0.5 = 45.5, so 45 px at density 3.
        int padding = DensityUtil.dp2px(context, 15);
        view.setPadding(0, padding, 0, padding);
        // Both texts start hidden; showNoDataView and setTheEndVisble reveal them.
        view.setVisibility(GONE);
        return view;
    }

    public void setEventListener(RecyclerViewEventListener listener) {
        eventListener = listener;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Replaces the decoration set before.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        // Only the decoration passed here last is removed; decorations added to the RecyclerView
        // by other means stay.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = decoration;
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Appends the items; showSuccess also switches from the empty view back to the list.
     */
    public void addItems(boolean showSuccess, List<MultiTypeAdapter.IItem> items) {
        if (showSuccess) {
            // The list is made visible before the adapter refreshes with the new items.
            showSuccess();
        }
        // Appends to the items already there; getAdapter().clearItems() empties the list first
        // when a fresh page is wanted.
        adapter.addItems(items);
    }

    /**
     * Ends the refresh or load-more spinner.
     */
    public void finish() {
        // Both spinners are ended because this view does not record which gesture started loading.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void showSuccess() {
        recyclerView.setVisibility(VISIBLE);
        // The end marker keeps its current state here; only showNoDataView and setTheEndVisble
        // change it.
        noDataView.setVisibility(GONE);
    }

    public void showNoDataView() {
        recyclerView.setVisibility(GONE);
        // The end marker is hidden too, so an empty list shows only the no-data text.
        endView.setVisibility(GONE);
        noDataView.setVisibility(VISIBLE);
    }

    public void setEnableRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public void setTheEndVisble(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden marker takes no height from the list.
        endView.setVisibility(visible ? VISIBLE : GONE);
    }
}
