/*
 * Robolectric tests of the home page that MainActivity shows when opened without extras. They
 * cover banners, the product grid and article list, shortcut entries, the two-step guide, weather
 * from the device location, the login prompt with cached content, and article paging. Three tests
 * log in first with loginAs; the others run logged out. The row, part, layout, count and settle
 * helpers come from CommunityCenterFragmentTest, so rv_article and rv_product are read through the
 * same child positions. Banners are read as the ViewPager that is the first child of the
 * R.id.banner view.
 */
package com.jalbevex.smallears.fragment;

import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.count;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.layout;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.part;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.row;
import static com.jalbevex.smallears.fragment.CommunityCenterFragmentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.activity.RichWebViewActivity;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.activity.diagnosis.DiagnosisRecordListActivity;
import com.jalbevex.smallears.activity.diagnosis.SelectSicknessTypeActivity;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.activity.mall.ProductDetailActivity;
import com.jalbevex.smallears.manager.HomeCacheManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HomePageFragmentTest extends AppTest {

    /** Banners, products (2 a row) and articles load; taps open the article, the product and the banners (type 1 rich text, type 2 web). */
    @Test
    public void homePageLoadsAndOpensItems() throws Exception {
        loginAs("13800000000", "abc123456");
        MainActivity main = openMain(null).get();
        RecyclerViewBase articles = main.findViewById(R.id.rv_article);
        RecyclerViewBase products = main.findViewById(R.id.rv_product);
        // Waits until both banners have been added as pager children.
        waitUntil(() -> banners(main).getChildCount() == 2);
        // A span count of 2 puts two products in each grid row.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) part(products, 0)).getLayoutManager()).getSpanCount());
        // Being logged in, opening the main screen starts no activity, so the started checks below
        // see only intents from the clicks.
        assertNull(nextStarted());

        // Position n maps to item n+1: article row 0 opens article/1.html, and product row 1 opens
        // p2.
        row(articles, 0).performClick();
        assertEquals("http://www.host.example:82/article/1.html", started(WebActivity.class).getStringExtra("url"));
        row(products, 1).performClick();
        assertEquals("p2", started(ProductDetailActivity.class).getStringExtra("productId"));

        // Each banner's intent is stored under its target class name, so the assertions don't
        // depend on which banner comes first.
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            click(banners(main).getChildAt(i));
            Intent next = nextStarted();
            opened.put(next.getComponent().getClassName(), next);
        }
        // The rich-text banner passes its HTML inline as the content extra rather than as a URL.
        Intent rich = opened.get(RichWebViewActivity.class.getName());
        assertEquals("听力健康月", rich.getStringExtra("title"));
        assertEquals("<h2>听力健康月</h2><p>关注听力，从定期检查开始。</p>", rich.getStringExtra("content"));
        assertEquals("https://h5.hearing.example/class", opened.get(WebActivity.class.getName()).getStringExtra("url"));
    }

    /** The shortcuts and the two-step first-visit guide. */
    @Test
    public void shortcutsAndGuide() throws Exception {
        loginAs("13800000000", "abc123456");
        MainActivity main = openMain(null).get();
        View guide1 = main.findViewById(R.id.new_guide_layout), guide2 = main.findViewById(R.id.new_take_photo_guide_layout);
        // The first guide overlay appears only after the page loads, so the test waits for it.
        waitUntil(() -> guide1.getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.img_diagnose));
        started(SelectSicknessTypeActivity.class);
        click(main.findViewById(R.id.tv_use_tutorials));
        assertEquals("http://www.host.example/web/html/course.html", started(WebActivity.class).getStringExtra("url"));
        click(main.findViewById(R.id.tv_physique_report));
        // The record list opens after a delay, so the test waits for a started activity before
        // checking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(DiagnosisRecordListActivity.class);
        for (int id : new int[]{R.id.tv_chinese_medicine_lib, R.id.tv_today_footer, R.id.tv_acupoint_recognition,
                R.id.tv_food_recognition, R.id.tv_service}) {
            // Comparing the toast count before and after each click shows that each click raised
            // exactly one new toast; the text check then reads that toast.
            int shown = ShadowToast.shownToastCount();
            click(main.findViewById(id));
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("暂未开放该功能", ShadowToast.getTextOfLatestToast());
        }
        click(main.findViewById(R.id.tv_real_time_info));
        // Real-time info switches the main pager to item 2, the community page.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        // The order matters: guide 2 becomes visible only after guide 1 is clicked. Guide 1 opens
        // product p1, and guide 2 opens the diagnosis type screen.
        click(guide1);
        assertEquals("p1", started(ProductDetailActivity.class).getStringExtra("productId"));
        assertEquals(View.GONE, guide1.getVisibility());
        assertEquals(View.VISIBLE, guide2.getVisibility());
        click(guide2);
        started(SelectSicknessTypeActivity.class);
        assertEquals(View.GONE, guide2.getVisibility());
    }

    /** With location granted, the district and the weather of the located city show. */
    @Test
    public void weatherOfLocatedCity() {
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted in advance, so the page reads the location without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(116.44);
        fix.setTime(System.currentTimeMillis());
        Bundle address = new Bundle(); // the host has no geocoder: the fix carries its address
        address.putString("city", "北京市");
        address.putString("district", "朝阳区");
        fix.setExtras(address);
        // The page gets this fix as the last known GPS location, with latitude 39.92 and longitude
        // 116.44.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = openMain(null).get();
        TextView weather = main.findViewById(R.id.tv_temperature);
        // The weather text arrives after a request, so the test polls for the formatted
        // temperature.
        waitUntil(() -> weather.getText().toString().equals("晴  3°c"));
        // tv_city shows the district from the fix's extras, not the city.
        assertEquals("朝阳区", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    /** Location denied: PermissionX's dialog gives the app's reason; cancel closes it and the weather line stays. */
    @Test
    public void locationDeniedShowsReason() {
        // No location permission is granted, so clicking the weather line asks for it.
        MainActivity main = openMain(null).get();
        // The permission group gives PermissionX a label and icon to show in its reason dialog.
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = Manifest.permission_group.LOCATION; // a device has it, the host has none
        Resources system = Resources.getSystem();
        group.labelRes = system.getIdentifier("permgrouplab_location", "string", "android");
        group.icon = system.getIdentifier("perm_group_location", "drawable", "android");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(group);
        // With the rationale flag set, PermissionX treats the denial as one it may explain.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION, true);
        TextView weather = main.findViewById(R.id.tv_temperature);
        click(weather);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The denial is delivered by hand: each requested permission gets PERMISSION_DENIED, sent
        // with the request code the shadow recorded.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Runs the posted work that shows the reason dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(texts(reason.getWindow().getDecorView()).contains("需要打开定位权限功能，才能使用该功能"));
        // negativeBtn is the cancel button in PermissionX's dialog layout.
        click(reason.findViewById(com.permissionx.guolindev.R.id.negativeBtn));
        assertFalse(reason.isShowing());
        // Both lines keep their starting prompts because no location was obtained.
        assertEquals("点击获取天气", weather.getText().toString());
        assertEquals("定位中", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    /** Logged out: the login screen opens on top; the banners and articles of the last visit show at once. */
    @Test
    public void loginOnTopAndCachedContent() {
        MainActivity main = openMain(null).get();
        // Logged out, opening the main screen starts LoginActivity on top.
        started(LoginActivity.class);
        // Waits until the first page's request has stored the 2 banners in HomeCacheManager, so
        // the next fragment has a cache to read.
        waitUntil(() -> HomeCacheManager.getInstance(main).getHomeBannerData().size() == 2);

        // A bare FragmentActivity hosts a fresh HomePageFragment, and commitNow builds its view
        // synchronously.
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        // no response is delivered before the main looper runs: these come from the cache
        assertEquals(10, count(host.findViewById(R.id.rv_article)));
        assertEquals(2, banners(host).getAdapter().getCount());
        // Products aren't checked until the looper runs, which delivers the 3 products and closes
        // the latest dialog shown.
        waitUntil(() -> count(host.findViewById(R.id.rv_product)) == 3 && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Articles load more up to the total (end marker); pull to refresh reloads page 1 of articles and products; an empty first page. */
    @Test
    public void articlePagingAndRefresh() throws Exception {
        loginAs("13800000000", "abc123456");
        MainActivity main = openMain(null).get();
        RecyclerViewBase articles = main.findViewById(R.id.rv_article);
        RecyclerViewBase products = main.findViewById(R.id.rv_product);
        assertFalse(part(articles, 2).isShown());
        assertTrue(layout(articles).autoLoadMore());
        waitUntil(() -> count(articles) == 12);
        assertTrue(part(articles, 2).isShown());
        assertFalse(layout(articles).autoLoadMore());

        // This is the page-wide refresh layout, not the article list's own, and its refresh
        // reloads both articles and products.
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        // Calling settle inside the condition moves the looper and animations forward on each
        // poll; the RefreshState.None check waits until the refresh has finished.
        waitUntil(() -> settle() && refresh.getState() == RefreshState.None && count(articles) == 10);
        assertEquals(3, count(products));
        // After a refresh, load more works again and goes from 10 back up to 12.
        assertTrue(layout(articles).autoLoadMore());
        waitUntil(() -> count(articles) == 12);

        // The same seed swap as in assertPaging, restored in finally.
        JsonObject seed = server.seed();
        JsonArray all = seed.getAsJsonArray("articles");
        try {
            seed.add("articles", new JsonArray());
            assertTrue(refresh.autoRefresh());
            waitUntil(() -> settle() && refresh.getState() == RefreshState.None && part(articles, 1).isShown());
            assertEquals(0, count(articles));
        } finally {
            seed.add("articles", all);
        }
    }

    private static ViewPager banners(android.app.Activity activity) {
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
    }
}
