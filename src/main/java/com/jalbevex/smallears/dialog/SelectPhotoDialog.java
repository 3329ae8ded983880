/*
 * Runs a bottom-sheet dialog that offers album, camera or cancel. The album and camera rows each
 * dismiss the dialog and then call the matching listener method, and only close the dialog when no
 * listener is set. Cancel only dismisses.
 */
package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevex.smallears.databinding.DialogSelectPhotoBinding;

/**
 * Photo source choice along the bottom: album, camera or cancel.
 */
public class SelectPhotoDialog extends Dialog {

    public interface OnItemClickListener {
        void openPhoteAlbum();

        void openCameras();
    }

    /**
     * Null until setOnItemClickListener is called; it may be set after the dialog is built,
     * because the click handlers read it at click time.
     */
    private OnItemClickListener listener;

    public SelectPhotoDialog(Context context) {
        super(context);
        DialogSelectPhotoBinding binding = DialogSelectPhotoBinding.inflate(LayoutInflater.from(context));
        DialogHelper.setBottomContent(this, binding.getRoot());
        binding.tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener opens the
                // album or the camera.
                dismiss();
                if (listener != null) {
                    listener.openPhoteAlbum();
                }
            }
        });
        binding.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.openCameras();
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
