/*
 * Exercises two drawer pages after sign-in. On News, the list comes from the server, and an
 * attachment row downloads a file and then opens it with a view intent. On Change password, the
 * server's refusal must still show after the page has been replaced. open performs a drawer item
 * and idles the main looper, so the fragment transaction has committed before the container's
 * fragment is read.
 */
package com.calbebex.sales.ui;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.AbstractFormInputBinding;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The drawer's News and Change password pages against the backend stand-in. */
public class DrawerPagesTest extends BackendTest {

    /**
     * Without idling, findFragmentById could still return the previous page, because the
     * transaction is posted and not run at once.
     */
    private static Fragment open(NavigationActivity main, int itemId) {
        main.binding.navigationView.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void newsComesFromTheServerAndAnAttachmentDownloadsAndOpens() throws Exception {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // News is the page the main screen opens with
        View page = main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        RecyclerView list = page.findViewById(R.id.swipe_list_recycler_view);
        // Waits first for the adapter to hold the three server news items, then for the
        // attachment's file name to be bound in a row.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        AppHost.waitFor(() -> findText(list, "sales-meet-agenda.txt") != null);
        // A fixed half second of wall-clock time, polled through waitFor, lets the list settle
        // before its row views are clicked.
        long settled = System.currentTimeMillis() + 500;
        AppHost.waitFor(() -> System.currentTimeMillis() > settled);

        // The parent of the file-name view is the attachment row, which holds both the download
        // and the open buttons.
        View attachment = (View) findText(list, "sales-meet-agenda.txt").getParent();
        attachment.findViewById(R.id.progress_item_first_image).performClick();
        // The download lands in a News Attachment folder under the app's external files directory;
        // its bytes are compared with the store's copy.
        File file = new File(app.getExternalFilesDir(null), "News Attachment/sales-meet-agenda.txt");
        AppHost.waitFor(file::exists);
        assertEquals(new String(backend.store().file("sales-meet-agenda.txt")), new String(Files.readAllBytes(file.toPath())));

        attachment.findViewById(R.id.progress_item_second_image).performClick();
        // The open button starts a view intent through the application, and its data URI uses the
        // app's file provider authority.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.calbebex.sales.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessageAlsoAfterThePageIsLeft() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        AbstractFormInputBinding form = DataBindingUtil.bind(open(main, R.id.nav_change_password).getView());
        // the old, new and retyped passwords sit in the address, phone and name fields
        form.addressInput.setText("not-my-password");
        form.phoneInput.setText("newsecret1");
        form.nameInput.setText("newsecret1");
        form.submitButton.performClick();
        // News replaces the page before the main thread takes the server's refusal
        open(main, R.id.nav_news);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        // One changePassword call plus the unchanged stored password show that the server refused
        // the change.
        assertEquals(1, backend.count("oauth/changePassword"));
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("old password"));
        assertEquals("sales123", backend.store().user("rahul.sharma@example.com").get("password").getAsString());
    }
}
