/*
 * App-wide setup runs before any screen. Loading the class turns on AppCompat vector drawables
 * from resources. attachBaseContext installs MultiDex, and onCreate registers a ViewPump
 * interceptor that applies a default Calligraphy font to inflated views.
 */
package com.calbebex.sales.app;

import resources.AppAttrs;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class CALBEBEXApplication extends Application {

    static {
        // The static block runs at class load, before any activity inflates views that use vector
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes from secondary dex files are loadable
        // by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The font path is relative to the app's assets, and setFontAttrId names the view
        // attribute that can override it per view.
        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(
                                new CalligraphyInterceptor(
                                        new CalligraphyConfig.Builder()
                                                .setDefaultFontPath(
                                                        "fonts/brandon_medium.otf")
                                                .setFontAttrId(AppAttrs.fontAttrId)
                                                .build()))
                        .build());

    }
}
