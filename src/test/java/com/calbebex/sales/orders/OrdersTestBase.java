/*
 * Helpers that drive the app's drawer pages and read them back as text for the order tests.
 * Navigation goes through the NavigationView menu, and lists are awaited by their exact adapter
 * count. The filter screen runs as a separately built Robolectric activity, and its result is
 * handed back to the main activity by hand. Screen checks compare substrings of the visible text
 * collected from the view tree.
 */
package com.calbebex.sales.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Helpers shared by the order and quotation tests: drawer pages, their lists and menus, screen texts. */
abstract class OrdersTestBase extends BackendTest {

    /** Opens a drawer page and returns its list once the list shows the given number of rows. */
    static RecyclerView openPage(Activity main, int itemId, int listId, int rows) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        // Idling lets the page the menu action opens be attached before its list is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.frame_container).findViewById(listId);
        waitForRows(list, rows);
        return list;
    }

    static void waitForRows(RecyclerView list, int rows) {
        // An exact count plus no pending adapter updates, so rows read next agree with the count;
        // a mismatch keeps waiting.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && !list.hasPendingAdapterUpdates());
    }

    static Toolbar toolbar(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Types a query into the toolbar's search view and submits it. */
    static void search(Toolbar toolbar, String query) {
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // true submits the query, as pressing search on the keyboard would.
        search.setQuery(query, true);
        ShadowLooper.idleMainLooper();
    }

    /** Picks the minimum amount on the app's filter screen, then Apply; its result goes back to the page. */
    static void filterByMinimumAmount(Activity main, Toolbar toolbar, String amount) {
        // On the filter screen, the minimum amount is typed into edit_text_phone.
        filter(main, toolbar, screen -> ((TextView) screen.findViewById(R.id.edit_text_phone)).setText(amount));
    }

    /** Ticks an option of the group the filter screen opens with, then Apply. */
    static void filterByOption(Activity main, Toolbar toolbar, int position) {
        filter(main, toolbar, screen -> {
            RecyclerView options = screen.findViewById(R.id.details_recycler_view);
            // Options can arrive late, so this waits until the row at position exists.
            AppHost.waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > position);
            // Clicks the first CheckBox found depth-first in the row.
            findCheckBox(row(options, position)).performClick();
        });
    }

    private static void filter(Activity main, Toolbar toolbar, java.util.function.Consumer<Activity> pick) {
        // The menu action only records the intent in the shadow application; the filter activity
        // is built here from that same intent.
        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<FilterActivity> filter = Robolectric.buildActivity(FilterActivity.class, request).setup();
        ShadowLooper.idleMainLooper();
        pick.accept(filter.get());
        filter.get().findViewById(R.id.primary_button).performClick();
        // Apply must finish the filter screen before its result is read.
        assertTrue(filter.get().isFinishing());
        // receiveResult delivers the filter's result code and intent to the main activity against
        // the original request, and idling lets the page act on it.
        shadowOf(main).receiveResult(request, shadowOf(filter.get()).getResultCode(), shadowOf(filter.get()).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static CheckBox findCheckBox(View view) {
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = findCheckBox(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        // null when the subtree holds no CheckBox.
        return null;
    }

    /** The row's view, laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling first binds a holder for the position, since findViewHolderForAdapterPosition
        // returns null for an unbound one.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts under a view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that isn't VISIBLE hides its whole subtree, and empty TextViews add no line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    static String screen(Activity activity) {
        // Starting at the decor view includes the toolbar and all of the content.
        return texts(activity.getWindow().getDecorView());
    }

    static String latestToast() {
        // Idling first shows any toast posted to the main thread before the latest one is read;
        // with no toast the result is null.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    int countWhere(android.net.Uri uri, String column, Object value) {
        // The table is named by the given URI's last segment, and value is compared as a string:
        // countWhere(orderProductUri, "order_id", 4) selects order_id = "4".
        try (Cursor c = app.getContentResolver().query(CALBEBEXContentProvider.tableRecordUri.buildUpon()
                .appendQueryParameter("tables", uri.getLastPathSegment()).build(), null, column + " = ?", new String[]{String.valueOf(value)}, null)) {
            return c.getCount();
        }
    }

    static void assertShows(String screen, String... expected) {
        // Plain substring checks, so a short value such as "1" matches any text containing it; the
        // failure message prints the whole screen.
        for (String e : expected) assertTrue("missing \"" + e + "\" in:\n" + screen, screen.contains(e));
    }

    static <T> T notNull(T value) {
        // Fails the test on null; otherwise returns the value so the call can be inlined.
        assertNotNull(value);
        return value;
    }
}
