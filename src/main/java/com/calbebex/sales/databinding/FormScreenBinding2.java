/*
 * Declares the typed view references for a data-entry form. These are searchable spinners, text
 * inputs with their layouts, labels, a scroll container, submit and cancel buttons, a progress bar
 * and an included app-bar binding. A concrete subclass maps the inflated layout and passes each
 * view to the protected constructor, which stores them in final fields that screen code reads
 * directly. Apart from the ViewDataBinding base, the class holds no binding logic.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

/**
 * The non-null annotations promise a value for each of the 24 constructor arguments after the
 * local field count, one per field.
 */
public abstract class FormScreenBinding2 extends ViewDataBinding {
  /**
   * Receives the constructor argument named accountLabel, so code that wants that label reads it
   * through this field.
   */
  @NonNull
  public final AppCompatTextView serviceTypeErrorText;

  @NonNull
  public final SearchableSpinner accountSpinner;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final SearchableSpinner categorySpinner;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final SearchableSpinner regionSpinner;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final SearchableSpinner storeSpinner;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText remarksInput;

  @NonNull
  public final TextInputLayout remarksLayout;

  @NonNull
  public final SearchableSpinner typeSpinner;

  @NonNull
  public final SearchableSpinner unitSpinner;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A nested binding for the included app bar rather than a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final AppBarBinding toolbarBinding;

  /**
   * The parameter order does not follow the field order: submitButton comes first and
   * toolbarBinding last. Subclasses pass arguments by this position, and swapping two arguments of
   * the same type still compiles but attaches views to the wrong fields.
   */
  protected FormScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton submitButton, AppCompatButton cancelButton,
      AppCompatTextView accountLabel, SearchableSpinner accountSpinner,
      SearchableSpinner categorySpinner, LinearLayout detailsLayout,
      AppCompatTextView noteText, SearchableSpinner regionSpinner,
      TextInputEditText nameInput, TextInputLayout nameLayout, TextView quantityText,
      TextView priceText, TextInputEditText remarksInput, TextInputLayout remarksLayout,
      SearchableSpinner storeSpinner, SearchableSpinner typeSpinner, LinearLayout optionsLayout,
      ProgressBar progressBar, TextInputEditText codeInput, TextInputLayout codeLayout,
      ScrollView scrollView, AppCompatTextView titleText, SearchableSpinner unitSpinner,
      AppBarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceTypeErrorText = accountLabel;
    this.accountSpinner = accountSpinner;
    this.cancelButton = cancelButton;
    this.categorySpinner = categorySpinner;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.detailsLayout = detailsLayout;
    this.noteText = noteText;
    this.regionSpinner = regionSpinner;
    this.quantityText = quantityText;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.priceText = priceText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.storeSpinner = storeSpinner;
    this.optionsLayout = optionsLayout;
    this.progressBar = progressBar;
    this.remarksInput = remarksInput;
    this.remarksLayout = remarksLayout;
    this.typeSpinner = typeSpinner;
    this.unitSpinner = unitSpinner;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
  }
}
