/*
 * Runs one of two actions chosen by kind. Kind 0 treats target as a function from an EffectLayer
 * to a float array and uploads the result to the "u_param1" uniform. Any other kind treats target
 * as an AiTemplateActivity and p1 and p2 as a Composer and flag bits, and draws the activity's
 * themed screen with a back handler.
 */
package app.effects2

import app.dispatch.ActivityFunction0
import aitemplate.AiTemplateContent
import androidx.compose.runtime.Composer
import androidx.media3.common.util.GlProgram
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity
import editor.models.EffectLayer
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.theme.AppTheme

class ShaderOrComposeAction(
    val target: Any,
    val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked. When the function returns null, no uniform is set.
                val function = target as (EffectLayer) -> FloatArray?
                val layer = p1 as EffectLayer
                val program = p2 as GlProgram

                function(layer)?.let { floats ->
                    program.setFloatsUniform("u_param1", floats)
                }
            }

            else -> {
                val activity = target as AiTemplateActivity
                val composer = p1 as Composer
                val flags = p2 as Int

                // The screen is drawn unless the low two flag bits equal 2 and composer.skipping
                // is true. For example, flags 2 while skipping calls skipToGroupEnd, while flags 0
                // or 3 always draw.
                if ((flags and 3) != 2 || !composer.skipping) {
                    // The screen in its Kotlin form: the content inside the app theme, then the
                    // back handler, rebuilt only when the activity instance changes.
                    val screen: @Composable () -> Unit = {
                        @Suppress("UNCHECKED_CAST")
                        AppTheme.ThemedContent(
                            activity,
                            false,
                            AiTemplateContent(activity, 1) as @Composable () -> Unit
                        )
                        val onBack = remember(activity) {
                            ActivityFunction0(
                                activity,
                                5
                            )
                        }
                        @Suppress("UNCHECKED_CAST")
                        BackHandler(onBack = onBack as () -> Unit)
                    }
                    // The composable lambda is called as a plain two-argument function, with this
                    // composer and 0 as its flags.
                    @Suppress("UNCHECKED_CAST")
                    (screen as (Composer, Int) -> Unit).invoke(composer, 0)

                } else
                    composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
