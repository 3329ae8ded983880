/*
 * Tests the account and safety screen, which loads the profile from the test server into the
 * private userDatas field and shows it. Edits such as gender, birthday and avatar are sent to the
 * server, and the screen then reloads the profile. waitForReload polls that field until the saved
 * value appears. The profile helper is package-visible so the nickname and description tests can
 * check what the server stored. The camera test grants the permission and writes the photo file
 * itself before returning the result.
 */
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

import com.google.gson.JsonObject;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.activity.login.UpdatePassWordActivity;
import com.jalbevex.smallears.manager.FingerManager;
import com.jalbevex.smallears.view.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.function.Function;

public class AccountSafeActivityTest extends AppTest {

    /** The profile the server holds for a phone. */
    static JsonObject profile(String phone) {
        // Returns the "profile" object nested in the server's account record for that phone.
        return server.account(phone).getAsJsonObject("profile");
    }

    /** Waits until the screen has reloaded the profile from the server with the field starting with prefix. */
    private static void waitForReload(Activity a, Function<UserInfoBean, String> field, String prefix) {
        waitUntil(() -> {
            // Reads the screen's private profile field by reflection; it is null until the first
            // load completes.
            UserInfoBean shown = ReflectionHelpers.getField(a, "userDatas");
            // String.valueOf turns a null field value into "null", so a missing value fails the
            // prefix check instead of throwing.
            return shown != null && String.valueOf(field.apply(shown)).startsWith(prefix);
        });
    }

    /** Profile shown, fingerprint stored, gender, birthday and avatar saved, edit screens opened. */
    @Test
    public void editsTheProfile() throws Exception {
        String phone = register(null, true);
        FingerManager finger = FingerManager.getInstance(RuntimeEnvironment.getApplication());
        // Turned on before launch so the switch starts checked.
        finger.setFingerLogin(true);
        // Resumed without idling, so the profile's answer is not yet delivered when gender is tapped.
        ActivityController<AccountSafeActivity> c = build(AccountSafeActivity.class, null).create().start().resume();
        Activity a = c.get();
        a.findViewById(R.id.ll_sex_layout).performClick();
        assertEquals("未获取到用户信息！", ShadowToast.getTextOfLatestToast());
        // Making the activity visible lets the looper idle, which delivers the profile response.
        c.visible();
        // A new account's nickname is "用户" plus the last four digits, taken from index 7 of the
        // 11-digit phone.
        waitUntil(() -> text(a, R.id.tv_nick_name).equals("用户" + phone.substring(7)));
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(a, R.id.phone_num));
        assertEquals("暂未设置", text(a, R.id.tv_sex));

        SwitchButton fingerButton = a.findViewById(R.id.finger_button);
        assertTrue(fingerButton.isChecked());
        click(fingerButton);
        // Unchecking the switch clears the stored fingerprint-login flag.
        assertFalse(finger.getFingerLogin());

        click(a.findViewById(R.id.ll_sex_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        waitUntil(() -> text(a, R.id.tv_sex).equals("女士"));

        click(a.findViewById(R.id.ll_birthday_layout));
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2000, 0, 2);
        click(date.findViewById(R.id.tv_confirm));
        // The label changes at once, and the reload then confirms the server stored the date.
        assertEquals("2000-01-02", text(a, R.id.tv_birthday));
        waitForReload(a, UserInfoBean::getBirthday, "2000-01-02");

        // A three-byte file in the cache directory is returned as the album pick through a file
        // Uri.
        File picked = new File(a.getCacheDir(), "face.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        click(a.findViewById(R.id.ll_header_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After upload, the avatar becomes a link under the server's "files/" path.
        waitForReload(a, UserInfoBean::getUserHeadPortrait, server.baseUrl() + "files/");

        click(a.findViewById(R.id.ll_nickname_layout));
        Intent nick = started(ModifyNickNameActivity.class);
        // The nickname screen receives the current name in the "name" extra to prefill it.
        assertEquals("用户" + phone.substring(7), nick.getStringExtra("name"));
        click(a.findViewById(R.id.ll_person_desc_layout));
        started(ModifyPersonalDescActivity.class);
        click(a.findViewById(R.id.ll_login_pass_layout));
        started(UpdatePassWordActivity.class);
        click(a.findViewById(R.id.ll_cancellation_layout));
        started(CancelLationAccountActivity.class);
    }

    /** The birthday picker opens on the stored date and goes no later than today. */
    @Test
    public void birthdayPickerStopsAtToday() throws Exception {
        // Local midnight today is the lowest value the picker's max date may take.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        loginAs("13800000000", "abc123456");
        Activity a = launch(AccountSafeActivity.class);
        // The seeded account's stored birthday.
        waitUntil(() -> text(a, R.id.tv_birthday).equals("1990-05-20"));
        click(a.findViewById(R.id.ll_birthday_layout));
        DatePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.date_picker);
        // The picker month is zero-based, so May appears as 4.
        assertEquals("1990-4-20", picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
        long max = picker.getMaxDate();
        // The max date falls between today's midnight and now, so the picker stops at today.
        assertTrue(max >= today && max <= System.currentTimeMillis());
        // A date 100 years ahead is clamped back to the max date. The month is then shifted by one
        // to compare in yyyy-M-d form.
        picker.updateDate(picker.getYear() + 100, 0, 1);
        assertEquals(new SimpleDateFormat("yyyy-M-d").format(new Date(max)),
                picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth());
    }

    /** The camera asks for its permission and uploads the photo written to the given file. */
    @Test
    public void avatarFromCamera() throws Exception {
        register(null, true);
        Activity a = launch(AccountSafeActivity.class);
        click(a.findViewById(R.id.ll_header_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        // Answers the runtime camera permission request the tap raised.
        grant(a, Manifest.permission.CAMERA);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The last segment of the output Uri names a file under external storage. One byte is
        // written there as the captured photo before the result returns.
        Files.write(new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()).toPath(), new byte[]{4});
        // The result carries no data, because the photo is read from the output file.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        waitForReload(a, UserInfoBean::getUserHeadPortrait, server.baseUrl() + "files/");
    }
}
