package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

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

    /** J20: version, about text from the asset, agreement and privacy pages, update offered (type 1). */
    @Test
    public void aboutPagesAndUpdate() throws Exception {
        Activity a = launch(AboutAllUsActivity.class);
        assertEquals("版本 v1.0.0", ((TextView) a.findViewById(R.id.version_code)).getText().toString());
        click(a.findViewById(R.id.about_us));
        Intent about = nextStarted();
        assertEquals(RichWebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        try (InputStream in = a.getAssets().open("aboutus.txt")) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim(), about.getStringExtra("content"));
        }
        click(a.findViewById(R.id.service_btn));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.vendor.example/useragreement.html", web.getStringExtra("url"));
        click(a.findViewById(R.id.privacy_btn));
        assertEquals("https://www.vendor.example/privacypolicy.html", nextStarted().getStringExtra("url"));

        click(a.findViewById(R.id.update_layout));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("最新版本：V1.1.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
    }

    /** An up-to-date install (the server answers type 0) is told so, without the dialog. */
    @Test
    public void latestVersionIsSaid() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Activity a = launch(AboutAllUsActivity.class);
        click(a.findViewById(R.id.update_layout));
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
