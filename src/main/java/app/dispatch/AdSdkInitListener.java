/*
 * Bridges two callback interfaces. The five-int check passes its arguments unchanged to one static
 * helper. The AppLovin initialization callback writes a debug line and an ANR log entry, and it
 * never reads the configuration it receives.
 */
package app.dispatch;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.util.AnrLog;
import app.util.DebugLog;

import yads.kg2;
import yads.mg2;

public final class AdSdkInitListener implements kg2, AppLovinSdk.SdkInitializationListener {
    @Override // yads.kg2
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return mg2.b(i, i2, i3, i4, i5);
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        DebugLog.write("Applovin_SDK", "Applovin init Successfully");
        AnrLog.logAnr("AppLovin SDK initialized (explicit, provider removed)");
    }
}
