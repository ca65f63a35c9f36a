/*
 * Renders one lazy-grid cell as a rounded 60×64 tile holding a full-size cropped image, and hands
 * taps to a ViewModelPlus built from the view model, the selection callback and the selected-name
 * state. It implements the composable grid-item function type directly, so EffectGridBuilder
 * passes an instance straight in as item content, placed ahead of the category's effects.
 */
package app.effects2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.dimens.scaledDp
import app.ui.modifiers.appClickable
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel

class AddEffectButtonItem(
    private val viewModel: ActiveEffectsViewModel,
    private val onSelect: (Any?, String) -> Unit,
    private val selectedName: MutableState<String>,
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(scaledDp(12)))
                .size(scaledDp(60), scaledDp(64)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(2131231502),
                contentDescription = null,
                modifier = Modifier
                    .appClickable(onClick = remember(viewModel, onSelect) {
                        // The handler is remembered with viewModel and onSelect as keys, so it is
                        // rebuilt when either changes but not when only selectedName is a
                        // different state object.
                        ViewModelPlus(viewModel, onSelect, selectedName)
                    })
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
