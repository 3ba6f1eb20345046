package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ArrayIds {
    private ArrayIds() {}
    public static final int order_status = R.array.order_status;
    public static final int payment_mode = R.array.payment_mode;
    public static final int quotation_status = R.array.quotation_status;
    public static final int service_request_status = R.array.service_request_status;
    public static final int service_status = R.array.service_status;
    public static final int service_type = R.array.service_type;
}
