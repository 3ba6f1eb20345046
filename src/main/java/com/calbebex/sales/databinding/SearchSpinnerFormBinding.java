/*
 * Abstract base for a form of searchable spinners and labels plus a search field. A subclass maps
 * the layout and passes each view to this constructor, which stores it in a public final field.
 * Several parameter names differ from the fields they fill, so maintainers must follow the
 * assignments rather than the names.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public abstract class SearchSpinnerFormBinding extends ViewDataBinding {

  @NonNull public final TextInputEditText searchInput;

  @NonNull public final SearchableSpinner productSpinner;

  @NonNull public final AppCompatTextView zoneLabel;

  @NonNull public final AppCompatTextView typeLabel;

  @NonNull public final TextInputLayout searchInputLayout;

  @NonNull public final AppCompatTextView cityLabel;

  @NonNull public final AppCompatTextView stateLabel;

  @NonNull public final AppCompatImageView removeButton;

  @NonNull public final SearchableSpinner phValueSpinner;

  @NonNull public final SearchableSpinner machineNoSpinner;

  @NonNull public final AppCompatTextView countryLabel;

  @NonNull public final SearchableSpinner machineMakeSpinner;

  @NonNull public final SearchableSpinner concentrationSpinner;

  @NonNull public final SearchableSpinner spinner;

  @NonNull public final AppCompatTextView areaLabel;

  @NonNull public final AppCompatSpinner appearanceSpinner;

  @NonNull public final AppCompatTextView districtLabel;

  /**
   * Parameters are positional, and the eight spinner arguments (seven SearchableSpinner, one
   * AppCompatSpinner) cannot be told apart by the compiler.
   */
  protected SearchSpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchableSpinner countrySpinner, AppCompatTextView countryLabel,
      AppCompatImageView flagImage, SearchableSpinner stateSpinner, AppCompatTextView stateLabel,
      SearchableSpinner citySpinner, AppCompatTextView cityLabel,
      SearchableSpinner districtSpinner, AppCompatTextView districtLabel,
      SearchableSpinner areaSpinner, AppCompatTextView areaLabel, SearchableSpinner zoneSpinner,
      AppCompatTextView zoneLabel, AppCompatSpinner typeSpinner, AppCompatTextView typeLabel,
      TextInputEditText searchInput, TextInputLayout searchInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Mapping by parameter name: countrySpinner fills spinner, flagImage fills removeButton,
    // stateSpinner fills machineNoSpinner, citySpinner fills machineMakeSpinner, districtSpinner
    // fills productSpinner, areaSpinner fills concentrationSpinner, zoneSpinner fills
    // phValueSpinner, and typeSpinner fills appearanceSpinner.
    this.spinner = countrySpinner;
    this.countryLabel = countryLabel;
    this.removeButton = flagImage;
    this.machineNoSpinner = stateSpinner;
    this.stateLabel = stateLabel;
    this.machineMakeSpinner = citySpinner;
    this.cityLabel = cityLabel;
    this.productSpinner = districtSpinner;
    this.districtLabel = districtLabel;
    this.concentrationSpinner = areaSpinner;
    this.areaLabel = areaLabel;
    this.phValueSpinner = zoneSpinner;
    this.zoneLabel = zoneLabel;
    this.appearanceSpinner = typeSpinner;
    this.typeLabel = typeLabel;
    // searchInput and searchInputLayout keep the names of their parameters.
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
  }
}
