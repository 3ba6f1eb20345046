package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ArrayIds {
    private ArrayIds() {}
    public static final int order_statuses = R.array.order_statuses;
    public static final int quotationStatuses = R.array.quotation_statuses;
}
