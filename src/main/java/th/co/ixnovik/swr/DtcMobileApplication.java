/*
 * Holds the process-wide Context in a static field for code that has none, and starts Firebase
 * when the app process is created.
 */
package th.co.ixnovik.swr;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

public class DtcMobileApplication extends Application {

    private static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here first so getAppContext works before onCreate; onCreate then swaps in the
        // application context.
        context = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
    }

    public static Context getAppContext() {
        return context;
    }
}
