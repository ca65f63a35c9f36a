/*
 * Draws the full-width trailing cell of the effects grid as a centred, fixed-height row. When
 * shouldShowHint is true it shows a muted fixed hint line. Otherwise it shows a string-resource
 * label styled as a pill, whose debounced tap runs a ViewModelAction on the effects view model.
 * The state is read during composition, so flipping it recomposes the cell into the other form.
 */
package app.effects2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.dispatch.ViewModelAction3 as ViewModelAction
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.debouncedClickable as appClickable
import app.ui.theme.ButtonTextColor
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel

class EffectsEmptyState(
    private val viewModel: EffectsViewModel,
    private val shouldShowHint: MutableState<Boolean>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Resolved before the branch, so it is looked up on every composition, even while the hint
        // is shown.
        val retryText = stringResource(2131952537)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = scaledDp(12), bottom = scaledDp(24))
                .height(scaledDp(48)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (shouldShowHint.value) {
                Text(
                    text = "Effects will be added to relevant category",
                    color = appColors().textColor.copy(alpha = 0.6f),
                    fontSize = scaledSp(10),
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(horizontal = scaledDp(16)),
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    text = retryText,
                    color = ButtonTextColor,
                    fontSize = scaledSp(11),
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .appClickable(onClick = remember(viewModel) { ViewModelAction(viewModel, 4) }::invoke)
                        .background(appColors().buttonColor, RoundedCornerShape(scaledDp(14)))
                        .padding(vertical = scaledDp(4), horizontal = scaledDp(16))
                )
            }
        }
    }
}
