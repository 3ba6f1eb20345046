/*
 * Runs FilterActivity by itself with filter_type payment_collection and checks what it writes to
 * FilterPrefs. Dates, amounts and payment modes are each stored in their own form, stored picks
 * come back on reopening, and clearing only empties storage once the changes are applied. The
 * helpers tap a group row by its text, list the group names in order, and leave through the back
 * press and its confirmation dialog.
 */
package com.calbebex.sales.filter;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.ui.filter.FilterActivity;

import model.ItemSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import preferences.FilterPrefs;

/** The filter screen's rules, as a payment list would open it: what it stores, and clearing. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {

    /**
     * setup drives the activity through resume, and idling the main looper lets posted work finish
     * before the test reads any views.
     */
    private static FilterActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("filter_type", type);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return filter;
    }

    /** Taps the group row with this name. */
    private static void group(FilterActivity filter, String name) {
        RecyclerView groups = filter.findViewById(R.id.recycler_view);
        ((View) findText(groups, name).getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The group names in the order the screen lists them. */
    private static String groups(FilterActivity filter) {
        RecyclerView groups = filter.findViewById(R.id.recycler_view);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < groups.getChildCount(); i++)
            names.append(((TextView) groups.getChildAt(i).findViewById(R.id.header_row_secondary)).getText()).append(';');
        return names.toString();
    }

    private static void leaveAnd(FilterActivity filter, int button) {
        // Back press asks for confirmation in an AlertDialog. The positive answer stores the
        // filters and sets RESULT_OK, and the negative answer leaves storage untouched and sets
        // RESULT_CANCELED, as the tests below show.
        filter.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void datesAmountsAndPaymentModesAreStoredInTheirOwnForms() {
        FilterActivity filter = open("payment_collection");
        assertEquals("Date;Amount;Payment mode;", groups(filter));

        // the date group is open first; a date comes from the picker
        filter.findViewById(R.id.login_name_field).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month index 2 shows as 3 in the field, as day-month-year without padding.
        // It is stored padded as year-month-day.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5-3-2024", ((TextView) filter.findViewById(R.id.login_name_field)).getText().toString());

        group(filter, "Amount");
        TextView min = filter.findViewById(R.id.edit_text_phone);
        // A trailing dot is accepted and stored padded to two decimals as "12.00", while "500" is
        // stored exactly as typed.
        min.setText("12.");
        // more than two decimals is not taken
        TextView max = filter.findViewById(R.id.edit_text_email);
        max.setText("500.999");
        // A value with three decimals is refused outright and leaves the field empty, rather than
        // being rounded.
        assertEquals("", max.getText().toString());
        max.setText("500");

        group(filter, "Payment mode");
        ((View) findText(filter.findViewById(R.id.details_recycler_view), "Confirmed")).performClick();

        leaveAnd(filter, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Activity context = filter;
        assertEquals("2024-03-05", FilterPrefs.getFromDate(context));
        // The to date was never picked, so it is stored as an empty string.
        assertEquals("", FilterPrefs.getToDate(context));
        assertEquals("12.00", FilterPrefs.getMinPrice(context));
        assertEquals("500", FilterPrefs.getMaxPrice(context));
        SparseArray<ItemSelection> picks = FilterPrefs.getItemSelections(context);
        // Only the payment mode group has a pick, so the selections hold a single key.
        assertEquals(1, picks.size());
        assertEquals(-6, picks.keyAt(0));
        assertEquals(1, picks.valueAt(0).getItemIds().get(1));
    }

    @Test
    public void storedFiltersComeBackAndClearAllEmptiesThemOnlyWhenApplied() {
        FilterActivity first = open("payment_collection");
        group(first, "Payment mode");
        ((View) findText(first.findViewById(R.id.details_recycler_view), "Pending")).performClick();
        group(first, "Amount");
        ((TextView) first.findViewById(R.id.edit_text_email)).setText("900");
        // The primary button applies the filters and finishes without any confirmation dialog.
        first.findViewById(R.id.primary_button).performClick();
        assertTrue(first.isFinishing());

        // reopened: the picks are back; clearing then leaving without applying keeps them
        FilterActivity second = open("payment_collection");
        group(second, "Amount");
        assertEquals("900", ((TextView) second.findViewById(R.id.edit_text_email)).getText().toString());
        group(second, "Payment mode");
        assertTrue(((android.widget.CheckBox) findText(second.findViewById(R.id.details_recycler_view), "Pending")).isChecked());
        // Clear all asks first. Confirming it unticks the items on screen at once, but the stored
        // values stay as they were until the screen applies.
        second.findViewById(R.id.secondary_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        group(second, "Payment mode");
        assertFalse(((android.widget.CheckBox) findText(second.findViewById(R.id.details_recycler_view), "Pending")).isChecked());
        leaveAnd(second, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
        // Leaving with the negative answer kept the first visit's maximum and its single
        // selection.
        assertEquals("900", FilterPrefs.getMaxPrice(second));
        assertEquals(1, FilterPrefs.getItemSelections(second).size());

        // cleared and applied: nothing is stored any more
        FilterActivity third = open("payment_collection");
        group(third, "Payment mode");
        third.findViewById(R.id.secondary_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        leaveAnd(third, DialogInterface.BUTTON_POSITIVE);
        // After clearing and applying, the stored maximum reads "0" rather than an empty string,
        // and no selections remain.
        assertEquals("0", FilterPrefs.getMaxPrice(third));
        assertEquals(0, FilterPrefs.getItemSelections(third).size());
    }
}
