package com.jalbevex.smallears.fragment;

import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.count;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.assertPaging;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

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
    public void paging() {
        assertPaging(open());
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
