/*
 * Shows a modal bottom sheet that opens at full height, uses the app theme's surface color and
 * sits below a scaled top gap. Dismissal goes through a wrapper around the caller's onClose, and
 * the body comes from a slot built from the current configuration.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.UnitActionWrapper
import app.dashboard.DialogContentSlot
import app.talnedor.processors.ScreenDimensionsKt
import app.ui.theme.AppTheme

object CloseableSheet {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showSheet(onClose: () -> Unit) {
        // skipPartiallyExpanded = true removes the half-open state, so the sheet is either hidden
        // or fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val configuration = LocalConfiguration.current
        // Keyed on onClose, so the same wrapper object is passed as the dismiss handler until the
        // caller supplies a different callback.
        val imageAlignment = remember(onClose) { UnitActionWrapper(1, onClose) }
        val itemWidth = ScreenDimensionsKt.scaledDpInt(24)
        ModalBottomSheet(
            onDismissRequest = imageAlignment,
            modifier = Modifier.padding(top = itemWidth),
            sheetState = sheetState,
            containerColor = AppTheme.getThemeStyle().surface,
            contentColor = contentColorFor(AppTheme.getThemeStyle().surface),
            content = DialogContentSlot(configuration, 1)
        )
    }
}
