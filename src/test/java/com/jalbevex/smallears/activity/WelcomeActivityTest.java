/*
 * Drives the launcher screen through its first-run consent dialog and its welcome video under
 * Robolectric. The agree test first empties the stored push device token, so waiting for it to
 * become non-empty shows that agreeing started push registration. It then checks the stored
 * agreement flag, the raw video URI and the skip countdown, and it launches a second time in the
 * same app state, where no new dialog may appear. The refuse test checks that declining stores no
 * flag, plays no video and opens no screen, so the dialog comes back on the next launch.
 */
package com.jalbevex.smallears.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.dialog.FirstTipDialog;
import com.jalbevex.smallears.manager.SystemSettingManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

public class WelcomeActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses the MAIN action with the LAUNCHER category, the same intent the home screen sends, so
     * the activity starts as an app entry point.
     */
    private WelcomeActivity start() {
        return launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void firstLaunchAgreePlaysVideoAndOpensMain() {
        SystemSettingManager settings = SystemSettingManager.getInstance(app);
        settings.setUmDeviceToken("");
        WelcomeActivity welcome = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FirstTipDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
        // The flag defaults to true when it is absent, so reading false proves that agreeing wrote
        // false into the "data" preferences.
        assertFalse(app.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isFirstAgreeProtocol", true));
        waitUntil(() -> !settings.getUmDeviceToken().isEmpty()); // push registered

        VideoView video = welcome.findViewById(R.id.videoview);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.anim_welcome));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Robolectric's VideoView never prepares by itself, so the test fires the prepared
        // callback by hand; the countdown on the skip button runs from this point.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // After 1.1 seconds of simulated main-looper time, the skip label must read 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("8", text(welcome, R.id.close_ad_img));
        click(welcome.findViewById(R.id.ll_close_ad));
        started(MainActivity.class);
        assertTrue(welcome.isFinishing());

        // second launch: no dialog, the video's end opens the main screen
        WelcomeActivity second = start();
        // The latest dialog is still the object from the first launch, so the second launch showed
        // no dialog; the flag stored by agreeing persists within the test.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Finishing the video, instead of tapping skip, is the second route to the main screen.
        shadowOf((VideoView) second.findViewById(R.id.videoview)).getOnCompletionListener().onCompletion(null);
        started(MainActivity.class);
        assertTrue(second.isFinishing());
    }

    @Test
    public void refuseClosesWithoutStoringOrPlaying() {
        WelcomeActivity welcome = start();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_refuse));
        assertTrue(welcome.isFinishing());
        // Uses contains rather than getBoolean, so any stored value, true or false, would fail the
        // check.
        assertFalse(app.getSharedPreferences("data", Context.MODE_PRIVATE).contains("isFirstAgreeProtocol"));
        assertNull(shadowOf((VideoView) welcome.findViewById(R.id.videoview)).getVideoURIString());
        assertNull(nextStarted());
        // the next launch asks again
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
