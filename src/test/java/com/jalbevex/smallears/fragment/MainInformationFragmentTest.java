package com.jalbevex.smallears.fragment;

import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.count;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.layout;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.part;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.row;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.activity.WebActivity;

import org.junit.Test;

public class MainInformationFragmentTest extends AppTest {

    /** J6: the information tab lists the first 10 news; a tap opens the news page. */
    @Test
    public void informationTabListsNews() {
        RecyclerViewBase rv = open();
        row(rv, 0).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.news-host.example:82/article/1.html", web.getStringExtra("url"));
    }

    /** Paging: load more up to the total (end marker), refresh clears to page 1, an empty first page. */
    @Test
    public void paging() throws Exception {
        RecyclerViewBase rv = open();
        assertFalse(part(rv, 2).isShown());
        assertTrue(layout(rv).autoLoadMore());
        waitUntil(() -> count(rv) == 12);
        assertTrue(part(rv, 2).isShown());
        assertFalse(layout(rv).autoLoadMore());

        assertTrue(layout(rv).autoRefresh());
        waitUntil(() -> count(rv) == 10);
        assertFalse(part(rv, 2).isShown());

        JsonObject seed = seed();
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

    private static RecyclerViewBase open() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_information));
        Fragment info = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainInformationFragment).findFirst().get();
        RecyclerViewBase rv = info.getView().findViewById(R.id.rv_data);
        // the home tab's list too, so no answer reaches a later test
        waitUntil(() -> count(rv) == 10 && count(main.findViewById(R.id.rv_article)) == 10);
        return rv;
    }
}
