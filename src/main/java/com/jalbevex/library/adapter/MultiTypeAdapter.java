/*
 * Shows a list of IItem objects whose rows can look different. getItemViewType returns each item's
 * layout resource id, and onCreateViewHolder inflates that id as a data binding, so items with the
 * same layout share recycled holders. onBindViewHolder first installs a row click listener that
 * reports the row's current position, then lets the item fill the binding. addItems and clearItems
 * refresh the whole list.
 */
package com.jalbevex.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item's layout is its view type; the inflated binding is handed to the item's onBinding.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.ViewHolder> {

    public interface IItem {
        int getLayout();

        void onBinding(int position, ViewDataBinding binding);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<IItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public IItem getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<IItem> list) {
        items.addAll(list);
        // Refreshes the whole list rather than only the appended range.
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so no separate type table is kept; two items
        // with the same layout are the same type.
        return items.get(position).getLayout();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType here is the layout id returned by getItemViewType.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Set before onBinding so an item may replace it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, because
                // rows can move after binding; NO_POSITION, for a removed or pending row, is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
        items.get(position).onBinding(position, holder.binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
