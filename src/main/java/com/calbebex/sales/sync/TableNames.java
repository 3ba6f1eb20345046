/*
 * Two fixed lists of server table names, kept as public static arrays with no logic of their own.
 */
package com.calbebex.sales.sync;

public class TableNames {

    /**
     * Thirty table names in a fixed order. The trailing comma after the last entry is valid in a
     * Java array initializer.
     */
    public static final String[] allTables = {
            "company",
            "staff",
            "account",
            "account_contacts",
            "expense",
            "expense_to_staff",
            "product",
            "product_category",
            "product_image",
            "news",
            "news_attachment",
            "ordertab",
            "order_product",
            "order_delivery",
            "order_delivery_product",
            "account_group",
            "account_group_to_product_rate",
            "staff_visit",
            "visit_feedback_type",
            "payment_type",
            "payment_collection",
            "area",
            "staff_area",
            "task",
            "task_type",
            "quotation",
            "quotation_product",
            "transport",
            "log",
            "company_settings",
    };

    /**
     * Twenty names, and not a subset of allTables. It adds account_notes and terms, and leaves out
     * tables such as news, ordertab, the order and quotation tables, expense_to_staff and log.
     */
    public static final String[] uploadTables = {
            "company",
            "staff",
            "area",
            "staff_area",
            "account",
            "account_contacts",
            "account_notes",
            "account_group",
            "account_group_to_product_rate",
            "expense",
            "product_category",
            "product",
            "product_image",
            "payment_type",
            "visit_feedback_type",
            "task",
            "task_type",
            "transport",
            "terms",
            "company_settings"
    };
}
