/*
 * Explains the permissions before LoginActivity asks for them. Its continue button is the only way
 * out, and LoginActivity retries the login whatever this screen returns.
 */
package com.calbebex.sales.ui;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PermissionDetailActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPermissionDetail);
        findViewById(ResourceIds.permissionContinueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 equals RESULT_CANCELED; LoginActivity's branch for request 123 ignores the
                // result code.
                setResult(0);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored; the screen is left only through its button.
    }
}
