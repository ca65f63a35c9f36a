package app.effects2

import app.dispatch.ActivityFunction0
import aitemplate.AiTemplateContent
import androidx.compose.runtime.Composer
import androidx.media3.common.util.GlProgram
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity
import editor.models.EffectLayer
import g.i_2
import r0.w_2
import app.ui.theme.AppTheme

/**
 * kind 0 treats target as a per-layer float-array mapper for a GL program. Any other kind treats
 * target as the activity whose screen is composed.
 */
class ShaderOrComposeAction(
    val target: Any,
    val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val function = target as (EffectLayer) -> FloatArray?
                val layer = p1 as EffectLayer
                val program = p2 as GlProgram

                // A null array skips the upload, so u_param1 is not set for this layer.
                function(layer)?.let { floats ->
                    program.setFloatsUniform("u_param1", floats)
                }
            }

            else -> {
                val activity = target as AiTemplateActivity
                val composer = p1 as Composer
                val flags = p2 as Int

                if (composer.A(flags and 1, (flags and 3) != 2)) {

                    AppTheme.ThemedContent(
                        activity,
                        false,
                        w_2.c(
                            -1798832704,
                            composer,
                            AiTemplateContent(activity, 1)),
                        composer,
                        432,
                        0
                    )

                    val activityChanged = composer.I(activity)
                    var onBack = composer.G()
                    // The back handler is rebuilt only when the activity instance changes or none
                    // is stored yet. Otherwise the same handler is passed to i_2.a.
                    if (activityChanged || onBack == Composer.Empty) {
                        onBack = ActivityFunction0(
                            activity,
                            5
                        )
                        composer.B(onBack)
                    }
                    i_2.a(0, 1, composer, onBack as () -> Unit, false)

                } else
                    composer.k()
            }
        }
        return Unit
    }
}
