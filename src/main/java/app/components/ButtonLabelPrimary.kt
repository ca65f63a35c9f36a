package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.functions.showLabeledButton
import app.talnedor.processors.scaledDp

/** The onboarding question's primary "next" pill: the shared labeled button with the next label. */
@Composable
fun ButtonLabelPrimary(onClick: () -> Unit) {
    showLabeledButton(scaledDp(200), scaledDp(36), stringResource(2131952852), onClick)
}
