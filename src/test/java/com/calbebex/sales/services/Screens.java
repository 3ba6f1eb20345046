/*
 * Test helpers that act on Robolectric screens the way a user would and read back what they show.
 * Every finder walks the view tree breadth first through all(). Actions drain the main looper with
 * ShadowLooper.idleMainLooper() so that posted work, such as fragment transactions and menu
 * rebuilds, is done before the caller looks. Waits go through AppHost.waitFor, whose timeout
 * surfaces as an AssertionError; waitForRows catches it to report what the list did show. Finders
 * return null when nothing matches, so a caller that dereferences the result fails with a
 * NullPointerException instead of an assertion.
 */
package com.calbebex.sales.services;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the service tests do on the screens: drawer pages, toolbar menus, lists and pickers. */
final class Screens {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private Screens() {
    }

    /** Opens a drawer page of the main screen and returns its fragment. */
    static Fragment page(FragmentActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        // Selecting the drawer item commits the page fragment asynchronously; idling runs the
        // commit so that frame_container holds the new page when it is looked up.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The toolbar menu item with this id (the screen's or its page's). */
    static MenuItem menuItem(Activity activity, int id) {
        // Rebuilding the options menu and idling makes the items a page adds, and their
        // visibility, match the screen's current state.
        activity.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        // A screen may hold more than one Toolbar, so every one is searched and the first that has
        // the id wins; null is returned if none has it.
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) != null) {
                return ((Toolbar) v).getMenu().findItem(id);
            }
        }
        return null;
    }

    /** Chooses a toolbar menu item as a tap on it would. */
    static void choose(Activity activity, int id) {
        MenuItem item = menuItem(activity, id);
        for (View v : all(activity.getWindow().getDecorView())) {
            // Only the toolbar whose item is the very object menuItem returned is triggered, so an
            // id present in two menus is acted on just once.
            if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) == item) {
                ((Toolbar) v).getMenu().performIdentifierAction(id, 0);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first list under a view. */
    static RecyclerView list(View root) {
        // Breadth-first order returns the shallowest RecyclerView, and null when there is none.
        for (View v : all(root)) if (v instanceof RecyclerView) return (RecyclerView) v;
        return null;
    }

    /** The texts of a list's rows as shown, one string per row. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached child views are read, so rows not yet laid out or outside the visible area
        // are missing.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i)));
        return rows;
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        // A row matches when any TextView inside it shows exactly this text, visible or not; null
        // if no row does.
        for (int i = 0; i < list.getChildCount(); i++) if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }

    /** Waits for a list to show this many rows. */
    static void waitForRows(RecyclerView list, int n) {
        try {
            // All three must agree, because the adapter's item count can reach n before the rows
            // are laid out as children.
            AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        } catch (AssertionError e) {
            // The new error describes the list as it stood at the timeout and keeps the original
            // failure as its cause.
            throw new AssertionError("expected " + n + " rows, the list has " + (list.getAdapter() == null ? "no adapter"
                    : list.getAdapter().getItemCount() + " items, " + list.getChildCount() + " shown: " + rows(list)), e);
        }
    }

    /** The visible texts under a view, joined with " | ". */
    static String text(View root) {
        StringBuilder out = new StringBuilder();
        for (View v : all(root)) {
            // Hidden and empty TextViews are skipped, so the result matches what a user sees:
            // shown texts "A" and "B" give "A | B".
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                if (out.length() > 0) out.append(" | ");
                out.append(((TextView) v).getText());
            }
        }
        return out.toString();
    }

    /** The view under root showing exactly this text. */
    static TextView withText(View root, String text) {
        // contentEquals compares the whole text, so a longer text that merely contains it does not
        // match; visibility is not checked.
        for (View v : all(root)) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        return null;
    }

    /**
     * Picks items in a searchable spinner as a person would: opens its search dialog, waits for
     * the items the server sends and taps each one (a multi-choice dialog is closed with Done).
     */
    static void pick(SearchableSpinner spinner, String... names) {
        spinner.performClick();
        ShadowLooper.idleMainLooper();
        // The search dialog is taken as the latest dialog Robolectric recorded, so the click above
        // must have opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView results = dialog.findViewById(R.id.result_list);
        for (String name : names) {
            // Items come from the server after the dialog opens, so each name is waited for before
            // it is tapped.
            AppHost.waitFor(() -> withText(results, name) != null);
            TextView item = withText(results, name);
            // In a multi-choice list the row shows a check box that gets the tap; otherwise the
            // text itself is tapped.
            View check = ((View) item.getParent()).findViewById(R.id.item_check_box);
            (check.isShown() ? check : item).performClick();
            ShadowLooper.idleMainLooper();
        }
        View done = dialog.findViewById(R.id.done_button);
        // Done is tapped only while the dialog is open and shows it, so a dialog already closed by
        // a single-choice tap is left alone.
        if (dialog.isShowing() && done != null && done.isShown()) done.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lists root and every descendant breadth first by indexing into the growing list, so root is
     * always first and a root that is not a ViewGroup gives a one-item list.
     */
    static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int j = 0; j < g.getChildCount(); j++) out.add(g.getChildAt(j));
            }
        }
        return out;
    }
}
