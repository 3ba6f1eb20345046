/*
 * Binds a ConstraintLayout-rooted profile form that includes the app bar layout. The static block
 * registers the include at slot 1 and the remaining ids at slots 2 to 24, and mapBindings fills a
 * 25-slot array. The private constructor casts each slot into the FormScreenBinding2 fields,
 * attaches the app-bar binding as a child and tags the root. Invalidation, pending checks and
 * execution each pass through to the app-bar binding, since this binding writes no values of its
 * own.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.R;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public class ProfileFormBinding extends FormScreenBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include is declared on slot 0, the root, and places the app bar's binding in slot 1
    // under the tag name toolbar with layout R.layout.app_bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar"},
      new int[] {1},
      new int[] {R.layout.app_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profileScrollView, 2);
    sViewsWithIds.put(R.id.profileDetailsLayout, 3);
    sViewsWithIds.put(R.id.ptvLblPincode, 4);
    sViewsWithIds.put(R.id.ptvLblPhone, 5);
    sViewsWithIds.put(R.id.ptvLblName, 6);
    sViewsWithIds.put(R.id.profileFormLayout, 7);
    sViewsWithIds.put(R.id.etPincode, 8);
    sViewsWithIds.put(R.id.layoutPincode, 9);
    sViewsWithIds.put(R.id.etPhone, 10);
    sViewsWithIds.put(R.id.layoutPhone, 11);
    sViewsWithIds.put(R.id.profileFormField, 12);
    sViewsWithIds.put(R.id.spinnerRegion, 13);
    sViewsWithIds.put(R.id.ptvLblRegion, 14);
    sViewsWithIds.put(R.id.etRemarks, 15);
    sViewsWithIds.put(R.id.ptvLblRemarks, 16);
    sViewsWithIds.put(R.id.etName, 17);
    sViewsWithIds.put(R.id.txtLayoutCode, 18);
    sViewsWithIds.put(R.id.ptvLblRamNomor, 19);
    sViewsWithIds.put(R.id.btnAction, 20);
    sViewsWithIds.put(R.id.profileOptionsLayout, 21);
    sViewsWithIds.put(R.id.spinnerGender, 22);
    sViewsWithIds.put(R.id.buttonBar, 23);
    sViewsWithIds.put(R.id.ptvLblGender, 24);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 here, against 0 in the layouts without an include. The field each
    // slot reaches is fixed by its argument position in FormScreenBinding2's constructor.
    super(bindingComponent, root, 1, (FloatingActionButton) bindings[24],
        (AppCompatButton) bindings[22],
        (AppCompatTextView) bindings[5],
        (SearchableSpinner) bindings[4],
        (SearchableSpinner) bindings[14],
        (LinearLayout) bindings[3],
        (AppCompatTextView) bindings[13],
        (SearchableSpinner) bindings[12],
        (TextInputEditText) bindings[7],
        (TextInputLayout) bindings[6],
        (TextView) bindings[16],
        (TextView) bindings[15],
        (TextInputEditText) bindings[18],
        (TextInputLayout) bindings[17],
        (SearchableSpinner) bindings[11],
        (SearchableSpinner) bindings[10],
        (LinearLayout) bindings[21],
        (ProgressBar) bindings[23],
        (TextInputEditText) bindings[20],
        (TextInputLayout) bindings[19],
        (ScrollView) bindings[2],
        (AppCompatTextView) bindings[9],
        (SearchableSpinner) bindings[8],
        (AppBarBinding) bindings[1]);
    // Makes the app-bar binding defer its rebinds to this binding, so it is refreshed through
    // executeBindingsOn below rather than by a pass of its own.
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 rather than the 0x1 used by the layouts without an include.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well means the coming rebind of this binding also refreshes the
    // app bar.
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
    // A clean parent still reports pending work when only the app bar is dirty.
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
    // Runs the app bar's pending bindings as part of this pass, which is how the contained binding
    // gets updated.
    executeBindingsOn(toolbarBinding);
  }
}
