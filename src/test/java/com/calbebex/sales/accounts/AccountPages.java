package com.calbebex.sales.accounts;

import static com.calbebex.sales.host.AppHost.findText;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the account pages' tests: the drawer's account list and the views of its screens. */
public abstract class AccountPages extends BackendTest {

    /** Signs in and opens the drawer's account list; returns the list once its first page shows. */
    protected RecyclerView openAccounts(NavigationActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_accounts, 0);
        ShadowLooper.idleMainLooper();
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Leaves the server with no account group marked default: Dealer is then listed first. */
    protected void noDefaultGroup() {
        JsonObject retail = new JsonObject();
        retail.addProperty("id", 1);
        retail.addProperty("is_default", 0);
        backend.store().save("account_group", retail);
    }

    /** The account names the list shows, in order. */
    protected static List<String> names(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.summaryBillText)).getText().toString());
        return names;
    }

    /** Opens a searchable picker and taps the row with the given text. */
    protected static void pick(Activity screen, View spinner, String text) {
        spinner.performClick();
        ShadowLooper.idleMainLooper();
        android.app.DialogFragment dialog = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("TAG");
        AppHost.waitFor(() -> findText(dialog.getDialog().getWindow().getDecorView(), text) != null);
        findText(dialog.getDialog().getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text box of the form field with this hint. */
    protected static TextView field(Activity screen, String hint) {
        return field(screen.getWindow().getDecorView(), hint);
    }

    protected static TextView field(View root, String hint) {
        View layout = find(root, v -> v instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) v).getHint()));
        return ((TextInputLayout) layout).getEditText();
    }

    /** The error the form field with this hint shows. */
    protected static CharSequence error(View root, String hint) {
        return ((TextInputLayout) find(root, v -> v instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) v).getHint()))).getError();
    }

    /** The view that follows the label with this text. */
    protected static View after(Activity screen, String label) {
        View text = findText(screen.getWindow().getDecorView(), label);
        ViewGroup parent = (ViewGroup) text.getParent();
        return parent.getChildAt(parent.indexOfChild(text) + 1);
    }

    protected static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

}
