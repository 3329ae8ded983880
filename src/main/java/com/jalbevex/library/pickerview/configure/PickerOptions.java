package com.jalbevex.library.pickerview.configure;

import java.util.Calendar;

/**
 * Settings for a date picker: the date it opens on and the latest date allowed.
 */
public class PickerOptions {
    public static final int TYPE_PICKER_TIME = 1;

    public final int type;
    public Calendar date;
    public Calendar endDate;

    public PickerOptions(int type) {
        this.type = type;
    }
}
