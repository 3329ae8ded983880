/*
 * Fetches the user info, shows its invitation code as text, and draws the code as a QR image.
 * createQrCode turns the ZXing bit matrix into a pixel array and then into a bitmap. A missing
 * code only shows a message and leaves both views as they are.
 */
package com.jalbevex.smallears.activity.invite;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.databinding.ActivityMyInviteCodeBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

/**
 * 我的邀请码：显示邀请码文字和它的二维码。
 */
public class MyInviteCodeActivity extends TopBarBaseActivity {
    private ActivityMyInviteCodeBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityMyInviteCodeBinding) getContentViewBinding();
        setTitle("我的邀请码");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        showLoadingDialog();
        // A single request supplies the invitation code.
        CommonApi.getInstance(mContext).getUserInfo()
                .subscribe(new CommonSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        hideLoadingDialog();
                        String code = userInfoBean.getInvitationCode();
                        // A null or empty code returns before either view is set, so no QR code is
                        // drawn.
                        if (code == null || code.isEmpty()) {
                            showMessage("暂无邀请码");
                            return;
                        }
                        binding.tvInviteCode.setText(code);
                        // The side length is 200 dp in pixels. For example, if dp2px returns 600,
                        // the bitmap is 600×600 and its pixel array has 360000 entries.
                        binding.ivQrCode.setImageBitmap(createQrCode(code, DensityUtil.dp2px(mContext, 200)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                    }
                });
    }

    /**
     * Draws the text as a black-on-white QR code of size x size pixels; null if it cannot be encoded.
     */
    private Bitmap createQrCode(String text, int size) {
        try {
            // The same size is used for width and height, so the matrix is square and matches the
            // pixel loop below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row, with matrix.get taking x first. For example,
                    // with size 600, the point x=5, y=2 lands at index 2*600+5 = 1205.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // Returning null makes setImageBitmap leave the image view empty.
            return null;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_invite_code;
    }
}
