/*
 * Stand-in for Android-PickerView 4.x: a date picker on the framework's DatePicker (tag "date").
 * show() opens a dialog (see PickerDialog); its confirm button reports the chosen day, at 00:00,
 * to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;
    private Calendar date;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        date = builder.date;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Calendar shown = date == null ? Calendar.getInstance() : date;
        final DatePicker picker = new DatePicker(options.context);
        picker.setTag("date");
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));

        dialog = PickerDialog.show(options.context, options.title, 18, 0xFF000000, 0xFFF5F5F5,
                0xFF057DFF, 0xFF057DFF, 17, false, true, picker, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        date = chosen;
                        if (options.listener != null) {
                            options.listener.onTimeSelect(chosen.getTime(), v);
                        }
                    }
                });
    }
}
