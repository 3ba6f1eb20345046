/*
 * Binds a CoordinatorLayout-rooted sales entry form that includes the app bar layout and has no
 * variables. The static block registers the include at slot 1 and 22 ids at slots 2 to 23, and
 * mapBindings fills a 24-slot array from the inflated views. The private constructor casts each
 * slot into the ExtendedFormBaseBinding fields, attaches the app-bar binding as a contained child
 * and tags the root. Invalidation, pending checks and execution pass through to that child.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.R;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public class SalesFormBinding extends ExtendedFormBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // IncludedLayouts is sized 24 to match the mapBindings array. The include on the root places
    // the app bar's binding in slot 1 under the tag name toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar"},
      new int[] {1},
      new int[] {R.layout.app_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.detailsLayout, 3);
    sViewsWithIds.put(R.id.optionsLayout, 4);
    sViewsWithIds.put(R.id.spinnerStore, 5);
    sViewsWithIds.put(R.id.ptvLblStore, 6);
    sViewsWithIds.put(R.id.formLayout, 7);
    sViewsWithIds.put(R.id.ptvLblDate, 8);
    sViewsWithIds.put(R.id.dateLayout, 9);
    sViewsWithIds.put(R.id.ptvDate, 10);
    sViewsWithIds.put(R.id.btnDate, 11);
    sViewsWithIds.put(R.id.autoTagText, 12);
    sViewsWithIds.put(R.id.ptvLblTag, 13);
    sViewsWithIds.put(R.id.locationLayout, 14);
    sViewsWithIds.put(R.id.ptvLblCategory, 15);
    sViewsWithIds.put(R.id.spinnerCategory, 16);
    sViewsWithIds.put(R.id.ptvLblAccount, 17);
    sViewsWithIds.put(R.id.spinnerAccount, 18);
    sViewsWithIds.put(R.id.ptvLblPriceOrTotal, 19);
    sViewsWithIds.put(R.id.pucFormField, 20);
    sViewsWithIds.put(R.id.ptvLblNote, 21);
    sViewsWithIds.put(R.id.fucNote, 22);
    sViewsWithIds.put(R.id.fabSubmit, 23);
  }

  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SalesFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private SalesFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects at that position. A layout change
    // that alters a view's class makes the cast fail with ClassCastException during inflation. The
    // local field count is 1, as in the other layout here that includes the app bar.
    super(bindingComponent, root, 1, (SearchableSpinner) bindings[16],
        (AppCompatTextView) bindings[15],
        (AppCompatEditText) bindings[20],
        (TextInputLayout) bindings[19],
        (AppCompatEditText) bindings[11],
        (TextInputLayout) bindings[10],
        (FloatingActionButton) bindings[23],
        (AppCompatEditText) bindings[22],
        (TextInputLayout) bindings[21],
        (LinearLayout) bindings[3],
        (NestedScrollView) bindings[2],
        (LinearLayout) bindings[14],
        (SearchableSpinner) bindings[18],
        (AppCompatTextView) bindings[17],
        (AppCompatMultiAutoCompleteTextView) bindings[9],
        (LinearLayout) bindings[7],
        (TextInputLayout) bindings[8],
        (AppCompatTextView) bindings[6],
        (Spinner) bindings[5],
        (AppCompatEditText) bindings[13],
        (TextInputLayout) bindings[12],
        (AppBarBinding) bindings[1],
        (AppCompatTextView) bindings[4]);
    // Makes the app-bar binding route its rebind requests through this binding, so it is refreshed
    // by executeBindingsOn below.
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2, as in the profile form, rather than the 0x1 used by the layouts without an
        // include.
        mDirtyFlags = 0x2L;
    }
    // Marks the app bar dirty as well, so the scheduled rebind refreshes both bindings.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the app bar alone is enough to report this binding as pending.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Executes the app bar's pending bindings within this pass, since the contained child does not
    // rebind on its own.
    executeBindingsOn(toolbarBinding);
  }
}
