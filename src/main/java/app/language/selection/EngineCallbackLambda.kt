/*
 * Callback whose selectedIndex decides how the captured spatialQuality and the invoke argument are
 * cast and used. Index 0 passes a ScaleState's current value, as a Float, to d0 on a
 * GraphicsLayerScope. Index 1 ends a RequestContinuation once an engine job stops. Any other index
 * sets faulted on a FaultTracker. A value of the wrong type throws ClassCastException.
 */
package app.language.selection

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.editor.ui.ScaleState
import app.disposable.LoggerProvider
import app.material.RequestFailer
import app.remotes.FaultTracker
import app.remotes.RequestContinuation
import app.remotes.TimeZones
import java.util.TimeZone

class EngineCallbackLambda(
    val spatialQuality: Any?,
    val selectedIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(engineQueued: Any?) {
        when (selectedIndex) {
            0 -> {
                val scaleState = spatialQuality as ScaleState
                (engineQueued as GraphicsLayerScope).d0((scaleState.currentValue() as Number).toFloat())
            }
            1 -> {
                val request = spatialQuality as RequestContinuation
                val cause = engineQueued as Throwable?
                val logger = LoggerProvider.logger
                // A null cause means the job completed normally, so the request is completed; a
                // non-null Throwable cancels the request and carries that cause.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    RequestFailer.cancel("Engine failed", cause, request)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    request.complete()
                }
            }
            else -> {
                val tracker = spatialQuality as FaultTracker
                val zone: TimeZone = TimeZones.defaultZone
                tracker.faulted = true
            }
        }
    }

}
