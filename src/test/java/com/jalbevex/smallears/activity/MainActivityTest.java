/*
 * Tests MainActivity's four tabs and how the app handles a server answer that rejects the token.
 * openMain waits until the home and news lists have loaded. loginStarted drains every
 * started-activity intent, so each later check sees only intents started after it.
 */
package com.jalbevex.smallears.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.bean.MyScoreInviteNoticeBean;
import com.jalbevex.smallears.event.TokenInvalidationEvent;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class MainActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks the pager's page and that only the selected tab's text has the theme green colour.
     */
    private void assertTab(MainActivity main, int index) {
        assertEquals(index, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_information, R.id.tv_tab_community, R.id.tv_tab_mine};
        int green = ContextCompat.getColor(app, R.color.theme_green);
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(i == index, ((TextView) main.findViewById(tabs[i])).getCurrentTextColor() == green);
        }
    }

    /** Drains the started activities; true when LoginActivity is among them. */
    private static boolean loginStarted() {
        boolean login = false;
        // Each nextStarted call removes the intent it returns, so the loop empties the queue and
        // stops at null.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            login |= LoginActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return login;
    }

    @Test
    public void tabsFollowIndexNewIntentClicksAndEvents() {
        // The index extra picks the third tab at launch.
        ActivityController<MainActivity> c = openMain(new Intent().putExtra("index", 2));
        MainActivity main = c.get();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTab(main, 2);
        click(main.findViewById(R.id.tv_tab_mine));
        assertTab(main, 3);
        // A new intent switches the tab of the running activity.
        c.newIntent(new Intent().putExtra("index", 1));
        assertTab(main, 1);
        EventBus.getDefault().post(new TokenInvalidationEvent(false, 0));
        assertTab(main, 0);
    }

    @Test
    public void unauthorizedCallWhileLoggedInClearsLoginAndOpensLogin() {
        // The server rejects this token, so the home screen's first authorized call is answered as
        // unauthorized.
        AccountManager.getInstance(app).setLoginBean(
                new Gson().fromJson("{\"tokenId\":\"expired-token\",\"account\":\"13900000000\"}", LoginBean.class));
        openMain(null);
        // The app clears the login asynchronously, so the test polls until checkLogin turns false.
        waitUntil(() -> !AccountManager.getInstance(app).checkLogin());
        assertNull(AccountManager.getInstance(app).getLoginBean());
        assertTrue(loginStarted());
    }

    @Test
    public void unauthorizedWhileLoggedOutPostsNothingAndShowsNoMessage() {
        openMain(null);
        // Discards the intents started by the launch, so only later ones count.
        loginStarted();
        // A one-element array lets the anonymous subscriber write the result; "unset" tells a call
        // that has not yet arrived from a null error text.
        String[] seen = {"unset"};
        // a call that needs a login, made without one
        CommonApi.getInstance(app).getMyScoreInviteNoticeInfo().subscribe(new CommonSubscriber<List<MyScoreInviteNoticeBean>>(app) {
            @Override
            public void onNext(List<MyScoreInviteNoticeBean> list) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Copies the subscriber's error text after its own handling; null means no message
                // is shown.
                seen[0] = error;
            }
        });
        waitUntil(() -> !"unset".equals(seen[0]));
        assertNull(seen[0]); // no message
        assertFalse(loginStarted());
    }
}
