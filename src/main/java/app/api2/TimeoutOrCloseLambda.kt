package app.api2

import java.io.Closeable

// One class for several lambdas; `$tag` picks the body that runs.
private class TimeoutOrCloseLambda(
    private val captured: Any?,
    private val `$tag`: Int,
) : Function1<Any?, Unit> {

    /**
     * Any nonzero tag closes the captured Closeable. The throwable argument is never read.
     */
    override operator fun invoke(throwable: Any?) {
        when (`$tag`) {
            0 -> (captured as ApiService).timeoutConfig
            else -> (captured as Closeable).close()
        }
    }
}
