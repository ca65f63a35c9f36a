/*
 * Serves as a two-argument callback whose job is picked by tag. Tag 0 writes a SplashStep and a
 * progress fraction into two Compose state holders, so composables reading them recompose. Any
 * other tag treats the arguments as a Composer and an int of change flags.
 */
package app.startup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep

class ProgressStateSetter(
    private val tag: Int,
    private val host: Any,
    private val value: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (tag) {
            0 ->
                run {
                    @Suppress("UNCHECKED_CAST")
                    val stepState = host as MutableState<SplashStep>
                    val progressState = value as MutableFloatState
                    stepState.value = p1 as SplashStep
                    progressState.floatValue = p2 as Float
                }

            else -> {
                val listener = host as Any
                val composer = p1 as Composer
                // Only the low two bits count. Example: p2 = 2 gives false, so a skipping composer
                // skips the group, while p2 = 0 or 3 gives true.
                val shouldRun = (p2 as Int and 3) != 2
                if (shouldRun || !composer.skipping) {
                    // This content path always fails with a NullPointerException.
                    listener.javaClass
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
