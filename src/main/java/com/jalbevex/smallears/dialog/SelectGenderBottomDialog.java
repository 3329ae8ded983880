/*
 * Runs a bottom-sheet dialog that picks a gender code, 1 or 2. The constructor inflates the
 * layout, places it with DialogHelper.setBottomContent, highlights the starting code and wires
 * three rows. Choosing a row recolours the rows, dismisses the dialog and then reports the code to
 * the callback; cancel only dismisses.
 */
package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevex.smallears.databinding.DialogSelectGenderBinding;

/**
 * Gender choice along the bottom: 男士 is 1, 女士 is 2; the current choice is shown in green.
 */
public class SelectGenderBottomDialog extends Dialog {

    /**
     * Receives the chosen code, 1 or 2, and is registered through setOnItemClickListener.
     */
    public interface OnSelectGenderCallBack {
        void selectGender(int gender);
    }

    private final DialogSelectGenderBinding binding;
    private OnSelectGenderCallBack callBack;

    public SelectGenderBottomDialog(Context context, int gender) {
        super(context);
        binding = DialogSelectGenderBinding.inflate(LayoutInflater.from(context));
        DialogHelper.setBottomContent(this, binding.getRoot());
        // Any code other than 1 or 2, such as 0, leaves neither row highlighted.
        select(gender);
        binding.tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1);
            }
        });
        binding.tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(2);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnSelectGenderCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The callback runs after dismiss and only when one was set, so a dialog without a listener
     * still closes on a choice.
     */
    private void choose(int gender) {
        select(gender);
        dismiss();
        if (callBack != null) {
            callBack.selectGender(gender);
        }
    }

    /**
     * Both rows are recoloured on each call, so the previous highlight is cleared before the new
     * one shows.
     */
    private void select(int gender) {
        binding.tvMale.setTextColor(Color.parseColor(gender == 1 ? "#21B573" : "#333333"));
        binding.tvFemale.setTextColor(Color.parseColor(gender == 2 ? "#21B573" : "#333333"));
    }
}
