/*
 * Tests the personal-center list screens while logged in: each screen is opened with a status
 * extra, and its rows are compared with the server's answers. open keeps the opened list in a
 * field, so each call replaces the list that later assertions read. pagingRules checks that the
 * refresh layout loads more only up to the total, shows the end marker, and starts again on
 * refresh.
 */
package com.jalbevex.smallears.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.enterprise.MyCustomerRecordListActivity;
import com.jalbevex.smallears.activity.invite.MyScoreByInviteActivity;
import com.jalbevex.smallears.activity.mall.MyAddressListActivity;
import com.jalbevex.smallears.activity.message.MessageCenterInfoActivity;
import com.jalbevex.smallears.activity.order.MyOrderListActivity;
import com.jalbevex.smallears.activity.score.MyPointRecordListActivity;
import com.jalbevex.smallears.activity.score.MyScoreRecordListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** The list screens of the personal center and their paging. */
public class ListScreensTest extends AppTest {
    /**
     * Set by open; the item-count checks after open read whichever screen was opened last.
     */
    private RecyclerViewBase list;

    @Before
    public void login() throws IOException {
        // Runs after the base class's startServer, since JUnit runs a superclass's @Before methods
        // first, so the server already exists.
        loginAs("13800000000", "abc123456");
    }

    /** Launches the screen (with a "status" extra) and waits until its first answer shows. */
    private List<String> open(Class<? extends Activity> type, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("status", status);
        list = launch(type, intent).findViewById(R.id.rv_data);
        // Ends on the first page's rows or on the empty view; rows returns only the rows on
        // screen, which may be fewer than the item count.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 || texts(list).contains("暂无数据"));
        return rows(list);
    }

    @Test
    public void ordersByStatus() {
        // The status extra filters the answer: 10 gives four orders, 0 a single one.
        open(MyOrderListActivity.class, 10);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(List.of("订单号：NO20261201 待确定 助听器A型 x1 ¥1999.00 2026-12-01 10:00"),
                open(MyOrderListActivity.class, 0));
    }

    @Test
    public void addresses() {
        assertEquals(List.of("张三 13800000000 默认 北京市朝阳区健康路1号"), open(MyAddressListActivity.class, 0));
    }

    @Test
    public void customers() {
        assertEquals(List.of("王五 137****0001 2026-11-20", "赵六 137****0002 2026-11-25"),
                open(MyCustomerRecordListActivity.class, 0));
    }

    @Test
    public void inviteNotices() {
        assertEquals(List.of("邀请有礼 2026-12-01 邀请一位好友注册，得20拥币。"), open(MyScoreByInviteActivity.class, 0));
    }

    @Test
    public void messages() {
        List<String> rows = open(MessageCenterInfoActivity.class, 0);
        // Ten items is one full page.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("系统通知2 2026-12-02 您的第2条通知", rows.get(1));
        // The unread marker shows for num 0 only.
        RecyclerView rv = find(list, RecyclerView.class);
        // The first message has num 0, so its marker shows; the second hides it.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.is_read).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.is_read).getVisibility());
    }

    @Test
    public void points() {
        assertEquals(List.of("注册奖励 +10 2026-11-01", "兑换服务 -5 2026-11-15"), open(MyPointRecordListActivity.class, 0));
    }

    @Test
    public void coins() {
        assertEquals(List.of("邀请好友 +20 2026-11-02", "每日签到 +1 2026-11-03"), open(MyScoreRecordListActivity.class, 0));
    }

    @Test
    public void pagingRules() {
        // More pages: load more until the total, then the end marker and no more loading; refresh starts again.
        open(MessageCenterInfoActivity.class, 0);
        SmartRefreshLayout refresh = find(list, SmartRefreshLayout.class);
        assertFalse(texts(list).contains("没有更多了"));
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        // The second page adds two to the first ten, reaching the total of 12.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(texts(list).contains("没有更多了"));
        // Once the end is reached, the layout refuses further loads.
        assertFalse(refresh.autoLoadMore());
        // Advancing the looper a second lets the finished load settle before refresh is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Refresh replaces the twelve items with the first page again.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(texts(list).contains("没有更多了"));
        // Refresh cleared the end state, so loading more is allowed again.
        assertTrue(refresh.autoLoadMore());
        // One page holding the total: no end marker, no load more.
        open(MyAddressListActivity.class, 0);
        assertFalse(texts(list).contains("没有更多了"));
        assertFalse(find(list, SmartRefreshLayout.class).autoLoadMore());
        // An empty first page (a status without orders): the empty view, no rows, no load more.
        assertEquals(List.of(), open(MyOrderListActivity.class, 3));
        assertTrue(texts(list).contains("暂无数据"));
        assertFalse(find(list, SmartRefreshLayout.class).autoLoadMore());
    }
}
