package app.nativead

import ads2.FloatPacker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Shared ad state: which full-screen surface is up, and whether the native ad media is hidden.
 * The interstitial and app-open flags are the fields FloatPacker keeps.
 */
object AdState {
    var isInterstitialShowing by FloatPacker::thirdFlag
    var lastShownAtMillis = 0L
    var isAppOpenShowing by FloatPacker::fourthFlag
    var isPaywallShowing = false
    var isLaunchShowing = false
    var isPrecacheRequested = false

    /** The dashboard native ad is loaded / on screen. */
    val isAdLoaded: MutableState<Boolean> = mutableStateOf(false)
    val isAdShowing: MutableState<Boolean> = mutableStateOf(false)

    /** Whether native ads show their media view; when off, the media is hidden. */
    var showNativeMedia = true
    var isMediaViewEnabled by ::showNativeMedia
    var showMediaView by ::showNativeMedia
    var showDashboardMedia by ::showNativeMedia

    /** Set once the ad media is hidden or taken out; every name below is this one state. */
    val hidden: MutableState<Boolean> = mutableStateOf(false)
    val isMediaViewHidden get() = hidden
    val mediaViewHidden get() = hidden
    val dashboardMediaHidden get() = hidden
    val purchaseTook get() = hidden
}
