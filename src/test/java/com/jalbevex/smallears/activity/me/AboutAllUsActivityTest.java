/*
 * Drives the about screen: the version label, the static pages each row opens, and the update
 * check against the test server. The update test changes the version type in the server's seed
 * data to show a forced update. It restores the seed in a finally block, because later tests read
 * the same object. The second test changes the installed versionCode so the check reports the app
 * as current.
 */
package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.RichWebViewActivity;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.dialog.VersionUpdateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AboutAllUsActivityTest extends AppTest {

    /** Version, about text from the asset, agreement and privacy pages, update offered (types 1 and 3). */
    @Test
    public void aboutPagesAndUpdate() throws Exception {
        Activity a = launch(AboutAllUsActivity.class);
        // The label comes from the installed version name, "1.0.0" here.
        assertEquals("版本 v1.0.0", text(a, R.id.version_code));
        click(a.findViewById(R.id.about_us));
        Intent about = started(RichWebViewActivity.class);
        assertEquals("关于我们", about.getStringExtra("title"));
        // The expected content is the asset file decoded as UTF-8 and trimmed, so the extra must
        // match it apart from outer whitespace.
        try (InputStream in = a.getAssets().open("aboutus.txt")) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim(), about.getStringExtra("content"));
        }
        click(a.findViewById(R.id.service_btn));
        assertEquals("https://www.vendor.example/useragreement.html", started(WebActivity.class).getStringExtra("url"));
        click(a.findViewById(R.id.privacy_btn));
        // Only the url extra of the privacy page is checked.
        assertEquals("https://www.vendor.example/privacypolicy.html", nextStarted().getStringExtra("url"));

        click(a.findViewById(R.id.update_layout));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("最新版本：V1.1.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());

        // The server answers update checks from this seed object, so changing its "type" alters
        // the next response.
        JsonObject version = server.seed().getAsJsonObject("version");
        try { // type 3, a forced update: no "later", and neither back nor "update" dismisses it
            version.addProperty("type", 3);
            click(a.findViewById(R.id.update_layout));
            // The test waits for a new dialog instance, because the first update dialog is still
            // the latest until the second request returns.
            waitUntil(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
            Dialog forced = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
            forced.onBackPressed();
            click(forced.findViewById(R.id.tv_update));
            assertTrue(forced.isShowing());
            // Tapping update starts a view intent for the download link and leaves the dialog
            // showing.
            assertEquals("https://h5.hearing.example/download/app.apk", nextStarted().getDataString());
        } finally {
            // Resets the type to 1 so later tests get the normal optional update.
            version.addProperty("type", 1);
        }
    }

    /** An up-to-date install (the server answers type 0) is told so, without the dialog. */
    @Test
    public void latestVersionIsSaid() {
        // The installed versionCode is set to 2 before launch, so the server sees an up-to-date
        // client.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Activity a = launch(AboutAllUsActivity.class);
        click(a.findViewById(R.id.update_layout));
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog has been created at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
