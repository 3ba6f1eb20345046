package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for two cards, each with a section, a title and a value, plus a footer text. A and B stand
 * for the first and second card throughout.
 */
public abstract class DetailCardsBinding extends ViewDataBinding {

    public final AppCompatTextView titleA;

    public final AppCompatTextView titleB;

    public final LinearLayout sectionA;

    public final AppCompatTextView valueA;

    public final LinearLayout sectionB;

    public final AppCompatTextView valueB;

    public final RelativeLayout cardOne;

    public final RelativeLayout cardTwo;

    public final AppCompatTextView footerText;

    /**
     * @param bindingComponent alias for transformation types
     * @param rootView the top most view in this instance
     * @param fieldCount number of binding fields
     * @param titleA Matched view
     * @param titleB Matched view
     * @param sectionA Matched view
     * @param valueA Matched view
     * @param sectionB Matched view
     * @param valueB Matched view
     * @param cardOne Matched view
     * @param cardTwo Matched view
     * @param footerText Matched view
     */
    protected DetailCardsBinding(Object bindingComponent, View rootView, int fieldCount, AppCompatTextView titleA, AppCompatTextView titleB, LinearLayout sectionA, AppCompatTextView valueA, LinearLayout sectionB, AppCompatTextView valueB, RelativeLayout cardOne, RelativeLayout cardTwo, AppCompatTextView footerText) {
        // Six AppCompatTextView and two each of LinearLayout and RelativeLayout arrive
        // positionally. A swap within one type compiles silently.
        super(bindingComponent, rootView, fieldCount);
        this.titleA = titleA;
        this.titleB = titleB;
        this.sectionA = sectionA;
        this.valueA = valueA;
        this.sectionB = sectionB;
        this.valueB = valueB;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.footerText = footerText;
    }
}
