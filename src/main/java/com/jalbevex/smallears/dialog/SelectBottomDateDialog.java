/*
 * Builds a bottom date picker from the caller's options, sets its upper bound and opening date,
 * and reports the chosen day or the left-button action to the listener after closing. The
 * constructor does all the setup, so the options must be ready when it is called; the listener is
 * read only on a tap.
 */
package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevex.library.pickerview.configure.PickerOptions;
import com.jalbevex.smallears.databinding.DialogSelectBottomDateBinding;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker along the bottom: it opens on options.date and goes no later than
 * options.endDate. "确定" hands the date as yyyy-MM-dd to confirm; the left button (its text
 * given by the caller) calls all().
 */
public class SelectBottomDateDialog extends Dialog {

    public interface onclicklistener {
        void confirm(String times);

        void all();
    }

    private final DialogSelectBottomDateBinding binding;
    private onclicklistener listener;

    public SelectBottomDateDialog(Context context, PickerOptions options, String leftText, String title) {
        super(context);
        binding = DialogSelectBottomDateBinding.inflate(LayoutInflater.from(context));
        DialogHelper.setBottomContent(this, binding.getRoot());
        binding.tvCancel.setText(leftText);
        binding.tvTitle.setText(title);
        // No endDate leaves the picker without an upper bound.
        if (options.endDate != null) {
            binding.datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        // With no start date the picker opens on today; Calendar.MONTH is 0-based like the
        // picker's month, so it passes through unchanged.
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        binding.datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.all();
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // getMonth is 0-based, hence the +1: month index 8 and day 3 end in "-09-03";
                    // a fixed locale keeps the digits independent of the device setting.
                    listener.confirm(String.format(Locale.CHINA, "%04d-%02d-%02d", binding.datePicker.getYear(),
                            binding.datePicker.getMonth() + 1, binding.datePicker.getDayOfMonth()));
                }
            }
        });
    }

    public void setListener(onclicklistener listener) {
        this.listener = listener;
    }
}
