/*
 * Abstract holder for the account form's widgets. A concrete subclass, such as ToolbarFormBinding,
 * maps the inflated layout and passes every view plus the included toolbar binding to this
 * constructor. The constructor stores each one in a public final field, so callers reach the
 * widgets directly. No data variables or binding logic live here, and _localFieldCount goes to
 * ViewDataBinding unchanged to size its change-tracking slots.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountFormBinding extends ViewDataBinding {

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final TextInputEditText nameInput;

  @NonNull public final TextInputLayout emailInputLayout;

  @NonNull public final TextInputEditText emailInput;

  @NonNull public final FloatingActionButton saveButton;

  @NonNull public final CoordinatorLayout coordinatorLayout;

  @NonNull public final AppCompatImageView closeImage;

  @NonNull public final NestedScrollView scrollContainer;

  @NonNull public final LinearLayout buttonBar;

  @NonNull public final AppCompatSpinner typeSpinner;

  @NonNull public final TextInputLayout nameInputLayout;

  @NonNull public final TextInputEditText notesInput;

  @NonNull public final TextInputLayout notesInputLayout;

  @NonNull public final TextView hintText;

  @NonNull public final TextView captionText;

  @NonNull public final AppCompatTextView actionText;

  /**
   * This field holds the included layout's own binding object, not a View; the subclass runs its
   * bindings and invalidates it along with the form.
   */
  @NonNull public final AppBarBinding toolbar;

  @NonNull public final AppCompatImageView iconImage;

  /**
   * Arguments are positional and several share a type (three TextInputEditText, three
   * TextInputLayout, two AppCompatImageView), so swapping two still compiles but stores the wrong
   * widget; parameter order, not field order, decides which view lands in which field.
   */
  protected AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, TextInputLayout nameInputLayout, AppCompatImageView iconImage,
      TextView captionText, AppCompatImageView closeImage, AppCompatTextView actionText,
      FloatingActionButton saveButton, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, LinearLayout buttonBar, TextView hintText,
      AppCompatSpinner typeSpinner, NestedScrollView scrollContainer, TextInputEditText notesInput,
      TextInputLayout notesInputLayout, CoordinatorLayout coordinatorLayout,
      FrameLayout frameLayout, AppBarBinding toolbar) {
    // The call to super must come first, and it is the only place the local-field count reaches
    // ViewDataBinding; subclasses derive their full-rebind bit from the same number.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.closeImage = closeImage;
    this.actionText = actionText;
    this.saveButton = saveButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.buttonBar = buttonBar;
    this.hintText = hintText;
    this.typeSpinner = typeSpinner;
    this.scrollContainer = scrollContainer;
    this.notesInput = notesInput;
    this.notesInputLayout = notesInputLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }
}
