/*
 * Tests the invitation-code screen and the QR scanner that binds an inviter. On the code screen,
 * ZXing decodes the QR bitmap to prove it carries the same code as the text. For the scanner, the
 * test opens the camera by firing the surface callbacks itself and reads the activity's private
 * camera field. It then feeds NV21 preview frames with ZXing-encoded QR codes drawn into them,
 * answers the inviter dialog, and counts how often that dialog was shown through Robolectric's
 * dialog shadow.
 */
package com.jalbevex.smallears.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.me.ScanQrCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** My invitation code and scanning one to bind its owner as inviter. */
public class InviteScreensTest extends AppTest {
    /**
     * Set by openScanner and read after a scan to check whether the scanner finished.
     */
    private Activity scanner;

    @Test
    public void inviteCode() throws Exception {
        loginAs("13800000000", "abc123456");
        Activity activity = launch(MyInviteCodeActivity.class);
        TextView code = activity.findViewById(R.id.tv_invite_code);
        waitUntil(() -> code.getText().length() > 0);
        assertEquals("EAR001", code.getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // getPixels yields one ARGB int per pixel, row by row, which is the form
        // RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals("EAR001", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    /** Opens the scanner and plays the host's part: the surface is created, so the camera opens. */
    private Camera openScanner() {
        scanner = launch(ScanQrCodeActivity.class);
        SurfaceView surface = scanner.findViewById(R.id.surface_view);
        // Robolectric creates no real surface, so each registered callback is sent surfaceCreated,
        // the event on which the activity opens its camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // camera is a private field of ScanQrCodeActivity, so it is read by reflection.
        return ReflectionHelpers.getField(scanner, "camera");
    }

    /** Hands the camera's preview callback one NV21 frame showing text as a QR code (null: a blank frame). */
    private static void frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane. A
        // 640x480 preview therefore needs 640*480*3/2 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Filling with 255 makes the luma plane all white, which is the blank frame used when text
        // is null.
        Arrays.fill(nv21, (byte) 255);
        if (text != null) {
            // The code is drawn as a square whose side is the shorter preview side, anchored in
            // the top-left corner.
            int side = Math.min(size.width, size.height);
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                // Only the luma plane is written: pixel (x, y) sits at index y * width + x, and 0
                // marks a dark module.
                for (int x = 0; x < side; x++) if (qr.get(x, y)) nv21[y * size.width + x] = 0;
            }
        }
        // Delivers the bytes as a camera preview frame, which reaches the activity's preview
        // callback.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** Waits for the inviter question and answers it. */
    private static Dialog answer(int button) {
        // The question appears after an asynchronous lookup; checking for tv_positive tells it
        // apart from other dialogs that lack that button.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("邀请人：小耳朵，确定绑定为您的邀请人吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Passing 0 leaves the question open so the caller can act while it shows.
        if (button != 0) click(dialog.findViewById(button));
        return dialog;
    }

    /** How many times the inviter question was shown. */
    private static long questions() {
        // Counts every dialog ever shown whose content starts with the inviter prefix, so a second
        // question raised by a repeated frame would increase the count.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_content) != null
                && ((TextView) d.findViewById(R.id.tv_content)).getText().toString().startsWith("邀请人：")).count();
    }

    @Test
    public void scanBindsInviter() throws Exception {
        register(null, true);
        frame(openScanner(), "EAR001");
        answer(R.id.tv_positive);
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(scanner.isFinishing());
        // Exactly one question means the single frame produced a single prompt.
        assertEquals(1, questions());
    }

    @Test
    public void scanRules() throws Exception {
        register("EAR002", true);
        Camera camera = openScanner();
        frame(camera, null);   // no code in the frame: nothing happens
        frame(camera, "NOPE99");
        waitUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        frame(camera, "EAR001");   // scanning goes on after an error
        Dialog question = answer(0);
        // This frame arrives while the question is still open; the final count of 2 shows it
        // raised no extra question.
        frame(camera, "EAR001");   // frames are skipped while a code is handled
        click(question.findViewById(R.id.tv_negative));
        frame(camera, "EAR001");   // and go on after cancel
        answer(R.id.tv_positive);
        // After the second confirmation the server answers with a different toast than in
        // scanBindsInviter, and the scanner stays open.
        waitUntil(() -> "已绑定邀请人".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanner.isFinishing());
        assertEquals(2, questions());
    }
}
