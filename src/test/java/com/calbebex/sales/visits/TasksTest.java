/*
 * Robolectric tests that drive an account's menu screen and the task screens it starts, then check
 * the local task table and the fake backend's store. Each step clicks a view, and started() builds
 * the screen that was launched and lays it out. Once the test has used that screen, returnResult()
 * passes its result back to the menu. The tests then poll with AppHost.waitFor, either through the
 * content provider's raw-query URI (tasks(), synced()) or through backend.store() (serverTask()).
 * Screens are found by visible text, climbing to the nearest clickable ancestor.
 */
package com.calbebex.sales.visits;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.ui.AddTaskActivity;
import com.calbebex.sales.ui.FilterTaskActivity;
import com.calbebex.sales.ui.UpdateTaskActivity;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import preferences.MyFilterPrefs;

/** An account's tasks on its menu's activity tab: add, mark done, update, filter. */
public class TasksTest extends AccountMenuTest {

    /** Brings up the screen the caller started, for a result. */
    private static Activity started(Activity caller) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call consumes
        // one start. A second call for the same click would get the next start or null.
        return layOut(AppHost.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), caller));
    }

    /** Lays the screen out at once, as the next frame would. */
    private static Activity layOut(Activity screen) {
        // Runs pending main-thread work first, so views posted by the screen exist before they are
        // measured.
        ShadowLooper.idleMainLooper();
        View decor = screen.getWindow().getDecorView();
        // Both dimensions are EXACTLY, and the tall 4000-pixel height gives long lists room, so
        // rows further down are laid out and can be found by text.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 4000);
        return screen;
    }

    private int tasks() {
        // Counts every local task row through the provider's raw-query URI, using the inherited
        // count().
        Uri uri = CALBEBEXContentProvider.queryRecordUri.buildUpon().appendQueryParameter("query_string", "SELECT * FROM task").build();
        return count(uri);
    }

    /** Waits for the sync to give every local task its server id and take its last change. */
    private void synced() {
        // A null id means the row has no server id yet, and is_edited = 1 marks an unsent change.
        // The wait ends only when neither kind of row is left.
        Uri uri = CALBEBEXContentProvider.queryRecordUri.buildUpon().appendQueryParameter("query_string", "SELECT * FROM task WHERE id IS NULL OR is_edited = 1").build();
        AppHost.waitFor(() -> count(uri) == 0);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity done) {
        // Only a screen that finished itself has a result worth delivering, so the test fails here
        // otherwise.
        assertTrue(done.isFinishing());
        // Feeds the original intent, result code and result data to the caller's result handling,
        // then idles so the caller's reaction runs.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scans the server's task rows and returns the first one whose task text matches, or null. The
     * waitFor loops read null as not synced yet.
     */
    private JsonObject serverTask(String text) {
        for (JsonObject t : backend.store().rows("task"))
            if (text.equals(t.get("task").getAsString())) return t;
        return null;
    }

    /**
     * Climbs from the matching text view to the nearest ancestor with a click listener, which is
     * the row that reacts to taps.
     */
    private static View rowOf(Activity screen, String text) {
        View view = findText(screen, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    @Test
    public void aTaskIsAddedToTheAccountButNotWithoutItsText() {
        AccountLeadMenuActivity menu = openAccountMenu("Sai Tooling");
        AppHost.waitFor(() -> findText(menu, "Call about presetter quote") != null && findText(menu, "Meet the plant head") != null);
        int tasks = tasks();

        menu.findViewById(R.id.main_scaffold_floating_button).performClick();
        Activity add = started(menu);
        assertTrue(add instanceof AddTaskActivity);
        add.findViewById(R.id.fabSubmit).performClick();
        // Submitting with empty text shows this error on the layout, leaves the screen open and
        // adds no local row.
        assertEquals("Enter the task", ((TextInputLayout) add.findViewById(R.id.ptvLblDate)).getError().toString());
        assertFalse(add.isFinishing());
        assertEquals(tasks, tasks());

        ((TextView) add.findViewById(R.id.dateLayout)).setText("Send revised quote");
        add.findViewById(R.id.fabSubmit).performClick();
        returnResult(menu, add);
        AppHost.waitFor(() -> findText(menu, "Send revised quote") != null);
        assertEquals(tasks + 1, tasks());
        // the new task reaches the server, tied to the account
        AppHost.waitFor(() -> serverTask("Send revised quote") != null);
        // The test expects the server row's related_to to be 3 and its status to be pending.
        assertEquals(3, serverTask("Send revised quote").get("related_to").getAsInt());
        assertEquals("pending", serverTask("Send revised quote").get("status").getAsString());

        // updated before the list reads it again, then ticked done: still the one task at the server
        int atServer = backend.store().rows("task").size();
        // The row must have its server id before it is opened for update, or the edit could be
        // sent as a new task.
        synced();
        rowOf(menu, "Send revised quote").performClick();
        Activity update = started(menu);
        ((TextView) update.findViewById(R.id.nested_form_tags_input)).setText("Send the revised quote");
        update.findViewById(R.id.nested_form_save_button).performClick();
        returnResult(menu, update);
        // Waits for the update to be sent before ticking, so the two changes reach the server one
        // after another.
        synced();
        ((CompoundButton) rowOf(menu, "Send the revised quote").findViewById(R.id.checkable_check_box)).setChecked(true);
        AppHost.waitFor(() -> "done".equals(serverTask("Send the revised quote").get("status").getAsString()));
        assertEquals(atServer, backend.store().rows("task").size());
    }

    @Test
    public void aTaskIsMarkedDoneAndThenUpdated() {
        AccountLeadMenuActivity menu = openAccountMenu("Sai Tooling");
        AppHost.waitFor(() -> findText(menu, "Call about presetter quote") != null && findText(menu, "Send the brochure") != null);
        // the pending tasks stand under "Pending", the done one under "Done"
        String screen = AppHost.describe(layOut(menu));
        // Compares positions in the described screen text: "Pending" comes before the pending
        // task, which comes before "Done", which comes before the done task.
        assertTrue(screen.indexOf("Pending") < screen.indexOf("Call about presetter quote") && screen.indexOf("Call about presetter quote") < screen.indexOf("Done") && screen.indexOf("Done") < screen.indexOf("Send the brochure"));

        ((CompoundButton) rowOf(menu, "Call about presetter quote").findViewById(R.id.checkable_check_box)).setChecked(true);
        // Lets the checkbox's change handler run before polling the server.
        ShadowLooper.idleMainLooper();
        AppHost.waitFor(() -> "done".equals(serverTask("Call about presetter quote").get("status").getAsString()));
        // Looks the row up again, because the list may have rebuilt it, and checks that the box is
        // still ticked.
        assertTrue(((CompoundButton) rowOf(menu, "Call about presetter quote").findViewById(R.id.checkable_check_box)).isChecked());

        rowOf(menu, "Meet the plant head").performClick();
        Activity update = started(menu);
        assertTrue(update instanceof UpdateTaskActivity);
        ((TextView) update.findViewById(R.id.nested_form_tags_input)).setText("Meet the plant head and the buyer");
        update.findViewById(R.id.nested_form_save_button).performClick();
        returnResult(menu, update);
        AppHost.waitFor(() -> findText(menu, "Meet the plant head and the buyer") != null);
        AppHost.waitFor(() -> serverTask("Meet the plant head and the buyer") != null);
        // The renamed task keeps server id 7, so the save updated the existing row.
        assertEquals(7, serverTask("Meet the plant head and the buyer").get("id").getAsInt());
    }

    @Test
    public void aTaskWithoutADueDateIsUpdatedWithoutOne() {
        // Gives server task 7 a null duedate before the menu opens, so the test works on a task
        // without a due date.
        JsonObject noDueDate = new JsonObject();
        noDueDate.addProperty("id", 7);
        noDueDate.add("duedate", JsonNull.INSTANCE);
        backend.store().save("task", noDueDate);
        AccountLeadMenuActivity menu = openAccountMenu("Sai Tooling");
        AppHost.waitFor(() -> findText(menu, "Meet the plant head") != null);

        rowOf(menu, "Meet the plant head").performClick();
        Activity update = started(menu);
        ((TextView) update.findViewById(R.id.nested_form_tags_input)).setText("Meet the plant head soon");
        update.findViewById(R.id.nested_form_save_button).performClick();
        returnResult(menu, update);
        AppHost.waitFor(() -> findText(menu, "Meet the plant head soon") != null);
        synced();
        // IFNULL turns a null duedate into '', so the assertion passes for null or empty but not
        // for any stored date.
        Uri uri = CALBEBEXContentProvider.queryRecordUri.buildUpon().appendQueryParameter("query_string",
                "SELECT IFNULL(duedate, '') FROM task WHERE task = 'Meet the plant head soon'").build();
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("", c.getString(0));
        }
    }

    @Test
    public void theTaskFilterKeepsTheChosenTypeAndStatus() {
        AccountLeadMenuActivity menu = openAccountMenu("Sai Tooling");
        AppHost.waitFor(() -> findText(menu, "Call about presetter quote") != null && findText(menu, "Send the brochure") != null);

        // Opens the filter screen through the toolbar's filter_tasks item.
        VisitHistoryTest.toolbar(menu.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.filter_tasks, 0);
        Activity filter = started(menu);
        assertTrue(filter instanceof FilterTaskActivity);
        // Depends on findText returning the first "All", which the next comment places in the
        // status list.
        for (String choice : new String[]{"All", "Meeting"}) {
            // "All" of the status list, then the type
            View option = findText(filter, choice);
            while (!option.hasOnClickListeners()) option = (View) option.getParent();
            option.performClick();
            layOut(filter);
        }
        // the lists are status, period and type, each ending in "All": the period's is the second
        View all = allTexts(filter.getWindow().getDecorView(), "All", new java.util.ArrayList<>()).get(1);
        while (!all.hasOnClickListeners()) all = (View) all.getParent();
        all.performClick();
        layOut(filter);
        VisitHistoryTest.toolbar(filter.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.action_apply, 0);
        returnResult(menu, filter);

        // Lays the menu out again so the refreshed rows are described. The wait ends when the
        // meeting task shows and the pending call task is gone.
        AppHost.waitFor(() -> AppHost.describe(layOut(menu)).contains("Meet the plant head")
                && !AppHost.describe(menu).contains("Call about presetter quote"));
        // no done task is a meeting
        assertFalse(AppHost.describe(menu).contains("Send the brochure"));
        // The done section shows its empty text because no done task matches.
        assertTrue(AppHost.describe(menu).contains("No done tasks"));
    }

    @Test
    public void aCustomRangeLeftWithoutDoneKeepsTheChosenPeriod() {
        AccountLeadMenuActivity menu = openAccountMenu("Sai Tooling");
        VisitHistoryTest.toolbar(menu.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.filter_tasks, 0);
        Activity filter = started(menu);
        // Picks the Overdue option before opening the custom range picker.
        rowOf(filter, "Overdue").performClick();
        layOut(filter);
        rowOf(filter, "Select Period").performClick();
        // touched outside: closed without Done
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        VisitHistoryTest.toolbar(filter.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.action_apply, 0);
        assertTrue(filter.isFinishing());
        // The stored period must stay 1 after the range picker was closed without Done.
        assertEquals(1, MyFilterPrefs.getFilterPeriod(filter));
    }

    private static java.util.List<View> allTexts(View view, String text, java.util.List<View> out) {
        // contentEquals compares a CharSequence by its characters, so styled text still matches.
        // Each view is tested before its children, which keeps the results in screen order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                allTexts(((android.view.ViewGroup) view).getChildAt(i), text, out);
        }
        return out;
    }
}
