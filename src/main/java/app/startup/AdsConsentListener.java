/*
 * Logs, under "Task_LOG", how many adapters the MobileAds initialization status reports once
 * initialization completes.
 */
package app.startup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.util.DebugLog;

public final /* synthetic */ class AdsConsentListener implements OnInitializationCompleteListener {
    @Override
    public final /* synthetic */ void onInitializationComplete(InitializationStatus initializationStatus) {
        // The count is the size of the adapter status map, taken once at completion.
        DebugLog.write("Task_LOG", "MobileAds initialized after consent: " + initializationStatus.getAdapterStatusMap().size() + " adapters");
    }
}
