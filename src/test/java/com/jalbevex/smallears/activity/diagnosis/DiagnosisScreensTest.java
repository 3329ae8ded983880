/*
 * Checks the diagnosis screens against the test server's data for two logged-in accounts. It
 * covers the sickness-type list and its points-balance check, the record list that opens a
 * record's detail by id, and the detail screen for a known and an unknown id. Rows and fields
 * arrive after a network reply, so each test polls for them before it asserts.
 */
package com.jalbevex.smallears.activity.diagnosis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Choosing a sickness type, the diagnosis records and a record's detail. */
public class DiagnosisScreensTest extends AppTest {

    /** Launches the list screen and waits for its rows. */
    private static RecyclerViewBase open(Class<? extends Activity> type) {
        // rv_data is the app's RecyclerViewBase wrapper; its adapter count is polled because the
        // rows fill in only after the reply arrives.
        RecyclerViewBase list = launch(type).findViewById(R.id.rv_data);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the sickness type row and waits for the toast that answers it. */
    private static void tapType(RecyclerViewBase list, int row, String toast) {
        // The wrapper holds an inner RecyclerView, located by find, and the tapped row is that
        // view's child at the given position, counted from 0.
        click(find(list, RecyclerView.class).getChildAt(row));
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sicknessTypeBalance() throws IOException {
        loginAs("13800000000", "abc123456");
        RecyclerViewBase list = open(SelectSicknessTypeActivity.class);
        assertEquals(List.of("耳鸣", "听力下降", "耳闷"), rows(list));
        // Row 1 is the second type. This account has 2 points left, so the balance check passes
        // and its toast reports the remainder.
        tapType(list, 1, "积分充足，可以进行诊断（剩余积分：2）");
    }

    @Test
    public void sicknessTypeRules() throws IOException {
        loginAs("13900000000", "abc654321");
        RecyclerViewBase list = open(SelectSicknessTypeActivity.class);
        // This account has 0 points, so the same check answers with the insufficient-points toast
        // instead.
        tapType(list, 0, "积分不足，无法进行诊断（剩余积分：0）");
        // Without a login the balance check opens the login screen.
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).clear();
        click(find(list, RecyclerView.class).getChildAt(0));
        started(LoginActivity.class);
    }

    @Test
    public void recordList() throws IOException {
        loginAs("13800000000", "abc123456");
        RecyclerViewBase list = open(DiagnosisRecordListActivity.class);
        assertEquals(List.of("耳鸣 2026-12-01 轻度", "听力下降 2026-12-02 中度"), rows(list));
        click(find(list, RecyclerView.class).getChildAt(1));
        // Row 1 is the second record, and the list passes its id to the detail screen as the
        // recordId extra.
        assertEquals("r2", started(DiagnosisRecordDetailActivity.class).getStringExtra("recordId"));
    }

    @Test
    public void recordDetail() throws IOException {
        loginAs("13800000000", "abc123456");
        Activity detail = launch(DiagnosisRecordDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnosisRecordDetailActivity.class).putExtra("recordId", "r1"));
        TextView name = detail.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("耳鸣", name.getText().toString());
        assertEquals("2026-12-01", text(detail, R.id.tv_date));
        assertEquals("轻度", text(detail, R.id.tv_result));
        assertEquals("注意休息，避免噪音。", text(detail, R.id.tv_suggestion));
    }

    @Test
    public void recordDetailUnknown() throws IOException {
        loginAs("13800000000", "abc123456");
        launch(DiagnosisRecordDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnosisRecordDetailActivity.class).putExtra("recordId", "r9"));
        waitUntil(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
