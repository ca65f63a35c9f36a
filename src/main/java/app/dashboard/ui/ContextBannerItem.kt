/*
 * Composes the create-reel content as one lazy-list item and hands it a callback that persists
 * across recompositions.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.CreateReelContent

class ContextBannerItem(val context: Context) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        compiler: Composer,
        flags: Int
    ) {
        if (compiler.shouldExecute((flags and 0x11) != 0x10, flags and 0x1)) {
            // The callback is created once and kept in the composition
            var callback = compiler.rememberedValue()
            // Composer.Empty means nothing is remembered in this slot yet, so an InvokeCallback is
            // built only on first composition and the same instance is passed afterwards.
            if (callback === Composer.Empty) {
                callback = InvokeCallback(0)
                compiler.updateRememberedValue(callback)
            }
            CreateReelContent(context, null, callback as (Any?) -> Any?, compiler, 384)
        } else {
            compiler.skipToGroupEnd()
        }
    }
}
