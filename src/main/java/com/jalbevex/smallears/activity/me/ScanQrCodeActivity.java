/*
 * Scans QR codes with the camera and binds the inviter they name. Once the surface exists,
 * openCamera starts the preview and hands each frame to decodeFrame; the first readable text goes
 * to decodeResult, which looks up the code's owner and asks for confirmation before
 * bindInvitePerson binds it. The isHandling flag, shared by the frame callback and the network and
 * dialog callbacks, keeps one code in flight at a time, and releaseCamera can run from both the
 * surface callback and onDestroy.
 */
package com.jalbevex.smallears.activity.me;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.databinding.ActivityScanQrCodeBinding;
import com.jalbevex.smallears.dialog.DefaultTipsDialog;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

/**
 * 扫一扫：相机预览帧用 ZXing 解码，扫到邀请码后查询邀请人，确认后绑定。
 */
public class ScanQrCodeActivity extends TopBarBaseActivity {
    private ActivityScanQrCodeBinding binding;
    private Camera camera;
    /**
     * One reader is reused for every frame; decodeFrame resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * True while a decoded code is being handled, so later frames are skipped.
     */
    private boolean isHandling = false;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityScanQrCodeBinding) getContentViewBinding();
        setTitle("扫一扫");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The camera opens here rather than in initContentData because setPreviewDisplay
                // needs a surface that already exists.
                openCamera(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The preview must stop before the surface it draws to goes away.
                releaseCamera();
            }
        });
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Turns only the on-screen preview for portrait; the byte frames passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    // Frames keep arriving while a code is looked up or the dialog is open; they
                    // are dropped here, so one scan makes one request.
                    if (isHandling || data == null) {
                        return;
                    }
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    String text = decodeFrame(data, size.width, size.height);
                    if (text != null) {
                        decodeResult(text);
                    }
                }
            });
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Covers a camera that cannot be opened; the screen stays open with no preview.
            showMessage("无法打开相机");
        }
    }

    /**
     * Decodes one NV21 preview frame; null when it holds no readable code.
     */
    private String decodeFrame(byte[] data, int width, int height) {
        try {
            // Reads the luminance plane of the NV21 frame over its full width and height, with no
            // crop offset and no mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            // A frame with no code, or one that fails to decode, gives null and the next frame is
            // tried.
            return null;
        } finally {
            // Runs on both paths so no state from this frame carries into the next.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before release so no frame reaches a released camera; the
            // null check lets surfaceDestroyed and onDestroy both call this.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * A decoded invitation code: looks up its owner and asks before binding them as inviter.
     */
    private void decodeResult(final String inviteCode) {
        // Set before the request so frames that arrive meanwhile are skipped; every path that ends
        // without binding clears it.
        isHandling = true;
        showLoadingDialog();
        CommonApi.getInstance(mContext).getInviteUserInfo(inviteCode)
                .subscribe(new CommonSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        hideLoadingDialog();
                        DefaultTipsDialog dialog = new DefaultTipsDialog(mContext, "邀请人：" + userInfoBean.getUserName() + "，确定绑定为您的邀请人吗？", "取消", "确定");
                        dialog.setTipDialogListener(new DefaultTipsDialog.TipDialogListener() {
                            @Override
                            public void onPositive() {
                                bindInvitePerson(inviteCode);
                            }

                            @Override
                            public void onNegative() {
                                isHandling = false;
                            }
                        });
                        // Not cancelable, so the user must pick a button and one of the two
                        // listener paths decides whether scanning resumes.
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                        isHandling = false;
                    }
                });
    }

    private void bindInvitePerson(String code) {
        showLoadingDialog();
        CommonApi.getInstance(mContext).bindInvitePerson(code)
                .subscribe(new CommonSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object o) {
                        hideLoadingDialog();
                        showMessage("绑定成功");
                        // Success leaves the screen, so isHandling is not reset here.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                        // A failed bind resumes scanning for another code.
                        isHandling = false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_scan_qr_code;
    }
}
