package com.calbebex.sales.ui;

import app.resources.LayoutIds;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.databinding.DrawerLayoutBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The main screen: the navigation drawer that hosts the app's pages.
 */
public class NavigationActivity extends AppCompatActivity {

    DrawerLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_NAVIGATION);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
