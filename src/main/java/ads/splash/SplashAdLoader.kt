/*
 * Shows a loaded splash ad by adding a new RelativeLayout to the activity's content view and
 * passing that layout to the ad's splash handler.
 */
package ads.splash

import adloader.AdLoaderBase
import adsupport.AdRequestParams
import adsupport.SplashAdHolder
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

class SplashAdLoader(
    listener: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    params: AdRequestParams
) : AdLoaderBase(listener, params) {

    override fun showAd(context: Context) {
        // The context must be an Activity, because the container is attached to its window; any
        // other Context throws ClassCastException.
        val activity = context as Activity
        // Returns without adding anything when no splash ad holder is set.
        val splashAd = splashAdHolder as SplashAdHolder? ?: return
        val container = RelativeLayout(activity)
        // Adding the container to android.R.id.content places the ad over the activity's current
        // layout.
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(container)
        splashAd.splashHandler?.show(container)
    }
}
