package com.jalbevex.smallears.fragment;

import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.assertPaging;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.row;
import static org.junit.Assert.assertEquals;

import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.activity.WebActivity;

import org.junit.Test;

public class MainInformationFragmentTest extends AppTest {

    /** The information tab lists the first 10 news; a tap opens the news page. */
    @Test
    public void informationTabListsNews() {
        RecyclerViewBase rv = open();
        row(rv, 0).performClick();
        assertEquals("http://www.news-host.example:82/article/1.html", started(WebActivity.class).getStringExtra("url"));
    }

    /** Paging: load more up to the total (end marker), refresh clears to page 1, an empty first page. */
    @Test
    public void paging() {
        assertPaging(open());
    }

    private static RecyclerViewBase open() {
        MainActivity main = openMain(null).get();
        click(main.findViewById(R.id.tv_tab_information));
        return page(main, MainInformationFragment.class).findViewById(R.id.rv_data);
    }
}
