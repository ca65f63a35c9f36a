/*
 * Shows the in-app interstitial held in InterstitialAdManager.loadedAd. After a 100 ms pause it
 * closes the exit dialog on the main thread. Unless flagE is set, it attaches an
 * InterstitialFullScreenCallback and then schedules the show on a separate coroutine, so this
 * function returns before the ad appears. It closes the dialog again once the show is scheduled.
 */
package ads.interstitial

import dialogs.ExitDialogHolder
import ads2.FloatPacker
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun runInterstitial(activity: ComponentActivity, adCalledFrom: String, callback: CompletionAdListener, adUnitId:
String?) {
    delay(100)
    withContext(Dispatchers.Main){


        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }


        if(FloatPacker.flagE){
            //ignore
        }else{
            InterstitialAdManager.loadedAd?.adUnitId
            //listeners
            InterstitialAdManager.loadedAd?.fullScreenContentCallback = InterstitialFullScreenCallback(activity, callback,
                adUnitId, adCalledFrom
            )
            //show
            CoroutineScope(Dispatchers.IO).launch {
                delay(100)
                withContext(Dispatchers.Main){

                    FloatPacker.flagD = true
                    // If loadedAd is null by now, every call here is skipped and the listener is
                    // never notified.
                    InterstitialAdManager.loadedAd?.setImmersiveMode(true)
                    //show
                    InterstitialAdManager.loadedAd?.show(activity)

                }
            }
        }


        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }
    }
}
