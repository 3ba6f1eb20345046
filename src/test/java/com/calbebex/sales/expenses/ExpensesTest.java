/*
 * Drives the expenses page of the signed-in app against BackendServer, which records every
 * request, including its form fields and file parts, and keeps rows and files in its store. The
 * first test loads the list, opens an image preview, and filters by type and date, checking what
 * the app sends. The second adds an expense: an empty amount is refused, a picture is fed to the
 * camera's output file, and the test then checks the server row, the uploaded file, the local copy
 * and the local row's new id. Page, filter, date and tick helpers are shared from PaymentsTest.
 */
package com.calbebex.sales.expenses;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.expense.AddExpenseActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.ui.product.ProductImagePreviewActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.calbebex.sales.payments.PaymentsTest.applyFilter;
import static com.calbebex.sales.payments.PaymentsTest.open;
import static com.calbebex.sales.payments.PaymentsTest.openFilter;
import static com.calbebex.sales.payments.PaymentsTest.pickDate;
import static com.calbebex.sales.payments.PaymentsTest.tick;

/** The expenses page and adding an expense with an image, against the backend stand-in. */
public class ExpensesTest extends BackendTest {

    /**
     * Prefix of the endpoint paths as the server records them, so lookups are written as WS plus a
     * method name.
     */
    static final String WS = "common/sales/ws/1.1.0/";

    /**
     * Waits for three adapter items and also three laid-out child views, because later steps read
     * text from the child views and the data arrives asynchronously. Three is the signed-in staff
     * member's expense count, which the provider count below confirms.
     */
    private RecyclerView openExpenses(NavigationActivity main) {
        View page = open(main, R.id.nav_expenses).getView();
        RecyclerView list = page.findViewById(R.id.fab_list_recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return list;
    }

    /**
     * Scans every recorded request and keeps the last one whose path matches, or returns null when
     * none does. After several filter applies, this picks up the form of the latest one.
     */
    private BackendServer.Received last(String path) {
        BackendServer.Received found = null;
        for (BackendServer.Received r : backend.requests()) if (r.path.equals(path)) found = r;
        return found;
    }

    @Test
    public void expensesComeFromTheServerAndAreFilteredByTypeAndDates() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openExpenses(main);
        // the other staff member's expense is not sent
        assertEquals(1, backend.count(WS + "getExpenseToStaffHistory"));
        assertEquals(3, count(CALBEBEXContentProvider.expenseToStaffUri));
        assertNotNull(findText(list, "Hotel"));
        assertNotNull(findText(list, "4200.00"));
        assertNotNull(findText(list, "Note:\u00a0Train to Pune"));

        // the thumbnail opens the image preview of that expense
        View thumbnail = ((View) findText(list, "Hotel").getParent().getParent().getParent()).findViewById(R.id.summary_row_image);
        thumbnail.performClick();
        // The click only records the started intent, so its extras can be read without building
        // the preview screen.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("is_expense", false));
        assertEquals(1, preview.getStringArrayListExtra("image_preview").size());

        // the filter screen: Travel and Hotel, 10 to 20 January
        FilterActivity filter = openFilter(main, "expense");
        // The first call sets the from date and the second sets the to date. Month 0 is the first
        // month, as the from_date sent below shows.
        pickDate(filter, R.id.login_name_field, 2024, 0, 10);
        pickDate(filter, R.id.login_email_field, 2024, 0, 20);
        tick(filter, filter.getString(R.string.filter_expense_type), "Travel", "Hotel");
        applyFilter(main, filter);
        // Of the expenses in that range, only one has one of the two ticked types.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && findText(list, "Travel") != null);
        BackendServer.Received asked = last(WS + "getExpenseToStaffFilter");
        // The ticked types are sent as a JSON array of their ids, and the dates as year-month-day
        // with zero padding.
        assertEquals("[1,3]", asked.form.get("expense_id"));
        assertEquals("2024-01-10", asked.form.get("from_date"));
        assertEquals("2024-01-20", asked.form.get("to_date"));

        // the types unticked again: every expense of those dates
        filter = openFilter(main, "expense");
        // Ticking the same two items again unticks them. expense_id is then sent as an empty
        // string, and both expenses in the range come back.
        tick(filter, filter.getString(R.string.filter_expense_type), "Travel", "Hotel");
        applyFilter(main, filter);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2 && findText(list, "Food") != null);
        assertEquals("", last(WS + "getExpenseToStaffFilter").form.get("expense_id"));
    }

    @Test
    public void anExpenseWithAnImageReachesTheServerWithItsFileButAnEmptyAmountIsRefused() throws Exception {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        openExpenses(main);
        main.findViewById(R.id.fab_list_add_button).performClick();
        Activity add = AppHost.next(main);
        assertTrue(add instanceof AddExpenseActivity);

        // the types come sorted by name; Food has a fixed amount
        Spinner types = add.findViewById(R.id.emailLabel);
        // The spinner holds five types sorted by name. The first one has a fixed amount, so once
        // the types load the amount field fills with 250.
        assertEquals(5, types.getAdapter().getCount());
        TextView amount = add.findViewById(R.id.nameLabel);
        AppHost.waitFor(() -> "250".equals(amount.getText().toString()));

        // Saving with an empty amount shows the required-field error on the layout and writes no
        // row, so the local count stays at 3.
        amount.setText("");
        add.findViewById(R.id.hintText).performClick();
        assertEquals(add.getString(R.string.field_required), ((TextInputLayout) add.findViewById(R.id.typeLabel)).getError());
        assertEquals(3, count(CALBEBEXContentProvider.expenseToStaffUri));

        // Hotel has no fixed amount: picking it empties the amount
        amount.setText("99");
        // Position 2 is the type with no fixed amount. Selecting it clears the amount, and its id
        // 3 is the expense_id the server receives later.
        types.setSelection(2);
        AppHost.waitFor(() -> amount.getText().length() == 0);
        pickDate((AddExpenseActivity) add, R.id.addressLabel, 2024, 0, 25);
        // The picked date shows as day-month-year without zero padding, and the server later
        // receives it as year-month-day with a midnight time.
        assertEquals("25-1-2024", ((TextView) add.findViewById(R.id.addressLabel)).getText().toString());
        amount.setText("3150");
        ((TextView) add.findViewById(R.id.iconImage)).setText("Hotel, Nashik");

        // the camera writes its picture to the file the screen offers it
        add.findViewById(R.id.closeImage).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The camera intent is the first of the chooser's initial intents, and it carries the
        // output Uri where the screen expects the picture.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File folder = new File(app.getExternalFilesDir(null), "Expense Attachment");
        // The file name is the last segment of the offered Uri, inside the Expense Attachment
        // folder of the app's external files directory.
        File taken = new File(folder, output.getLastPathSegment());
        // Real PNG bytes are written so that the screen's later compression step has an image to
        // read.
        Files.write(taken.toPath(), Files.readAllBytes(Paths.get("src/main/res/drawable/image_placeholder.png")));
        // The result comes back with null data because the camera's picture is in the offered
        // file, not in the result intent.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, add.findViewById(R.id.save_button).getVisibility());

        add.findViewById(R.id.hintText).performClick();
        assertTrue(add.isFinishing());
        assertEquals(add.getString(R.string.expense_added_message), ShadowToast.getTextOfLatestToast());
        // The server already held four expense rows, three for this staff member and one for
        // another, so the new row is the fifth and gets id 5.
        AppHost.waitFor(() -> backend.store().rows("expense_to_staff").size() == 5);
        JsonObject saved = backend.store().row("expense_to_staff", 5);
        assertEquals(3, saved.get("expense_id").getAsInt());
        assertEquals(1, saved.get("staff_id").getAsInt());
        assertEquals(3150.0, saved.get("amount").getAsDouble(), 0.001);
        assertEquals("2024-01-25 00:00:00", saved.get("date").getAsString());
        assertEquals("Hotel, Nashik", saved.get("note").getAsString());
        String code = saved.get("attachment_url").getAsString();
        // The attachment is saved under a generated code ending in .jpg, not under the camera's
        // file name, and the server's file store holds non-empty bytes under that code.
        assertTrue(code, code.endsWith(".jpg"));
        assertTrue(backend.store().file(code).length > 0);
        // the compressed copy is kept under the code and the camera's original is gone
        assertTrue(new File(folder, code).exists());
        assertTrue(!taken.exists());
        ArrayList<String> names = new ArrayList<>();
        // Collects the multipart file part names from every recorded request. The picture has to
        // appear as a part named attachment_url with the code in brackets.
        for (BackendServer.Received r : backend.requests()) names.addAll(r.files.keySet());
        assertTrue(names.toString(), names.contains("attachment_url[" + code + "]"));
        // the local row takes the server's id
        AppHost.waitFor(() -> {
            try (Cursor c = app.getContentResolver().query(CALBEBEXContentProvider.expenseToStaffUri, null, null, null, null)) {
                return c.moveToFirst() && c.getInt(c.getColumnIndex("id")) == 5;
            }
        });
    }
}
