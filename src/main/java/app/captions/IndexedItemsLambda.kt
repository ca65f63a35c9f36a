/*
 * Provides two composable lambdas kept as vals: a RowScope label that shows the language string in
 * the theme's primary text color, and a LazyItemScope item that lays out the paywall feature rows.
 * The item's column fills its slot, gets zIndex 1 so it draws above sibling content in the same
 * parent, and renders each entry of TitleResIds as an IconTextRow.
 */
package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import dimens.scaledDp
import app.paywall4.IconTextRow
import app.paywall4.TitleResIds
import com.melbemex.shortvideos.maker.templates.editor.R
import app.ui.theme.AppTheme

internal object IndexedItemsLambda {
    val languageButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.language),
            color = AppTheme.getThemeStyle().textPrimary,
        )
    }

    /**
     * Padding is applied before background, so the card color fills only the inset area and leaves
     * an uncolored margin of 8 horizontally and 6 vertically.
     */
    val paywallItemsColumn: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize()
                .padding(horizontal = 8.scaledDp, vertical = 6.scaledDp)
                .background(AppTheme.getThemeStyle().cardBackground)
        ) {
            // Items render in list order, and each one is given its own position in
            // TitleResIds.
            TitleResIds.forEachIndexed { index, item ->
                IconTextRow(item, index)
            }
        }
    }
}
