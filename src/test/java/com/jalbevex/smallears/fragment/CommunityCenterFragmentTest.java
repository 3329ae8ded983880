/*
 * Robolectric tests of the community tab that MainActivity opens with the "index" extra set to 2,
 * and of the news list inside it. The static helpers find parts of a RecyclerViewBase by child
 * position. Its first child is a SmartRefreshLayout, and that layout's first child holds the list,
 * the empty view and the end marker. Each lookup first idles the main looper for a second so
 * refresh animations and layout have run. HomePageFragmentTest and MainInformationFragmentTest
 * reuse these helpers and assertPaging.
 */
package com.jalbevex.smallears.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.fragment.news.NewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

public class CommunityCenterFragmentTest extends AppTest {

    /** The community tab is a titled pager whose recommended page lists the news; a tap opens the page. */
    @Test
    public void communityTabShowsRecommendedNews() {
        MainActivity main = openMain(new Intent().putExtra("index", 2)).get();
        View community = page(main, CommunityCenterFragment.class);
        ViewPager pager = community.findViewById(R.id.viewPager);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        View tabs = community.findViewById(R.id.tablayout);
        // The tab text is matched with a trailing space, unlike the pager title read at position
        // 0.
        assertTrue(tabs.isShown() && texts(tabs).contains("推荐 "));

        // Adapter position 1 maps to article 2 of the seeded news, so the URL ends in 2.html.
        row(list(main), 1).performClick();
        assertEquals("http://www.news-host.example:82/article/2.html", started(WebActivity.class).getStringExtra("url"));
    }

    /** The view made again (as a pager or the back stack does) shows the one titled page of news again. */
    @Test
    public void recreatedViewShowsTheNewsAgain() {
        MainActivity main = openMain(new Intent().putExtra("index", 2)).get();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment community = null;
        // Keeps the CommunityCenterFragment found among the manager's fragments.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CommunityCenterFragment) community = f;
        }
        // Detaching and then attaching, each with commitNow, destroys and rebuilds the view
        // synchronously while the fragment instance stays.
        fm.beginTransaction().detach(community).commitNow();
        fm.beginTransaction().attach(community).commitNow();
        ViewPager pager = community.getView().findViewById(R.id.viewPager);
        // A page added again on each view creation would make this count 2.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(texts(community.getView().findViewById(R.id.tablayout)).contains("推荐 "));
        // The inner list fragment appears later, so the wait polls until rv_data exists and holds
        // a first page of 10.
        waitUntil(() -> pager.findViewById(R.id.rv_data) != null && count(pager.findViewById(R.id.rv_data)) == 10);
    }

    /** NewsListFragment paging: load more up to the total, refresh clears page 1, an empty first page. */
    @Test
    public void newsListPaging() {
        assertPaging(list(openMain(new Intent().putExtra("index", 2)).get()));
    }

    /** The news paging rules both news lists follow. */
    static void assertPaging(RecyclerViewBase rv) {
        // Part 2 is the end marker, hidden while only page 1 of 10 is loaded.
        assertFalse(part(rv, 2).isShown());
        assertTrue(layout(rv).autoLoadMore());
        // The seeded total is 12, so loading more adds 2 to the first 10.
        waitUntil(() -> count(rv) == 12);
        assertTrue(part(rv, 2).isShown());
        // At the total, load more is not started, so autoLoadMore returns false.
        assertFalse(layout(rv).autoLoadMore());

        assertTrue(layout(rv).autoRefresh());
        waitUntil(() -> count(rv) == 10);
        assertFalse(part(rv, 2).isShown());

        // The server seed is live data, so emptying its articles makes the next refresh return an
        // empty first page; the finally block puts the articles back for later requests.
        JsonObject seed = server.seed();
        JsonArray articles = seed.getAsJsonArray("articles");
        try {
            seed.add("articles", new JsonArray());
            assertTrue(layout(rv).autoRefresh());
            waitUntil(() -> part(rv, 1).isShown());
            assertFalse(part(rv, 0).isShown());
            assertFalse(layout(rv).autoLoadMore());
        } finally {
            seed.add("articles", articles);
        }
    }

    static RecyclerViewBase list(MainActivity main) {
        return page(main, NewsListFragment.class).findViewById(R.id.rv_data);
    }

    /**
     * Counts adapter items, not laid-out children, so rows off screen are included.
     */
    static int count(RecyclerViewBase rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Lets the refresh animations and layout run. */
    static boolean settle() {
        // Returns true so it can be chained with && inside waitUntil conditions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    static SmartRefreshLayout layout(RecyclerViewBase rv) {
        settle();
        return (SmartRefreshLayout) rv.getChildAt(0);
    }

    /** 0 the list, 1 the empty view, 2 the end marker. */
    static View part(RecyclerViewBase rv, int i) {
        return ((ViewGroup) layout(rv).getChildAt(0)).getChildAt(i);
    }

    static View row(RecyclerViewBase rv, int position) {
        settle();
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so settle
        // runs first.
        return ((RecyclerView) part(rv, 0)).findViewHolderForAdapterPosition(position).itemView;
    }
}
