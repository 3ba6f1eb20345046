/*
 * Binds a sales summary screen of 48 slots: a scroll view root at 0, a content layout at 1 hosting
 * 25 included line layouts at slots 2 to 26, and 21 text views found by id at slots 27 to 47. The
 * text views go to DetailListBinding through its constructor, while the scroll view, content
 * layout and every line binding stay in private fields here. Each of invalidateAll,
 * hasPendingBindings and executeBindings first handles this binding's own dirtyFlags and then
 * walks the 25 line bindings in numeric order.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SalesSummaryBinding extends DetailListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Kept privately and used only in the constructor to clear its tag; DetailListBinding does not
     * receive it.
     */
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    /**
     * One private field per included line layout, named after its slot: divider2 holds
     * bindings[2], up to divider26 for bindings[26]. Declaration order is mixed, but each is final
     * and so must be assigned in the constructor.
     */
    private final SingleViewBinding divider2;
    private final SingleViewBinding divider11;
    private final SingleViewBinding divider12;
    private final SingleViewBinding divider13;
    private final SingleViewBinding divider14;
    private final SingleViewBinding divider15;
    private final SingleViewBinding divider16;
    private final SingleViewBinding divider17;
    private final SingleViewBinding divider18;
    private final SingleViewBinding divider19;
    private final SingleViewBinding divider20;
    private final SingleViewBinding divider3;
    private final SingleViewBinding divider21;
    private final SingleViewBinding divider22;
    private final SingleViewBinding divider23;
    private final SingleViewBinding divider25;
    private final SingleViewBinding divider24;
    private final SingleViewBinding divider26;
    private final SingleViewBinding divider4;
    private final SingleViewBinding divider5;
    private final SingleViewBinding divider6;
    private final SingleViewBinding divider7;
    private final SingleViewBinding divider8;
    private final SingleViewBinding divider9;
    private final SingleViewBinding divider10;
    /**
     * -1 sets every bit, so the binding counts as pending from the start; the constructor's
     * invalidateAll overwrites it with 0x1L.
     */
    private long dirtyFlags = -1;

    public SalesSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 48 is the array size: slots 0 and 1 for the two containers, 2 to 26 for the includes and
        // 27 to 47 for views found by id, so the highest index used is 47.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, includes, viewIdMap));
    }

    static {
        // The three parallel arrays must stay the same length, 25 here: entry i says the include
        // named tempIncludes[i] fills slot tempIndexes[i] and is inflated from tempLayouts[i].
        // Adding a line means growing all three arrays, the 48 in both places, and the fields and
        // forwarding calls below.
        String[] tempIncludes = new String[]{"view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line", "view_horizontal_line"};
        int[] tempIndexes = new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26};
        int[] tempLayouts = new int[]{R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line, R.layout.view_horizontal_line};
        // Same size as mapBindings uses; IncludedLayouts is indexed by the slot of the hosting
        // view.
        includes = new ViewDataBinding.IncludedLayouts(48);
        // All 25 includes are children of the view at slot 1, contentLayout, not of the root.
        includes.setIncludes(1, tempIncludes, tempIndexes, tempLayouts);

        // Ids map to slots 27 to 47; for example R.id.cashier goes to bindings[27], which the
        // constructor passes as the twelfth argument to DetailListBinding.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.cashier, 27);
        viewIdMap.put(R.id.totalSalesValue, 28);
        viewIdMap.put(R.id.cashValue, 29);
        viewIdMap.put(R.id.cashTextView, 30);
        viewIdMap.put(R.id.electronicInvoiceValue, 31);
        viewIdMap.put(R.id.electronicInvoiceTextView, 32);
        viewIdMap.put(R.id.deletedOrdersValue, 33);
        viewIdMap.put(R.id.deletedOrdersTextView, 34);
        viewIdMap.put(R.id.deletedOrdersNumberTextView, 35);
        viewIdMap.put(R.id.totalSalesNumber, 36);
        viewIdMap.put(R.id.cardValue, 37);
        viewIdMap.put(R.id.totalSalesNumberText, 38);
        viewIdMap.put(R.id.cancelledOrdersValue, 39);
        viewIdMap.put(R.id.cancelledOrdersText, 40);
        viewIdMap.put(R.id.canceledOrdersNumberTextView, 41);
        viewIdMap.put(R.id.canceledOrdersNumberText, 42);
        viewIdMap.put(R.id.totalSalesTypeTextView, 43);
        viewIdMap.put(R.id.failedOrdersText, 44);
        viewIdMap.put(R.id.electronicInvoiceNumberTextView, 45);
        viewIdMap.put(R.id.cardNumberTextView, 46);
        viewIdMap.put(R.id.cardTextView, 47);
    }

    /**
     * No variables feed any view here, so the pass has nothing of its own to write.
     */
    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before the children run, so an invalidateAll that
        // lands mid-pass leaves it set and triggers another pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Forwards the pass to each line binding in slot order, 2 through 26; each of the 25
        // fields needs a call here, or that line would not refresh through this parent.
        ViewDataBinding.executeBindingsOn(divider2);
        ViewDataBinding.executeBindingsOn(divider3);
        ViewDataBinding.executeBindingsOn(divider4);
        ViewDataBinding.executeBindingsOn(divider5);
        ViewDataBinding.executeBindingsOn(divider6);
        ViewDataBinding.executeBindingsOn(divider7);
        ViewDataBinding.executeBindingsOn(divider8);
        ViewDataBinding.executeBindingsOn(divider9);
        ViewDataBinding.executeBindingsOn(divider10);
        ViewDataBinding.executeBindingsOn(divider11);
        ViewDataBinding.executeBindingsOn(divider12);
        ViewDataBinding.executeBindingsOn(divider13);
        ViewDataBinding.executeBindingsOn(divider14);
        ViewDataBinding.executeBindingsOn(divider15);
        ViewDataBinding.executeBindingsOn(divider16);
        ViewDataBinding.executeBindingsOn(divider17);
        ViewDataBinding.executeBindingsOn(divider18);
        ViewDataBinding.executeBindingsOn(divider19);
        ViewDataBinding.executeBindingsOn(divider20);
        ViewDataBinding.executeBindingsOn(divider21);
        ViewDataBinding.executeBindingsOn(divider22);
        ViewDataBinding.executeBindingsOn(divider23);
        ViewDataBinding.executeBindingsOn(divider24);
        ViewDataBinding.executeBindingsOn(divider25);
        ViewDataBinding.executeBindingsOn(divider26);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding is dirty or any line binding is; it stops at the
        // first dirty child, so later children are not consulted once one answers true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (divider2.hasPendingBindings()) {
            return true;
        }
        if (divider3.hasPendingBindings()) {
            return true;
        }
        if (divider4.hasPendingBindings()) {
            return true;
        }
        if (divider5.hasPendingBindings()) {
            return true;
        }
        if (divider6.hasPendingBindings()) {
            return true;
        }
        if (divider7.hasPendingBindings()) {
            return true;
        }
        if (divider8.hasPendingBindings()) {
            return true;
        }
        if (divider9.hasPendingBindings()) {
            return true;
        }
        if (divider10.hasPendingBindings()) {
            return true;
        }
        if (divider11.hasPendingBindings()) {
            return true;
        }
        if (divider12.hasPendingBindings()) {
            return true;
        }
        if (divider13.hasPendingBindings()) {
            return true;
        }
        if (divider14.hasPendingBindings()) {
            return true;
        }
        if (divider15.hasPendingBindings()) {
            return true;
        }
        if (divider16.hasPendingBindings()) {
            return true;
        }
        if (divider17.hasPendingBindings()) {
            return true;
        }
        if (divider18.hasPendingBindings()) {
            return true;
        }
        if (divider19.hasPendingBindings()) {
            return true;
        }
        if (divider20.hasPendingBindings()) {
            return true;
        }
        if (divider21.hasPendingBindings()) {
            return true;
        }
        if (divider22.hasPendingBindings()) {
            return true;
        }
        if (divider23.hasPendingBindings()) {
            return true;
        }
        if (divider24.hasPendingBindings()) {
            return true;
        }
        if (divider25.hasPendingBindings()) {
            return true;
        }
        if (divider26.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all 25 line bindings are clean.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty; the value is read nowhere but the != 0
            // test in hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        // Every line binding is invalidated before requestRebind, so the single scheduled pass
        // through executeBindings refreshes them too.
        divider2.invalidateAll();
        divider3.invalidateAll();
        divider4.invalidateAll();
        divider5.invalidateAll();
        divider6.invalidateAll();
        divider7.invalidateAll();
        divider8.invalidateAll();
        divider9.invalidateAll();
        divider10.invalidateAll();
        divider11.invalidateAll();
        divider12.invalidateAll();
        divider13.invalidateAll();
        divider14.invalidateAll();
        divider15.invalidateAll();
        divider16.invalidateAll();
        divider17.invalidateAll();
        divider18.invalidateAll();
        divider19.invalidateAll();
        divider20.invalidateAll();
        divider21.invalidateAll();
        divider22.invalidateAll();
        divider23.invalidateAll();
        divider24.invalidateAll();
        divider25.invalidateAll();
        divider26.invalidateAll();
        // Schedules the pending pass instead of running it now, so several invalidations before it
        // runs collapse into one pass.
        requestRebind();
    }

    /**
     * Called only from the public constructor with the array mapBindings built, so every index
     * read below must stay within its 48 slots.
     */
    private SalesSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 text views are cast in DetailListBinding's parameter order, not slot order:
        // bindings[34] comes first and bindings[32] last. Each cast must match the widget type in
        // the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]);

        // Slots 0 and 1 are the containers this class keeps for itself; clearing their tags
        // removes the markers mapBindings used to index them.
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        // Each included line binding is stored, then linked to this binding as its containing
        // binding; pairs can come in any order as long as all 25 are done before the invalidateAll
        // below.
        divider2 = (SingleViewBinding) bindings[2];
        setContainedBinding(divider2);
        divider11 = (SingleViewBinding) bindings[11];
        setContainedBinding(divider11);
        divider12 = (SingleViewBinding) bindings[12];
        setContainedBinding(divider12);
        divider13 = (SingleViewBinding) bindings[13];
        setContainedBinding(divider13);
        divider14 = (SingleViewBinding) bindings[14];
        setContainedBinding(divider14);
        divider15 = (SingleViewBinding) bindings[15];
        setContainedBinding(divider15);
        divider16 = (SingleViewBinding) bindings[16];
        setContainedBinding(divider16);
        divider17 = (SingleViewBinding) bindings[17];
        setContainedBinding(divider17);
        divider18 = (SingleViewBinding) bindings[18];
        setContainedBinding(divider18);
        divider19 = (SingleViewBinding) bindings[19];
        setContainedBinding(divider19);
        divider20 = (SingleViewBinding) bindings[20];
        setContainedBinding(divider20);
        divider3 = (SingleViewBinding) bindings[3];
        setContainedBinding(divider3);
        divider21 = (SingleViewBinding) bindings[21];
        setContainedBinding(divider21);
        divider22 = (SingleViewBinding) bindings[22];
        setContainedBinding(divider22);
        divider23 = (SingleViewBinding) bindings[23];
        setContainedBinding(divider23);
        divider25 = (SingleViewBinding) bindings[25];
        setContainedBinding(divider25);
        divider24 = (SingleViewBinding) bindings[24];
        setContainedBinding(divider24);
        divider26 = (SingleViewBinding) bindings[26];
        setContainedBinding(divider26);
        divider4 = (SingleViewBinding) bindings[4];
        setContainedBinding(divider4);
        divider5 = (SingleViewBinding) bindings[5];
        setContainedBinding(divider5);
        divider6 = (SingleViewBinding) bindings[6];
        setContainedBinding(divider6);
        divider7 = (SingleViewBinding) bindings[7];
        setContainedBinding(divider7);
        divider8 = (SingleViewBinding) bindings[8];
        setContainedBinding(divider8);
        divider9 = (SingleViewBinding) bindings[9];
        setContainedBinding(divider9);
        divider10 = (SingleViewBinding) bindings[10];
        setContainedBinding(divider10);
        // Makes the binding retrievable from the root view.
        setRootTag(root);
        // Marks this binding and every line dirty and schedules the first pass.
        invalidateAll();
    }
}
