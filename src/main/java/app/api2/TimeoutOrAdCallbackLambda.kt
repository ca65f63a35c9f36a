/*
 * Dispatches on the tag: 0 reads the service's timeoutConfig; any other value logs the ad-shown
 * flag and passes it to the captured callback.
 */
package app.api2

import app.util.AppLogger

// One class for several lambdas; `$tag` picks the body that runs.
private class TimeoutOrAdCallbackLambda(
    private val captured: Any?,
    private val `$tag`: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(isADShown: Any?) {
        when (`$tag`) {
            0 -> (captured as ApiService).timeoutConfig
            else -> {
                // The captured callback may be null; then only the log line runs.
                val onAction = captured as Function1<Boolean, Unit>?
                AppLogger.log("INTER_ISSUE_LOG", "showInterstitialAd from ads callback ->->->->-> isADShown${isADShown as Boolean} ----------------------------")
                onAction?.invoke(isADShown)
            }
        }

    }
}
