package foryou

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.scaledDp

/**
 * Item content for one list slot. The item is ignored; it draws a 24dp element inside a full-width
 * box padded by 16dp.
 */
class AiProjectTileAction : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(
        item: LazyItemScope,
        composer: Composer,
        index: Int
    ) {
        val composerLocal = composer
        val mask = index

        // The body runs only when the 0x11 check passes or the composer is not skipping;
        // otherwise only skipToGroupEnd() is called.
        if ((mask and 0x11) != 16 || !composerLocal.skipping) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composerLocal, 0)
        } else {
            composerLocal.skipToGroupEnd()
        }
    }

    private companion object {
        // The child is sized 24dp from the plain base modifier, not the padded one. Its color
        // is the color scheme's primary color.
        val content: @Composable () -> Unit = {
            Box(
                Modifier.fillMaxWidth(1.0f).padding(scaledDp(16)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    Modifier.size(scaledDp(24)),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
