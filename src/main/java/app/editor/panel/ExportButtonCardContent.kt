package app.editor.panel

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambdas.VerticalSpacer
import nativead.InnerNativeAd
import dimens.sdp

/**
 * The export button card is a fixed 230.sdp tall and uses the "bg_remover_export" placement.
 * onExport runs only through InnerNativeAd's callback.
 */
@Composable
fun ColumnScope.ExportButtonCardContent(context: Context,onExport: () -> Unit) {

    Box {
        InnerNativeAd(
            context = context,
            modifier = Modifier
                .fillMaxWidth()
                .height(230.sdp)
                .padding(horizontal = 2.sdp)
                // Swallows taps on the button area
                .clickable { },
            placement = "bg_remover_export",
            onClick = { onExport() }
        )
    }
    // Keeps 20.sdp between this card and whatever follows in the column.
    VerticalSpacer(20.sdp)

}
