/*
 * Dispatches on kind to one of two bodies and casts owner, dependency and extra to the types each
 * body expects. Kind 0 fills a lazy grid with one item per CaptionFormat entry. Any other kind
 * registers a PlayerLifecycleObserver on the owner's lifecycle and returns the result of
 * PlayerDisposableEffect.
 */
package app.captions

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.runtime.RestartableLambda
import app.ui.theme.AppColors
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.PlayerDisposableEffect
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.PlayerLifecycleObserver

private class CaptionsSwitchLambda(
    val kind: Int,
    val owner: Any?,
    val dependency: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * If kind does not match the stored argument types, the first cast fails with
     * ClassCastException.
     */
    override fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                val format = owner as CaptionFormat
                val colors = dependency as AppColors
                val model = extra as CaptionsViewModel
                val grid = scope as LazyGridScope
                val items = CaptionFormat.entries
                grid.a(
                    items.size, null, ChoiceLookupFunction(items),
                    RestartableLambda(-1117249557, CaptionItemContent(items, format, colors, model), true))
                Unit
            }
            else -> {
                val lifecycleOwner = owner as LifecycleOwner
                val hasListCommitted = dependency as MutableState<Boolean>
                val playerRef = extra as ExoPlayer
                val observer = PlayerLifecycleObserver(hasListCommitted, playerRef)
                // The same observer is handed to PlayerDisposableEffect after it is added here.
                lifecycleOwner.lifecycle.addObserver(observer)
                PlayerDisposableEffect(lifecycleOwner, observer, playerRef)
            }
        }
    }
}
