/*
 * Composes the coin packages sheet page and its continue button. TopUpPackagesContent converts the
 * pixel offset to dp and hands it to OthersUIStateContent, along with the dismiss callback, view
 * model, selected index, config and the selection-or-continue callback. It then invokes the result
 * right away.
 */
package paywall.coins

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.inapp.models.PaywallMainConfig
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import dimens.scaledDp
import dimens.scaledSp

/** The coin packages sheet's page, slid down by [offsetY] pixels: [OthersUIStateContent]. */
@Composable
internal fun TopUpPackagesContent(
    offsetY: Int,
    onDismissedDialog: () -> Unit,
    viewModel: OthersUIStateControlsViewModel,
    selectedIndex: MutableIntState,
    config: PaywallMainConfig?,
    onSelectionOrContinue: (Boolean, Int) -> Unit,
) {
    // LocalDensity converts pixels to dp; for example, 300 px at density 2.0 gives 150 dp.
    // rememberUpdatedState keeps one State whose value is replaced with each new offsetY.
    val offset = rememberUpdatedState(with(LocalDensity.current) { offsetY.toDp() })
    // The constructed content object is called immediately within this composition.
    OthersUIStateContent(offset, onDismissedDialog, viewModel, selectedIndex, config, onSelectionOrContinue).invoke()
}

/**
 * The paywall's continue button, [topPadding] below the list: the config's button text (or
 * "Continue"). The callers hand in a screen state ([state]) that the button itself doesn't read.
 */
@Composable
@JvmName("PaywallContinueButton")
internal fun PaywallContinueButton(@Suppress("UNUSED_PARAMETER") state: State<Boolean>, config: PaywallMainConfig?, topPadding: Dp, onClick: () -> Any?) {
    // onClick's return value is discarded; the lambda adapts the () -> Any? callback to Button's
    // () -> Unit.
    Button(
        onClick = { onClick() },
        modifier = Modifier.padding(top = topPadding).fillMaxWidth().height(48.scaledDp),
        shape = RoundedCornerShape(24.scaledDp),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors().primary),
    ) {
        // A null or empty clickButtonText falls back to the continue_intro string, so the button
        // never shows an empty label.
        Text(config?.clickButtonText?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.continue_intro),
            color = AppTheme.colors().white, fontSize = 16.scaledSp)
    }
}
