/*
 * Holds the views of a list screen as public final fields: twelve text views for headings, contact
 * details and totals, plus a RecyclerView for the items. A subclass finds them in its layout and
 * passes them in parameter order to the protected constructor. The constructor sets up the base
 * binding before storing them.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  /**
   * The only non-text view. Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView footerText;

  /**
   * Argument order decides the field. The itemList argument sits between addressText and
   * countText.
   */
  protected ListContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView dateText, TextView statusText,
      TextView nameText, TextView emailText, TextView phoneText, TextView addressText,
      RecyclerView itemList, TextView countText, TextView totalText, TextView taxText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.itemList = itemList;
    this.countText = countText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.footerText = footerText;
  }
}
