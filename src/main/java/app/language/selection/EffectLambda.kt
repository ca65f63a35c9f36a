package app.language.selection

import app.di.JsonConfigurator
import app.format.ContentTypes
import app.format.FormatFactory
import app.ui.theme.PluginBuilder
import app.ui.theme.PluginInstaller

/**
 * Branch 0 ignores its argument and returns a disposal handle. Any other value registers a JSON
 * format on the given PluginBuilder and returns Unit.
 */
class EffectLambda(val spatialQuality: Int) : Function1<Any?, Any?> {
    override fun invoke(protoJson: Any?): Any? {
        when (spatialQuality) {
            // DisposableEffect body
            0 -> {
                return EffectDisposal()
            }

            else -> {
                val builder = protoJson as PluginBuilder
                // A fresh JsonConfigurator is built on each call.
                val format = FormatFactory.create(JsonConfigurator())
                PluginInstaller.register(
                    builder,
                    format, ContentTypes.standard
                )
                return Unit
            }
        }
    }
}
