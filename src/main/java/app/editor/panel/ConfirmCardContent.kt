/*
 * Shows one fixed-height native ad card inside a dialog's column, with a fallback handled by
 * AdFallbackComposables, and lets an ad click write to the caller's dialog flag.
 */
package app.editor.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.nativead.AdFallbackComposables
import app.ui.dimens.sdp

/**
 * dialogState belongs to the caller. This composable only writes false to it, and only when the
 * native ad is clicked.
 */
@Composable
fun ColumnScope.ConfirmCardContent(dialogState: MutableState<Boolean>) {

    // AD CARD
    Box {
        // The height is fixed at 100.sdp. After the 4.sdp top and bottom padding, about 92.sdp is
        // left for the ad.
        AdFallbackComposables.showAdWithFallback(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.sdp)
                .padding(top = 4.sdp, start = 2.sdp, end = 2.sdp, bottom = 4.sdp)
                // Swallows taps on the ad area
                .clickable { },
            placementKey = "bg_remover_export_confirm",
            onNativeAdClicked = { dialogState.value = false }
        )
    }


}
