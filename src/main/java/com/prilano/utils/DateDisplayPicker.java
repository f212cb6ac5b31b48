package com.prilano.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

// A text field that shows a date and lets the user pick it in a DatePickerDialog (register form's birth date)
public class DateDisplayPicker extends TextView implements View.OnClickListener {

    public DateDisplayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date. The picker's month counts from 0, so month 2 is
        // written as "03", giving yyyy-MM-dd.
        new DatePickerDialog(getContext(), (picker, year, month, day) ->
                setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
