/*
 * Dispatches on a fixed kind chosen at construction. Kind 0 switches a graphics layer to offscreen
 * compositing, kinds 1 and 2 throw, and every other kind, negative ones included, registers a set
 * of Koin singletons in the module it is given.
 */
package app.editor.slider

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.di.viewmodels.ContextBoundServiceDefinition
import app.di.viewmodels.LanguageViewModelDefinition
import app.di.viewmodels.OthersUIStateControlsViewModelDefinition
import app.di.viewmodels.ThemeViewModelDefinition
import app.di.viewmodels.ToolsStateControllerDefinition
import app.util.AssetLoader
import app.util.NetworkMonitor
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutModelPrompt
import org.koin.core.module.Module

class ModuleLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * The argument is cast to the type that the kind expects, so passing any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Has the same effect as the graphicsLayer block that the slider applies to its
            // modifier.
            0 -> {
                (p1 as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }

            // Kinds 1 and 2 were ad SDKs' lambdas that the shrinker had merged into this class; no
            // stand-in holds them, and nothing here asks for them.
            1, 2 -> throw IllegalArgumentException("kind $kind")
            else -> {
                (p1 as Module).run {
                    // Each single call registers one shared instance per type, built by its
                    // definition object the first time it is requested.
                    single<ThemeViewModel>(definition = ThemeViewModelDefinition())
                    single<NetworkMonitor>(definition = ToolsStateControllerDefinition())
                    single<AssetLoader>(definition = ContextBoundServiceDefinition())
                    single<OthersUIStateControlsViewModel>(
                        definition = OthersUIStateControlsViewModelDefinition()
                    )
                    single<LanguageViewModel>(definition = LanguageViewModelDefinition())
                    // Unlike the entries above, this one builds its instance directly with a
                    // constructor lambda.
                    single<CutoutModelPrompt> { CutoutModelPrompt() }
                }
                Unit
            }
        }
}
