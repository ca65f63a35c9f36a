/*
 * Tag 0 reads the service's timeoutConfig and returns Unit; any other tag passes the captured
 * object and the argument, cast to ge3, to c_2.a and returns that call's result.
 */
package app.api2

import yads.ge3

// One class for several lambdas; `$tag` picks the body that runs.
private class TimeoutOrInterstitialLambda(
    private val captured: Any?,
    private val `$tag`: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(item: Any?): Any? {
        return when (`$tag`) {
            0 -> {
                (captured as ApiService).timeoutConfig
                Unit
            }
            else -> com.quarilin.ads.mediation.interstitial.c_2.a(
                captured as com.quarilin.ads.mediation.interstitial.c_2,
                item as ge3
            )
        }
    }
}
