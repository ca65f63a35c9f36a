/*
 * Draws one onboarding progress image for a lazy list item, loaded from the app assets using the
 * ProgressNode's context. DispatchFunction kind 0 calls it for indices 0 to 2.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.prefs.ImageLoadersKt
import app.talnedor.processors.scaledDpInt

class ProgressIndicatorItem(
    private val state: ProgressNode,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index is zero-based while the asset names start at 1, so index 0 loads
        // obn_progress_1.webp and index 2 loads obn_progress_3.webp.
        Image(
            painter = ImageLoadersKt.createTransformedImage(
                "file:///android_asset/new_onboarding/obn_progress_${index + 1}.webp",
                state.context
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(2.0f)
                .padding(horizontal = scaledDpInt(8)),
            contentScale = ContentScale.Fit
        )
    }
}
