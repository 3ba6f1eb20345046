/*
 * Static helper, with no instances, that recolours a menu's item icons in place.
 */
package com.calbebex.sales.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

/** Menu helpers shared by the list pages. */
public final class MenuUtils {
    private MenuUtils() {}

    /** Tints the icon of every item of the menu with the given colour. */
    public static void tintMenuIcons(Context context, Menu menu, int color) {
        // Only the menu's top-level items are walked: icons of submenu items keep their colour,
        // and items without an icon are skipped.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same icon resource; wrap lets DrawableCompat tint it on every API
                // level.
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                item.setIcon(icon);
            }
        }
    }
}
