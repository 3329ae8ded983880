/*
 * Builds a centred yes/no dialog from one of two layouts and sends each button to the matching
 * listener method after closing. The constructor picks the layout, keeps the three text views it
 * needs and wires both buttons. The listener field is read only at click time, so it may be set
 * after construction; with no listener, either button just closes the dialog.
 */
package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalbevex.smallears.databinding.DefaultDialogTipsBinding;
import com.jalbevex.smallears.databinding.DefaultDialogTitleTipsBinding;

/**
 * A question with a negative and a positive button; with showTitle the layout carries the title
 * "温馨提示". Setting a listener replaces the previous one.
 */
public class DefaultTipsDialog extends Dialog {

    public interface TipDialogListener {
        void onPositive();

        void onNegative();
    }

    private TipDialogListener tipDialogListener;

    public DefaultTipsDialog(Context context, String content, String negative, String positive) {
        // Without a title the plain layout is used.
        this(context, false, content, negative, positive);
    }

    public DefaultTipsDialog(Context context, boolean showTitle, String content, String negative, String positive) {
        super(context);
        TextView tvContent;
        TextView tvNegative;
        TextView tvPositive;
        // Both bindings expose the same three views, so after this choice the rest of the
        // constructor is shared.
        if (showTitle) {
            DefaultDialogTitleTipsBinding binding = DefaultDialogTitleTipsBinding.inflate(LayoutInflater.from(context));
            DialogHelper.setCenterContent(this, binding.getRoot());
            tvContent = binding.tvContent;
            tvNegative = binding.tvNegative;
            tvPositive = binding.tvPositive;
        } else {
            DefaultDialogTipsBinding binding = DefaultDialogTipsBinding.inflate(LayoutInflater.from(context));
            DialogHelper.setCenterContent(this, binding.getRoot());
            tvContent = binding.tvContent;
            tvNegative = binding.tvNegative;
            tvPositive = binding.tvPositive;
        }
        tvContent.setText(content);
        tvNegative.setText(negative);
        tvPositive.setText(positive);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the callback, so a listener that opens another dialog or finishes
                // the screen acts on a dialog that is already dismissed.
                dismiss();
                if (tipDialogListener != null) {
                    tipDialogListener.onNegative();
                }
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipDialogListener != null) {
                    tipDialogListener.onPositive();
                }
            }
        });
    }

    public void setTipDialogListener(TipDialogListener tipDialogListener) {
        this.tipDialogListener = tipDialogListener;
    }
}
