/*
 * Integer constants with a private constructor, so the class is never instantiated; each name
 * holds the same value as the R.string entry beside it.
 */
package res;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringResources {
    private StringResources() {}
    public static final int cancel = R.string.cancel;
    public static final int forceLogoutMessage = R.string.force_logout_message;
    public static final int locationSettingsMessage = R.string.location_settings_message;
    public static final int locationSettingsTitle = R.string.location_settings_title;
    public static final int settingsAction = R.string.settings_action;
    public static final int wifiSnackbarMessage = R.string.wifi_snackbar_message;
}
