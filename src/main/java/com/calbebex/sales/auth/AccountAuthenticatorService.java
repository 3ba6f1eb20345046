package com.calbebex.sales.auth;

import account.SalesAccountAuthenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A bound Service that instantiates the authenticator
 * when started.
 */
public class AccountAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns the binder of a new authenticator created for this service.
        return new SalesAccountAuthenticator(this).getIBinder();
    }
}
