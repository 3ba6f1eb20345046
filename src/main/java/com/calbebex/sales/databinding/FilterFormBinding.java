/*
 * Holds the views of a filter form as public final fields. These are seven searchable spinners,
 * seven text labels, an image view, and two text inputs, each with its layout. The protected
 * constructor takes the views under one set of names and stores them under another, so argument
 * order, not parameter name, decides which field each view lands in.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public abstract class FilterFormBinding extends ViewDataBinding {
  @NonNull
  public final SearchableSpinner machineTypeSpinner;

  @NonNull
  public final AppCompatTextView categoryLabel;

  /**
   * Typed as an image view and filled from the parameter named categoryIcon.
   */
  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final SearchableSpinner machineNoSpinner;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final SearchableSpinner machineMakeSpinner;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final SearchableSpinner machineControllerSpinner;

  @NonNull
  public final AppCompatTextView regionLabel;

  @NonNull
  public final SearchableSpinner machineModelSpinner;

  @NonNull
  public final AppCompatTextView areaLabel;

  @NonNull
  public final SearchableSpinner productSpinner;

  @NonNull
  public final AppCompatTextView productLabel;

  /**
   * Filled from the parameter named searchInput and paired with searchInputLayout.
   */
  @NonNull
  public final TextInputEditText srNoInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final AppCompatTextView searchLabel;

  /**
   * Filled from the parameter named sortSpinner.
   */
  @NonNull
  public final SearchableSpinner serviceRequestSpinner;

  /**
   * Filled from the parameter named filterInput and paired with filterInputLayout.
   */
  @NonNull
  public final TextInputEditText productSerialInput;

  @NonNull
  public final TextInputLayout filterInputLayout;

  /**
   * Takes nineteen views in a fixed order, and parameter names differ from field names. For
   * example, categorySpinner is stored as machineTypeSpinner, typeSpinner as machineNoSpinner,
   * statusSpinner as machineMakeSpinner, regionSpinner as machineControllerSpinner and areaSpinner
   * as machineModelSpinner.
   */
  protected FilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchableSpinner categorySpinner, AppCompatTextView categoryLabel,
      AppCompatImageView categoryIcon, SearchableSpinner typeSpinner, AppCompatTextView typeLabel,
      SearchableSpinner statusSpinner, AppCompatTextView statusLabel,
      SearchableSpinner regionSpinner, AppCompatTextView regionLabel,
      SearchableSpinner areaSpinner, AppCompatTextView areaLabel,
      SearchableSpinner productSpinner, AppCompatTextView productLabel,
      TextInputEditText searchInput, TextInputLayout searchInputLayout,
      AppCompatTextView searchLabel, SearchableSpinner sortSpinner,
      TextInputEditText filterInput, TextInputLayout filterInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.machineTypeSpinner = categorySpinner;
    this.categoryLabel = categoryLabel;
    this.removeButton = categoryIcon;
    this.machineNoSpinner = typeSpinner;
    this.typeLabel = typeLabel;
    this.machineMakeSpinner = statusSpinner;
    this.statusLabel = statusLabel;
    this.machineControllerSpinner = regionSpinner;
    this.regionLabel = regionLabel;
    this.machineModelSpinner = areaSpinner;
    this.areaLabel = areaLabel;
    this.productSpinner = productSpinner;
    this.productLabel = productLabel;
    this.srNoInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.searchLabel = searchLabel;
    this.serviceRequestSpinner = sortSpinner;
    this.productSerialInput = filterInput;
    this.filterInputLayout = filterInputLayout;
  }
}
