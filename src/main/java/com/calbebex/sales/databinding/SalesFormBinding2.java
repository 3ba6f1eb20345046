/*
 * Keeps references to every view of a sales entry form: header texts and input, two type radio
 * buttons, customer, contact and address fields, the money fields, spinners for region, currency,
 * unit, status and product, date and reminder inputs, a comment field, a scroll container and a
 * button row. A subclass supplies every view through the protected constructor, which copies each
 * one into a final field in the order the fields are declared. This class reads and writes no view
 * contents; that is left to callers.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public abstract class SalesFormBinding2 extends ViewDataBinding {
  public final AppCompatTextView headerTitle;

  public final AppCompatTextView headerSubtitle;

  public final AppCompatTextView headerStatus;

  /**
   * Each text field comes as a pair: the TextInputEditText that holds the text and a
   * TextInputLayout, the Material container type that shows the hint and error text for an edit
   * field, so text is read from the first and errors are shown on the second.
   */
  public final TextInputEditText headerInput;

  public final TextInputLayout headerInputLayout;

  public final AppCompatTextView headerDateLabel;

  /**
   * This class holds no RadioGroup, so any rule that only one of these two buttons can be checked
   * comes from their parent in the layout.
   */
  public final RadioButton typeRadioA;

  public final RadioButton typeRadioB;

  public final TextInputEditText customerInput;

  public final TextInputLayout customerInputLayout;

  public final TextInputEditText contactInput;

  public final TextInputLayout contactInputLayout;

  /**
   * regionSpinner is a plain AppCompatSpinner with regionLabel as its caption, while unit, status
   * and product further down use SearchableSpinner, so their adapters and listeners follow that
   * type's API.
   */
  public final AppCompatSpinner regionSpinner;

  public final AppCompatTextView regionLabel;

  public final TextInputEditText addressInput;

  public final TextInputLayout addressInputLayout;

  public final TextInputEditText cityInput;

  public final TextInputLayout cityInputLayout;

  public final TextInputEditText postcodeInput;

  public final TextInputLayout postcodeInputLayout;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneInputLayout;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final TextInputEditText websiteInput;

  public final TextInputLayout websiteInputLayout;

  public final TextInputEditText notesInput;

  public final TextInputLayout notesInputLayout;

  public final NestedScrollView contentScroll;

  /**
   * Amount, discount, tax, total and quantity are all TextInputEditText, so this class enforces no
   * numeric type; any parsing, and any working out of the total from the other values, is done by
   * callers.
   */
  public final TextInputEditText amountInput;

  public final TextInputLayout amountInputLayout;

  public final TextInputEditText discountInput;

  public final TextInputLayout discountInputLayout;

  public final TextInputEditText taxInput;

  public final TextInputLayout taxInputLayout;

  public final TextInputEditText totalInput;

  public final TextInputLayout totalInputLayout;

  public final TextInputEditText quantityInput;

  public final TextInputLayout quantityInputLayout;

  /**
   * currencySpinner is the second plain AppCompatSpinner and, unlike the other spinners, has no
   * label field of its own.
   */
  public final AppCompatSpinner currencySpinner;

  public final SearchableSpinner unitSpinner;

  public final AppCompatTextView unitLabel;

  public final SearchableSpinner statusSpinner;

  public final AppCompatTextView statusLabel;

  /**
   * ownerLabel and dateLabel are text views with no paired input or spinner.
   */
  public final AppCompatTextView ownerLabel;

  public final AppCompatTextView dateLabel;

  public final SearchableSpinner productSpinner;

  public final AppCompatTextView productLabel;

  /**
   * The start, end and reminder fields are text inputs, not date pickers, so any picker dialog has
   * to be attached by callers.
   */
  public final TextInputEditText startDateInput;

  public final TextInputLayout startDateInputLayout;

  public final TextInputEditText endDateInput;

  public final TextInputLayout endDateInputLayout;

  public final TextInputEditText reminderInput;

  public final TextInputLayout reminderInputLayout;

  public final TextInputEditText commentInput;

  public final TextInputLayout commentInputLayout;

  public final LinearLayout buttonRow;

  /**
   * All 57 views arrive by position and most share one of a few types, so swapping two
   * TextInputEditText or TextInputLayout arguments still compiles but puts a view in the wrong
   * field; the order here must match the field order used by every subclass.
   */
  protected SalesFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerTitle, AppCompatTextView headerSubtitle, AppCompatTextView headerStatus,
      TextInputEditText headerInput, TextInputLayout headerInputLayout,
      AppCompatTextView headerDateLabel, RadioButton typeRadioA, RadioButton typeRadioB,
      TextInputEditText customerInput, TextInputLayout customerInputLayout,
      TextInputEditText contactInput, TextInputLayout contactInputLayout,
      AppCompatSpinner regionSpinner, AppCompatTextView regionLabel, TextInputEditText addressInput,
      TextInputLayout addressInputLayout, TextInputEditText cityInput,
      TextInputLayout cityInputLayout, TextInputEditText postcodeInput,
      TextInputLayout postcodeInputLayout, TextInputEditText phoneInput,
      TextInputLayout phoneInputLayout, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, TextInputEditText websiteInput,
      TextInputLayout websiteInputLayout, TextInputEditText notesInput,
      TextInputLayout notesInputLayout, NestedScrollView contentScroll,
      TextInputEditText amountInput, TextInputLayout amountInputLayout,
      TextInputEditText discountInput, TextInputLayout discountInputLayout,
      TextInputEditText taxInput, TextInputLayout taxInputLayout, TextInputEditText totalInput,
      TextInputLayout totalInputLayout, TextInputEditText quantityInput,
      TextInputLayout quantityInputLayout, AppCompatSpinner currencySpinner,
      SearchableSpinner unitSpinner, AppCompatTextView unitLabel, SearchableSpinner statusSpinner,
      AppCompatTextView statusLabel, AppCompatTextView ownerLabel, AppCompatTextView dateLabel,
      SearchableSpinner productSpinner, AppCompatTextView productLabel,
      TextInputEditText startDateInput, TextInputLayout startDateInputLayout,
      TextInputEditText endDateInput, TextInputLayout endDateInputLayout,
      TextInputEditText reminderInput, TextInputLayout reminderInputLayout,
      TextInputEditText commentInput, TextInputLayout commentInputLayout, LinearLayout buttonRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerStatus = headerStatus;
    this.headerInput = headerInput;
    this.headerInputLayout = headerInputLayout;
    this.headerDateLabel = headerDateLabel;
    this.typeRadioA = typeRadioA;
    this.typeRadioB = typeRadioB;
    this.customerInput = customerInput;
    this.customerInputLayout = customerInputLayout;
    this.contactInput = contactInput;
    this.contactInputLayout = contactInputLayout;
    this.regionSpinner = regionSpinner;
    this.regionLabel = regionLabel;
    this.addressInput = addressInput;
    this.addressInputLayout = addressInputLayout;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.postcodeInput = postcodeInput;
    this.postcodeInputLayout = postcodeInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.websiteInput = websiteInput;
    this.websiteInputLayout = websiteInputLayout;
    this.notesInput = notesInput;
    this.notesInputLayout = notesInputLayout;
    this.contentScroll = contentScroll;
    this.amountInput = amountInput;
    this.amountInputLayout = amountInputLayout;
    this.discountInput = discountInput;
    this.discountInputLayout = discountInputLayout;
    this.taxInput = taxInput;
    this.taxInputLayout = taxInputLayout;
    this.totalInput = totalInput;
    this.totalInputLayout = totalInputLayout;
    this.quantityInput = quantityInput;
    this.quantityInputLayout = quantityInputLayout;
    this.currencySpinner = currencySpinner;
    this.unitSpinner = unitSpinner;
    this.unitLabel = unitLabel;
    this.statusSpinner = statusSpinner;
    this.statusLabel = statusLabel;
    this.ownerLabel = ownerLabel;
    this.dateLabel = dateLabel;
    this.productSpinner = productSpinner;
    this.productLabel = productLabel;
    this.startDateInput = startDateInput;
    this.startDateInputLayout = startDateInputLayout;
    this.endDateInput = endDateInput;
    this.endDateInputLayout = endDateInputLayout;
    this.reminderInput = reminderInput;
    this.reminderInputLayout = reminderInputLayout;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
    this.buttonRow = buttonRow;
  }
}
