/*
 * Holds public final references to the views of a form as public fields: a title text, two radio
 * buttons named cformYes and cformNo, a NestedScrollView, and ten pairs of a TextInputEditText
 * with its TextInputLayout. The pairs are named hmc, vmc, cnc, other, pan, toolPresetter, cmm,
 * shrinkFit, pg and gst. A subclass resolves the views and passes them to the constructor, which
 * forwards the first three arguments to ViewDataBinding and stores each view in the field of the
 * same name.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormContentBinding extends ViewDataBinding {

    /**
     * The parameter order differs from the field order below: titleText comes first here, and
     * scrollView sits between the other and pan pairs, so a subclass must follow this list, not
     * the fields. Each input parameter is followed directly by the layout parameter with the same
     * prefix. Many share a type, so swapping two inputs or two layouts still compiles but puts the
     * wrong view in a field.
     */
    protected FormContentBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatTextView titleText,
                                 RadioButton cformYes,
                                 RadioButton cformNo,
                                 TextInputEditText hmcInput,
                                 TextInputLayout hmcLayout,
                                 TextInputEditText vmcInput,
                                 TextInputLayout vmcLayout,
                                 TextInputEditText cncInput,
                                 TextInputLayout cncLayout,
                                 TextInputEditText otherInput,
                                 TextInputLayout otherLayout,
                                 NestedScrollView scrollView,
                                 TextInputEditText panInput,
                                 TextInputLayout panLayout,
                                 TextInputEditText toolPresetterInput,
                                 TextInputLayout toolPresetterLayout,
                                 TextInputEditText cmmInput,
                                 TextInputLayout cmmLayout,
                                 TextInputEditText shrinkFitInput,
                                 TextInputLayout shrinkFitLayout,
                                 TextInputEditText pgInput,
                                 TextInputLayout pgLayout,
                                 TextInputEditText gstInput,
                                 TextInputLayout gstLayout) {
        // Each assignment stores the argument as given, without a null check. Because the fields
        // are final, whatever is passed stays for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.cformYes = cformYes;
        this.cformNo = cformNo;
        this.hmcInput = hmcInput;
        this.hmcLayout = hmcLayout;
        this.vmcInput = vmcInput;
        this.vmcLayout = vmcLayout;
        this.cncInput = cncInput;
        this.cncLayout = cncLayout;
        this.otherInput = otherInput;
        this.otherLayout = otherLayout;
        this.scrollView = scrollView;
        this.panInput = panInput;
        this.panLayout = panLayout;
        this.toolPresetterInput = toolPresetterInput;
        this.toolPresetterLayout = toolPresetterLayout;
        this.cmmInput = cmmInput;
        this.cmmLayout = cmmLayout;
        this.shrinkFitInput = shrinkFitInput;
        this.shrinkFitLayout = shrinkFitLayout;
        this.pgInput = pgInput;
        this.pgLayout = pgLayout;
        this.gstInput = gstInput;
        this.gstLayout = gstLayout;
    }

    /**
     * Fields are grouped in input and layout pairs by prefix. Their order here has no effect,
     * since the constructor assigns each one by name.
     */
    public final TextInputEditText hmcInput;
    public final TextInputLayout hmcLayout;

    public final TextInputEditText vmcInput;
    public final TextInputLayout vmcLayout;

    public final TextInputEditText cncInput;
    public final TextInputLayout cncLayout;

    public final TextInputEditText otherInput;
    public final TextInputLayout otherLayout;

    public final NestedScrollView scrollView;

    public final TextInputEditText panInput;
    public final TextInputLayout panLayout;

    public final TextInputEditText toolPresetterInput;
    public final TextInputLayout toolPresetterLayout;

    public final TextInputEditText cmmInput;
    public final TextInputLayout cmmLayout;

    public final TextInputEditText shrinkFitInput;
    public final TextInputLayout shrinkFitLayout;

    public final TextInputEditText pgInput;
    public final TextInputLayout pgLayout;

    public final TextInputEditText gstInput;
    public final TextInputLayout gstLayout;

    public final RadioButton cformYes;
    public final RadioButton cformNo;

    public final AppCompatTextView titleText;
}
