package com.calbebex.sales.visits;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.ui.AddTaskActivity;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** A visit at an account, started and finished on its menu's activity tab. */
public class VisitAtAccountTest extends AccountMenuTest {

    private List<JsonObject> serverVisits() {
        return backend.store().visibleRows("staff_visit", backend.store().user("rahul.sharma@example.com"));
    }

    @Test
    public void aVisitIsCheckedInAndOutAndShowsInTheHistoryAfterSync() {
        AccountLeadMenuActivity menu = openAccountMenu("Sai Tooling");
        // a payment needs a running visit here
        findText(menu, "Add payment").performClick();
        AppHost.waitFor(() -> findText(menu, "Start a visit at this account to add a payment") != null);
        // Nothing was started, so the payment was blocked rather than opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        findText(menu, "Start visit").performClick();
        // fixLocation runs on every poll; because of &&, the Stop visit text is looked for only
        // when it returns true.
        AppHost.waitFor(() -> fixLocation() && findText(menu, "Stop visit") != null);
        assertTrue(AppHost.describe(menu).contains("Visit running at Sai Tooling"));

        findText(menu, "Stop visit").performClick();
        // The stop click opens a feedback dialog, which is taken as the latest dialog shown.
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog fill its spinner before a selection is set on it.
        ShadowLooper.idleMainLooper();
        // the types come sorted by name: Demo requested, Follow-up needed, ...
        ((Spinner) feedback.findViewById(R.id.searchFormSpinner)).setSelection(1);
        ((TextView) feedback.findViewById(R.id.searchFormInput)).setText("Wants a second quote");
        ShadowLooper.idleMainLooper();
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // a finished visit goes on to its follow-up task
        AppHost.waitFor(() -> fixLocation() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the AddTaskActivity start here, so later steps do not
        // see it.
        assertEquals(AddTaskActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHost.describe(menu).contains("Visit finished"));

        // the visit reached the server with its track and feedback type
        AppHost.waitFor(() -> serverVisits().size() == 5);
        JsonObject visit = serverVisits().get(4);
        assertEquals(3, visit.get("account_id").getAsInt());
        assertEquals("Wants a second quote", visit.get("feedback").getAsString());
        // The id sent is the one behind the spinner's second item, not the position 1.
        assertEquals(3, visit.get("visit_feedback_type_id").getAsInt());

        // and shows in the history beside the older visits the server keeps
        menu.finish();
        // The menu is finished so that the history can be opened from main's drawer.
        RecyclerView list = VisitHistoryTest.openVisits(main);
        // A visit stopped right after it started shows 0 Min, so the row with that text is the new
        // visit.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 5 && VisitHistoryTest.row(list, "0 Min") != null);
        assertTrue(findText(VisitHistoryTest.row(list, "0 Min"), "Sai Tooling") != null);
        assertTrue(findText(VisitHistoryTest.row(list, "0 Min"), "Follow-up needed") != null);
    }
}
