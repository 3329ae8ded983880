package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.manager.FingerManager;
import com.jalbevex.smallears.view.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AccountSafeActivityTest extends AppTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private static String call(String path, boolean post) throws IOException {
        Request.Builder r = new Request.Builder().url(server.baseUrl() + path);
        if (post) r.post(RequestBody.create(null, new byte[0]));
        return HTTP.newCall(r.build()).execute().body().string();
    }

    /** Registers a fresh account on the server (for tests that change it) and logs it in. */
    static LoginBean newAccount() throws IOException {
        String phone = "166" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        call("xiaoerduo/sms/code/send?phone=" + phone, false);
        call("xiaoerduo/register?phone=" + phone + "&password=abc12345&code=" + server.smsCode(phone), true);
        return loginAs(phone, "abc12345");
    }

    /** The profile the server holds for a phone. */
    static JsonObject profile(String phone) {
        return server.account(phone).getAsJsonObject("profile");
    }

    /** Waits until the server holds a value starting with prefix under key. */
    static void waitForProfile(String phone, String key, String prefix) {
        waitUntil(() -> profile(phone).has(key) && profile(phone).get(key).getAsString().startsWith(prefix));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J21: profile shown, fingerprint stored, gender, birthday and avatar saved, edit screens opened. */
    @Test
    public void editsTheProfile() throws Exception {
        String phone = newAccount().realmGet$account();
        FingerManager finger = FingerManager.getInstance(RuntimeEnvironment.getApplication());
        finger.setFingerLogin(true);
        // Resumed without idling, so the profile's answer is not yet delivered when gender is tapped.
        ActivityController<AccountSafeActivity> c = Robolectric.buildActivity(AccountSafeActivity.class).create().start().resume();
        Activity a = c.get();
        a.findViewById(R.id.ll_sex_layout).performClick();
        assertEquals("未获取到用户信息！", ShadowToast.getTextOfLatestToast());
        c.visible();
        waitUntil(() -> text(a, R.id.tv_nick_name).equals("用户" + phone.substring(7)));
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(a, R.id.phone_num));
        assertEquals("暂未设置", text(a, R.id.tv_sex));

        SwitchButton fingerButton = a.findViewById(R.id.finger_button);
        assertTrue(fingerButton.isChecked());
        click(fingerButton);
        assertFalse(finger.getFingerLogin());

        click(a.findViewById(R.id.ll_sex_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        waitUntil(() -> text(a, R.id.tv_sex).equals("女士"));

        click(a.findViewById(R.id.ll_birthday_layout));
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2000, 0, 2);
        click(date.findViewById(R.id.tv_confirm));
        assertEquals("2000-01-02", text(a, R.id.tv_birthday));
        waitForProfile(phone, "birthday", "2000-01-02");

        File picked = new File(a.getCacheDir(), "face.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        click(a.findViewById(R.id.ll_header_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitForProfile(phone, "userHeadPortrait", server.baseUrl() + "files/");

        click(a.findViewById(R.id.ll_nickname_layout));
        Intent nick = nextStarted();
        assertEquals(ModifyNickNameActivity.class.getName(), nick.getComponent().getClassName());
        assertEquals("用户" + phone.substring(7), nick.getStringExtra("name"));
        click(a.findViewById(R.id.ll_person_desc_layout));
        assertEquals(ModifyPersonalDescActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The birthday picker opens on the stored date and goes no later than today. */
    @Test
    public void birthdayPickerStopsAtToday() throws Exception {
        loginAs("13800000000", "abc123456");
        Activity a = launch(AccountSafeActivity.class);
        waitUntil(() -> text(a, R.id.tv_birthday).equals("1990-05-20"));
        click(a.findViewById(R.id.ll_birthday_layout));
        DatePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.date_picker);
        assertEquals("1990-4-20", picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
        Calendar c = Calendar.getInstance();
        picker.updateDate(c.get(Calendar.YEAR) + 1, 0, 1);
        String today = new SimpleDateFormat("yyyy-M-d").format(new Date());
        assertEquals(today, picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth());
    }

    /** The camera asks for its permission and uploads the photo written to the given file. */
    @Test
    public void avatarFromCamera() throws Exception {
        String phone = newAccount().realmGet$account();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity a = launch(AccountSafeActivity.class);
        click(a.findViewById(R.id.ll_header_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()).toPath(), new byte[]{4});
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        waitForProfile(phone, "userHeadPortrait", server.baseUrl() + "files/");
    }
}
