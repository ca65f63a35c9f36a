package ads

import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import androidx.compose.ui.input.key.key
import android.view.KeyEvent
// import com.google.android.gms.ads.MobileAds
// import com.google.android.gms.ads.VersionInfo

object AdsVersionUtils {

    // The key code sits in the upper 32 bits of the packed key value.
    fun isKeyCode(value: Int, event: KeyEvent): Boolean {
        // Example: a packed key whose upper half holds 66 matches value 66; the lower half is
        // ignored.
        return (ComposeKeyEvent(event).key.keyCode shr 32).toInt() == value
    }

    // Checks that the Mobile Ads SDK version is at least 1.2.0.
    fun isVersionAtLeast120(): Boolean {
        // val current: VersionInfo = MobileAds.getVersion()
        // Any major version above 1 passes regardless of minor and micro.
        // return current.majorVersion > 1 ||
        //         current.majorVersion == 1 && current.minorVersion > 2 ||
        //         current.majorVersion == 1 && current.minorVersion == 2 &&
        //         current.microVersion >= 0
        throw UnsupportedOperationException("waits for the ad SDK: not in the build")
    }
}
