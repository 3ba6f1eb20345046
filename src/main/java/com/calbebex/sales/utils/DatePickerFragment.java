/*
 * Shows a DatePickerDialog that opens on the date held in the fragment's arguments and reports the
 * picked date to the listener given to setListener, which must be set before the dialog is
 * created.
 */
package com.calbebex.sales.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** Date picker dialog opened on the "year", "month" (0-based) and "day" arguments. */
public class DatePickerFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the fragment was shown without arguments; a missing key
        // reads as 0.
        Bundle args = requireArguments();
        return new DatePickerDialog(requireActivity(), listener, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}
