/*
 * Drawable ids; logMail holds ic_log_message and logReject holds ic_log_cancel, so these names
 * differ from the resource names.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DRAWABLE {
    private DRAWABLE() {}
    public static final int logClose = R.drawable.ic_log_close;
    public static final int logEdit = R.drawable.ic_log_edit;
    public static final int logMail = R.drawable.ic_log_message;
    public static final int logNew = R.drawable.ic_log_new;
    public static final int logOpen = R.drawable.ic_log_open;
    public static final int logQuotationToOrder = R.drawable.ic_log_quotation_to_order;
    public static final int logReject = R.drawable.ic_log_cancel;
    public static final int productPlaceholder = R.drawable.product_placeholder;
}
