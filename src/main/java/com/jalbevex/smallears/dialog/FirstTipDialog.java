/*
 * Shows the agreement card and turns its two buttons into onNegative and onPositive calls, each
 * made after the dialog closes. Cancelability is left at the Dialog default, so the back key
 * closes it without either callback.
 */
package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevex.smallears.databinding.DialogFirstTipBinding;

/**
 * The first-launch agreement: refusing calls onNegative, agreeing calls onPositive.
 */
public class FirstTipDialog extends Dialog {

    public interface TipDialogListener {
        void onNegative();

        void onPositive();
    }

    private TipDialogListener tipDialogListener;

    public FirstTipDialog(Context context) {
        super(context);
        DialogFirstTipBinding binding = DialogFirstTipBinding.inflate(LayoutInflater.from(context));
        DialogHelper.setCenterContent(this, binding.getRoot());
        binding.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means a listener that exits the app or shows another screen runs
                // with this dialog already gone.
                dismiss();
                if (tipDialogListener != null) {
                    tipDialogListener.onNegative();
                }
            }
        });
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipDialogListener != null) {
                    tipDialogListener.onPositive();
                }
            }
        });
    }

    /**
     * Read only on a tap, so it may be set at any time before the user answers.
     */
    public void setTipDialogListener(TipDialogListener tipDialogListener) {
        this.tipDialogListener = tipDialogListener;
    }
}
