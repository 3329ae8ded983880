package com.jalbevex.smallears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.fragment.MainInformationFragment;
import com.jalbevex.smallears.fragment.news.NewsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Shared set-up of the app's tests: the stand-in server runs in this JVM on a free loopback port,
 * and smallears.api points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static final List<ActivityController<?>> built = new ArrayList<>();
    private static int phones;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("smallears.api", server.baseUrl());
        }
        // FileProvider keeps the storage roots of the first test that used it; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Destroys the activities the test built, the last first, so none stays on EventBus. */
    @After
    public void destroyActivities() {
        List<ActivityController<?>> all = new ArrayList<>(built);
        built.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).get().isDestroyed()) all.get(i).destroy();
        }
    }

    /** Runs the main looper until done holds, while the io threads answer; fails after 10 s. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String post(String path) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(RequestBody.create(null, new byte[0])).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Logs in on the stand-in server and stores the login as the app does. */
    protected static LoginBean loginAs(String phone, String password) throws IOException {
        String body = post("xiaoerduo/login?phone=" + phone + "&password=" + password);
        JsonObject data = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data");
        LoginBean bean = new Gson().fromJson(data, LoginBean.class);
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).setLoginBean(bean);
        return bean;
    }

    /** Registers a fresh phone (password abc12345, inviter unless null) on the server, logged in if asked. */
    protected static String register(String inviter, boolean login) throws IOException {
        String phone = String.format("166%08d", ++phones);
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "xiaoerduo/sms/code/send?phone=" + phone)
                .build()).execute().close();
        String answer = post("xiaoerduo/register?password=abc12345&phone=" + phone + "&code=" + server.smsCode(phone)
                + (inviter == null ? "" : "&inviterCode=" + inviter));
        assertTrue(answer, answer.contains("tokenId"));
        if (login) loginAs(phone, "abc12345");
        return phone;
    }

    /** Builds an activity that is destroyed after the test. */
    protected static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        built.add(c);
        return c;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return build(type, intent).setup().get();
    }

    /** Launches MainActivity and waits for the home lists and both news lists, so no answer reaches a later test. */
    protected static ActivityController<MainActivity> openMain(Intent intent) {
        return awaitMain(build(MainActivity.class, intent).setup());
    }

    protected static ActivityController<MainActivity> awaitMain(ActivityController<MainActivity> c) {
        View root = c.get().getWindow().getDecorView();
        waitUntil(() -> items(root, R.id.rv_article) == 10 && items(root, R.id.rv_product) == 3
                && items(page(c.get(), MainInformationFragment.class), R.id.rv_data) == 10
                && items(page(c.get(), NewsListFragment.class), R.id.rv_data) == 10);
        return c;
    }

    private static int items(View root, int id) {
        RecyclerViewBase list = root == null ? null : root.findViewById(id);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The view of the activity's first fragment of the type, pages inside pages too, or null. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return page(activity.getSupportFragmentManager(), type);
    }

    private static View page(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            View inner = page(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The activity the app started last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the app started last, checked to be of the type. */
    protected static Intent started(Class<?> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Checks the activity asked for the one permission, then grants it as the user would. */
    protected static void grant(Activity a, String permission) {
        waitUntil(() -> shadowOf(a).getLastRequestedPermission() != null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(List.of(permission), List.of(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under view, each followed by a space. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first view of the type in the tree under view. */
    protected static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of a list's rows on screen (its item count tells the rest). */
    protected static List<String> rows(View list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = find(list, RecyclerView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(texts(rv.getChildAt(i)).trim());
        return rows;
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
