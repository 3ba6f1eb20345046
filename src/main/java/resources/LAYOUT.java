/*
 * Row layout ids for the log, product and report lists, each equal to the R.layout entry beside
 * it.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class LAYOUT {
    private LAYOUT() {}
    public static final int logItem = R.layout.row_quotation_log;
    public static final int productItem = R.layout.row_quotation_product_detail;
    public static final int reportItem = R.layout.row_report_list_view;
}
