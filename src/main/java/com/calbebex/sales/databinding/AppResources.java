/*
 * A second AppResources, in another package, holding layout and view ids for shared layouts:
 * toolbar, empty and error states, and card, detail, list, login and summary views. Its
 * ResourceIds shares no name with app.resources.AppResources.ResourceIds, so importing the wrong
 * class fails to compile rather than picking a wrong id.
 */
package com.calbebex.sales.databinding;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    /**
     * Named Layouts, not LayoutIds as in app.resources.AppResources.
     */
    public static final class Layouts {
        private Layouts() {}
        /**
         * The empty, error and sync-now views are three separate layouts.
         */
        public static final int layout_empty_view = R.layout.layout_empty_view;
        public static final int layout_something_went_wrong = R.layout.layout_something_went_wrong;
        public static final int layout_sync_now_view = R.layout.layout_sync_now_view;
        public static final int toolbar = R.layout.toolbar;
    }

    /**
     * Ids with the same suffix under different prefixes, such as card_footer, detail_footer,
     * summary_footer and text_footer, are distinct views.
     */
    public static final class ResourceIds {
        private ResourceIds() {}
        public static final int appbar = R.id.appbar;
        public static final int card_footer = R.id.card_footer;
        public static final int card_header = R.id.card_header;
        public static final int detail_footer = R.id.detail_footer;
        public static final int detail_icon = R.id.detail_icon;
        public static final int detail_subtitle = R.id.detail_subtitle;
        public static final int detail_text = R.id.detail_text;
        public static final int detail_title = R.id.detail_title;
        public static final int detail_value = R.id.detail_value;
        /**
         * The item_top_* and item_bottom_* ids come in matching row, label and value triples.
         */
        public static final int item_bottom_label = R.id.item_bottom_label;
        public static final int item_bottom_row = R.id.item_bottom_row;
        public static final int item_bottom_value = R.id.item_bottom_value;
        public static final int item_top_label = R.id.item_top_label;
        public static final int item_top_row = R.id.item_top_row;
        public static final int item_top_value = R.id.item_top_value;
        /**
         * list_first_* and list_second_* each have a section, list and progress id. list_second
         * and list_third have title ids while list_first has none, and list_third has no list or
         * progress id.
         */
        public static final int list_first_list = R.id.list_first_list;
        public static final int list_first_progress = R.id.list_first_progress;
        public static final int list_first_section = R.id.list_first_section;
        public static final int list_primary_button = R.id.list_primary_button;
        public static final int list_scroll = R.id.list_scroll;
        public static final int list_second_list = R.id.list_second_list;
        public static final int list_second_progress = R.id.list_second_progress;
        public static final int list_second_section = R.id.list_second_section;
        public static final int list_second_title = R.id.list_second_title;
        public static final int list_secondary_button = R.id.list_secondary_button;
        public static final int list_subtitle = R.id.list_subtitle;
        public static final int list_third_section = R.id.list_third_section;
        public static final int list_third_title = R.id.list_third_title;
        public static final int list_title = R.id.list_title;
        /**
         * The three login ids are the name field, the email field and the save button.
         */
        public static final int login_email_field = R.id.login_email_field;
        public static final int login_name_field = R.id.login_name_field;
        public static final int login_save_button = R.id.login_save_button;
        /**
         * The summary_details label, note and value ids are separate from summary_details itself.
         */
        public static final int summary_details = R.id.summary_details;
        public static final int summary_details_label = R.id.summary_details_label;
        public static final int summary_details_note = R.id.summary_details_note;
        public static final int summary_details_value = R.id.summary_details_value;
        public static final int summary_divider = R.id.summary_divider;
        public static final int summary_footer = R.id.summary_footer;
        public static final int summary_footer_text = R.id.summary_footer_text;
        public static final int summary_header = R.id.summary_header;
        public static final int summary_image = R.id.summary_image;
        public static final int summary_scroll = R.id.summary_scroll;
        public static final int summary_scroll_subtitle = R.id.summary_scroll_subtitle;
        public static final int summary_scroll_title = R.id.summary_scroll_title;
        public static final int tab_layout = R.id.tab_layout;
        public static final int tabbed_toolbar = R.id.tabbed_toolbar;
        public static final int text_capital = R.id.text_capital;
        public static final int text_footer = R.id.text_footer;
        public static final int text_title = R.id.text_title;
        public static final int view_pager = R.id.view_pager;
    }
}
