/*
 * Inflates the account report layout through DataBindingUtil under Robolectric and checks the
 * binding object it gets back: its class, its view field, the binding of its included toolbar
 * layout, and that asking DataBindingUtil again for the same root returns the same object.
 */
package com.calbebex.sales.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;

import com.calbebex.sales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private LayoutInflater inflater() {
        // The application context is wrapped in the app theme, as an activity's would be, so
        // attributes in the layout that refer to the theme can resolve while inflating.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void inflateGivesTheBindingOfTheLayoutWithItsViewsAndIncludes() {
        // No parent is passed and attachToParent is false, so the binding's root is the layout's
        // own top view.
        RecyclerListBinding2 binding = DataBindingUtil.inflate(inflater(), LayoutIds.ACTIVITY_ACCOUNT_REPORT, null, false);

        assertTrue(binding instanceof RecyclerToolbarBinding);
        ViewGroup root = (ViewGroup) binding.getRoot();
        assertSame(root.findViewById(R.id.recycler_view), binding.recyclerView);
        // the included toolbar is bound through its own layout's binding
        assertTrue(binding.includedHeader instanceof AppBarBindingImpl);
        // The included layout's root sits directly inside the outer root, one level down.
        assertSame(root, binding.includedHeader.getRoot().getParent());
        assertSame(binding.includedHeader.getRoot().findViewById(R.id.appbar), binding.includedHeader.toolbar);
        // Binding the already bound root again has to return the same instance rather than a
        // second binding.
        assertSame(binding, DataBindingUtil.bind(root));
    }
}
