/*
 * Builds the content of one lazy-list item: a small spacer, then a centred light-weight text label
 * made from a string resource formatted with `effectName`. Clicking the label runs an
 * `ApplyEffectAction` built from the intensity, context, active category state, view model, effect
 * name and callback, passed through `debouncedClickable`.
 */
package app.effects2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import app.effects.EffectCategory
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel

/**
 * The returned lambda is the composable body itself, so nothing is composed until the caller
 * invokes it inside a `LazyItemScope`.
 */
internal fun EffectItemContent(
    intensity: Double,
    context: Context,
    activeState: MutableState<List<EffectCategory>>,
    viewModel: ActiveEffectsViewModel,
    effectName: String,
    onAction: (Any?, String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(height = 6.scaledDp())
    val text = stringResource(2131951668, effectName)
    val fontSize = 10.scaledSp()
    val textColor = AppTheme.getThemeStyle().textColor
    val fontWeight = FontWeight.Light
    val modifier = Modifier.fillMaxWidth(1F)
        .padding(2.scaledDp())
        .wrapContentWidth(Alignment.CenterHorizontally)
    val rememberedValue = remember(activeState, effectName, viewModel, intensity, context, onAction) {
        // The action is rebuilt only when one of the six `remember` keys changes, so
        // recompositions with the same inputs reuse the same click handler.
        ApplyEffectAction(
            intensity = intensity,
            context = context,
            categories = activeState,
            viewModel = viewModel,
            selectedFilter = effectName,
            callback = onAction
        )
    }
    Text(
        text = text,
        modifier = debouncedClickable(modifier, onClick = rememberedValue),
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight
    )
}
