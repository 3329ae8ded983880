/*
 * Tests the nickname and personal-description editors, which share the input field id. Each
 * prefills from an intent extra, trims input, enables confirm only for non-blank text, saves to
 * the server, and closes after a delay that follows the success toast. The server's stored profile
 * is read through AccountSafeActivityTest.profile.
 */
package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ModifyNickNameActivityTest extends AppTest {

    /** Confirms, waits for the success toast, and checks the screen closes only after it. */
    private static void save(Activity a, String toast) {
        click(a.findViewById(R.id.tv_confirm));
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The screen is still open when the toast shows. Advancing the main looper 2 seconds lets
        // the delayed finish run.
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
    }

    /** Prefilled, confirm and clear icon off when blank, the trimmed name saved, then back. */
    @Test
    public void changesTheNickname() throws Exception {
        String phone = register(null, true);
        Activity a = launch(ModifyNickNameActivity.class, new Intent().putExtra("name", "旧名"));
        EditText name = a.findViewById(R.id.et_name);
        View confirm = a.findViewById(R.id.tv_confirm);
        View clear = a.findViewById(R.id.iv_close_edit);
        assertEquals("旧名", name.getText().toString());
        assertTrue(confirm.isEnabled() && clear.getVisibility() == View.VISIBLE);
        name.setText("  ");
        // Whitespace-only text counts as blank: confirm is disabled and the clear icon is hidden.
        assertFalse(confirm.isEnabled() || clear.getVisibility() == View.VISIBLE);
        name.setText("x");
        // The clear icon empties the field, which disables confirm again.
        click(clear);
        assertEquals("", name.getText().toString());
        assertFalse(confirm.isEnabled());
        name.setText(" 新名 ");
        save(a, "昵称修改成功");
        // " 新名 " is stored trimmed as "新名".
        assertEquals("新名", AccountSafeActivityTest.profile(phone).get("userName").getAsString());
    }

    /** Prefilled, the trimmed counter, confirm off when blank, saved, then back. */
    @Test
    public void changesTheDescription() throws Exception {
        String phone = register(null, true);
        Activity a = launch(ModifyPersonalDescActivity.class, new Intent().putExtra("desc", "关爱"));
        // The description screen reuses the et_name id for its input.
        EditText desc = a.findViewById(R.id.et_name);
        TextView count = a.findViewById(R.id.tv_count);
        assertEquals("关爱", desc.getText().toString());
        // The counter shows the trimmed length over 100: "关爱" gives 2, spaces give 0, and " 爱护听力 "
        // gives 4.
        assertEquals("2 / 100", count.getText().toString());
        desc.setText("   ");
        assertEquals("0 / 100", count.getText().toString());
        assertFalse(a.findViewById(R.id.tv_confirm).isEnabled());
        desc.setText(" 爱护听力 ");
        assertEquals("4 / 100", count.getText().toString());
        save(a, "个人简介修改成功");
        assertEquals("爱护听力", AccountSafeActivityTest.profile(phone).get("individualResume").getAsString());
    }
}
