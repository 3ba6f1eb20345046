/*
 * Checks the main screen after the first sync: the header shows the user's name, News is the
 * opening page, drawer items swap the fragment in frame_container, and an intent with a navItemId
 * extra also selects a page. page idles the main looper before reading the container, so pending
 * fragment transactions have run. select performs a drawer item and then reads the page the same
 * way.
 */
package com.calbebex.sales.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.fragment.ChangePasswordFragment;
import com.calbebex.sales.fragment.NewsFragment;
import com.calbebex.sales.fragment.SavedItemsFragment;
import com.calbebex.sales.host.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's drawer, against the backend stand-in. */
public class NavigationTest extends BackendTest {

    private static Fragment page(NavigationActivity main) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static Fragment select(NavigationActivity main, int itemId) {
        main.binding.navigationView.getMenu().performIdentifierAction(itemId, 0);
        return page(main);
    }

    @Test
    public void afterTheFirstSyncTheMainScreenShowsTheUserAndTheDrawerSwitchesPages() {
        NavigationActivity main = (NavigationActivity) signInAndSync();

        assertEquals("Rahul Sharma", main.header.titleText.getText().toString());
        assertTrue(page(main) instanceof NewsFragment);
        Fragment saved = select(main, R.id.nav_saved_items);
        assertTrue(saved instanceof SavedItemsFragment);
        RecyclerView companies = saved.getView().findViewById(R.id.recycler_view_text_list);
        // The saved items list holds one row per company in the store, so every synced company
        // reached the page.
        assertEquals(backend.store().rows("company").size(), companies.getAdapter().getItemCount());
        assertTrue(select(main, R.id.nav_change_password) instanceof ChangePasswordFragment);
        // The toolbar title follows the selected page.
        assertEquals(main.getString(R.string.navigation_change_password), main.binding.appBarNavigation.toolbarInclude.titleText.getText().toString());

        // another screen asks for a drawer page by its item id
        main.onNewIntent(new Intent(main, NavigationActivity.class).putExtra("navItemId", R.id.nav_saved_items));
        assertTrue(page(main) instanceof SavedItemsFragment);
    }
}
