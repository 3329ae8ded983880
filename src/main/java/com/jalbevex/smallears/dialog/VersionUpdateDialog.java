/*
 * Shows a centred dialog for a VersionBean: a version label, the release notes and an update
 * button that opens the download url through an ACTION_VIEW intent. Whether the update is forced
 * decides if the dialog can be cancelled, whether the later button shows and whether the update
 * button closes the dialog.
 */
package com.jalbevex.smallears.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevex.smallears.bean.VersionBean;
import com.jalbevex.smallears.databinding.DialogVersionUpdateBinding;

/**
 * Offers the new version; "立即更新" opens its download url. Type 3 is a forced update: it cannot
 * be dismissed and has no "以后再说".
 */
public class VersionUpdateDialog extends Dialog {

    public VersionUpdateDialog(final Activity activity, final VersionBean bean) {
        super(activity);
        DialogVersionUpdateBinding binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(activity));
        DialogHelper.setCenterContent(this, binding.getRoot());
        // Only type 3 counts as forced; any other type, including 0, gives a dialog that can be
        // dismissed.
        final boolean force = bean.type == 3;
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
        binding.tvVersion.setText("最新版本：V" + bean.versionName);
        binding.tvContent.setText(bean.content);
        binding.tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url skips the intent, so the button then only dismisses, or does
                // nothing at all when the update is forced.
                if (!TextUtils.isEmpty(bean.downloadUrl)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.downloadUrl)));
                }
                // A forced dialog stays up after the intent is sent, so it is still there when the
                // user comes back.
                if (!force) {
                    dismiss();
                }
            }
        });
    }
}
