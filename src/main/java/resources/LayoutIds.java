/*
 * Layout ids: sales_card, toolbar_list and toolbar_pager hold activity layouts with other names,
 * so each name stands for the layout shown beside it.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class LayoutIds {
    private LayoutIds() {}
    public static final int activity_outstanding_report = R.layout.activity_outstanding_report;
    public static final int sales_card = R.layout.activity_punch_in;
    public static final int toolbar_list = R.layout.activity_dispatch_product_list;
    public static final int toolbar_pager = R.layout.activity_quotation_all_details;
}
