/*
 * Lets the system bind to a single SalesSyncAdapter that all instances of this service share; the
 * first onCreate builds it under a lock.
 */
package com.calbebex.sales.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {

    private static SalesSyncAdapter syncAdapter;
    private static final Object syncAdapterLock = new Object();

    @Override
    public IBinder onBind(Intent intent) {
        // The service lifecycle runs onCreate before onBind, so the adapter exists by this point.
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        synchronized (syncAdapterLock) {
            if (syncAdapter == null)
                syncAdapter = new SalesSyncAdapter(getApplicationContext(), true);
        }
    }

}
