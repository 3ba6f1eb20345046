/*
 * Exposes the views of a detail screen as public final fields. These are an included app bar
 * binding, a scroll container, a divider view and eighteen text views for titles, amounts,
 * customer and payment details. A subclass finds these in the inflated layout and passes them to
 * the protected constructor, which sets up the base binding first and then stores each view.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailContentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout rather than a plain view.
   * DetailToolbarBinding invalidates, checks and executes it together with its own state.
   */
  @NonNull
  public final AppBarBinding toolbarInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as plain View, so any view class placed in the layout fits here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView addressText;

  /**
   * Apart from the divider and the app bar include, this is the only field that is not a text
   * view.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView statusText;

  /**
   * The twenty-one view arguments must come in this exact order. The constructor calls super first
   * and then assigns every field without checking any of them for null.
   */
  protected DetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding toolbarInclude, TextView titleText, TextView subtitleText, TextView dateText,
      TextView amountText, TextView quantityText, TextView priceText, View divider,
      TextView totalText, TextView taxText, TextView discountText, TextView shippingText,
      TextView grandTotalText, TextView noteText, TextView customerText, TextView addressText,
      NestedScrollView scrollContainer, TextView phoneText, TextView emailText,
      TextView paymentText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.divider = divider;
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.grandTotalText = grandTotalText;
    this.noteText = noteText;
    this.customerText = customerText;
    this.addressText = addressText;
    this.scrollContainer = scrollContainer;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.paymentText = paymentText;
    this.statusText = statusText;
  }
}
