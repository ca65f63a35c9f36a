package foryou

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.scaledDp

/**
 * Same box layout as AiProjectTileAction. The child call gets no modifier and the default color
 * instead of a 24dp size and theme color.
 */
class EmptyItemContent :
    Function3<LazyGridItemScope, Composer, Int, Unit> {

    override operator fun invoke(
        item: LazyGridItemScope,
        composer: Composer,
        index: Int
    ) {
        val composerObj = composer

        val mask = index

        // Same gate as AiProjectTileAction: the body runs unless the 0x11 check fails while
        // skipping; otherwise only skipToGroupEnd() is called.
        if ((mask and 0x11) != 16 || !composerObj.skipping) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composerObj, 0)
        } else {
            composerObj.skipToGroupEnd()
        }
    }

    private companion object {
        // All progress indicator arguments are left at their defaults here, where
        // AiProjectTileAction passes a size and a color.
        val content: @Composable () -> Unit = {
            Box(
                Modifier.fillMaxWidth(1.0f).padding(scaledDp(16)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
