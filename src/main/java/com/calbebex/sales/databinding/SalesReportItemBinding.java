/*
 * Fills AbstractInfoBinding's fields for one sales report item from a thirteen-slot array built by
 * mapBindings. The root relative layout occupies slot 0 and is kept privately. An image view and
 * four linear layouts with their text views come from the id table in slots 1 to 12. The layout
 * holds no bound expressions, so the dirty flag is the only state: construction and invalidateAll
 * set it and request a rebind, and executeBindings clears it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class SalesReportItemBinding extends AbstractInfoBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;
    // view fields
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Each linear layout is followed by its text views. The first layout has one text view, in
        // slot 3, and the second, third and fourth layouts each have a title and a value in the
        // next two slots.
        viewIdMap.put(ResourceIds.ViewIds.salesReportImage, 1);
        viewIdMap.put(ResourceIds.ViewIds.salesReportFirstLayout, 2);
        viewIdMap.put(ResourceIds.ViewIds.salesReportFirstText, 3);
        viewIdMap.put(ResourceIds.ViewIds.salesReportSecondLayout, 4);
        viewIdMap.put(ResourceIds.ViewIds.salesReportSecondTitle, 5);
        viewIdMap.put(ResourceIds.ViewIds.salesReportSecondValue, 6);
        viewIdMap.put(ResourceIds.ViewIds.salesReportThirdLayout, 7);
        viewIdMap.put(ResourceIds.ViewIds.salesReportThirdTitle, 8);
        viewIdMap.put(ResourceIds.ViewIds.salesReportThirdValue, 9);
        viewIdMap.put(ResourceIds.ViewIds.salesReportFourthLayout, 10);
        viewIdMap.put(ResourceIds.ViewIds.salesReportFourthTitle, 11);
        viewIdMap.put(ResourceIds.ViewIds.salesReportFourthValue, 12);
    }

    public SalesReportItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, SalesReportItemBinding.includes, SalesReportItemBinding.viewIdMap));
    }

    private SalesReportItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments run in superclass parameter order, starting with the fourth layout's value and
        // title in slots 12 and 11. A changed slot number has to be updated both here and in the
        // table above.
        super(bindingComponent, view, 0, (TextView)array[12], (TextView)array[11], (LinearLayout)array[10], (TextView)array[3], (TextView)array[6], (TextView)array[5], (LinearLayout)array[4], (AppCompatImageView)array[1], (LinearLayout)array[2], (TextView)array[9], (TextView)array[8], (LinearLayout)array[7]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
