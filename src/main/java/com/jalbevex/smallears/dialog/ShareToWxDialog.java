package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevex.smallears.databinding.DialogShareWeixinBinding;

/**
 * Share sheet for WeChat. SettingActivity only declares it and its listener type; no share is
 * wired up, so only "取消" acts.
 */
public class ShareToWxDialog extends Dialog {

    public interface OnItemClickListener {
    }

    public ShareToWxDialog(Context context) {
        super(context);
        DialogShareWeixinBinding binding = DialogShareWeixinBinding.inflate(LayoutInflater.from(context));
        DialogHelper.setBottomContent(this, binding.getRoot());
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
