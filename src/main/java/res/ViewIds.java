/*
 * The names differ from the ids they hold: call_button holds the scaffold's back icon id and
 * sms_button its close icon id, so each button is looked up under the scaffold view id shown
 * beside it.
 */
package res;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ViewIds {
    private ViewIds() {}
    public static final int call_button = R.id.main_scaffold_back_icon;
    public static final int convert_button = R.id.main_scaffold_action_button;
    public static final int edit_button = R.id.main_scaffold_edit_icon;
    public static final int email_button = R.id.main_scaffold_share_icon;
    public static final int fab = R.id.main_scaffold_floating_button;
    public static final int geo_tag_button = R.id.main_scaffold_more_icon;
    public static final int simpleTextView = R.id.simple_text_view;
    public static final int sms_button = R.id.main_scaffold_close_icon;
}
