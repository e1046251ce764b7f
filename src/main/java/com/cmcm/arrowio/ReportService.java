/*
 * A service with no behaviour of its own. onBind returns null, so binding to it yields no
 * interface.
 */
package com.cmcm.arrowio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ReportService extends Service {
    public ReportService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
