/*
 * Loads font categories from a Koin-provided view model and shows two horizontal rows: the
 * category tabs, then the fonts of one category. The category shown is the one last tapped, or
 * else the layer's font category, or else the first in the list. Picking a font builds a new
 * TextLayer.Font from the item and the category shown.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.debouncedClickable
import app.models.FontCategory
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.FontsDataViewModel
import editor.models.TextLayer
import org.koin.androidx.compose.koinViewModel

/**
 * The text layer's font sheet: the backend's font categories as tabs and the chosen category's
 * fonts below, the layer's [font] marked. A tap hands the font to [onFontSelected] (id, family and
 * category, as TextLayer.Font holds them); the second value is false.
 */
@Composable
fun FontsSheet(font: TextLayer.Font?, onFontSelected: (TextLayer.Font, Boolean) -> Unit) {
    // koinViewModel ties the view model to the nearest ViewModelStoreOwner, so reopening the sheet
    // under the same owner reuses it and the fonts it already holds.
    val fontsViewModel = koinViewModel<FontsDataViewModel>()
    val categories by fontsViewModel.fonts.collectAsState()
    // Keyed on Unit, the fetch runs once each time the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { fontsViewModel.fetch() }
    // Null until a tab is tapped, and kept only while the sheet stays composed, so a reopened
    // sheet falls back to the layer's category.
    val chosen = remember { mutableStateOf<String?>(null) }
    // Example: with nothing tapped and the layer's category "Serif", Serif is shown. If no
    // category has that name the first one is shown, and an empty list gives null.
    val category = categories.firstOrNull { it.categoryName == (chosen.value ?: font?.fontCategory) } ?: categories.firstOrNull()
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = scaledDpInt(6))) {
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // A tab is marked when it equals the resolved category; tapping a tab only changes
            // chosen and does not pick a font.
            items(categories) { item ->
                FontCategoryItem(item, item == category) { chosen.value = it.categoryName }
            }
        }
        LazyRow(modifier = Modifier.fillMaxWidth().padding(top = scaledDpInt(8))) {
            // With no category, for instance before the fetch returns, the font row is empty.
            items(category?.fonts.orEmpty()) { item ->
                val name = item.fontName.orEmpty()
                // Marking compares family names only, so a font with the same name in another
                // category is marked too.
                FontItem(name, name == font?.fontFamily) {
                    // The category passed on is the one shown, which may differ from the layer's
                    // previous one.
                    onFontSelected(TextLayer.Font(item.fontId, name, category?.categoryName), false)
                }
            }
        }
    }
}

/** One category tab, bold when [selected]. */
@Composable
fun FontCategoryItem(category: FontCategory, selected: Boolean, onCategorySelected: (FontCategory) -> Unit) {
    // Read on each composition of the tab.
    val theme = AppTheme.getThemeStyle()
    // A category without a name draws an empty tab that can still be tapped.
    Text(
        text = category.categoryName.orEmpty(),
        color = if (selected) theme.accent else theme.secondaryText,
        fontSize = scaledSp(12),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.padding(horizontal = scaledDpInt(10)).debouncedClickable { onCategorySelected(category) }
    )
}

/** One font of the chosen category, on the outline colour when [selected]. */
@Composable
fun FontItem(text: String, selected: Boolean, onClick: () -> Unit) {
    // Read on each composition of the chip.
    val theme = AppTheme.getThemeStyle()
    // The outer padding comes before the background, so neighbouring chips keep a gap. The inner
    // padding comes after the click, so the whole pill around the text responds to the tap.
    Text(
        text = text,
        color = theme.textColor,
        fontSize = scaledSp(12),
        modifier = Modifier
            .padding(horizontal = scaledDpInt(4))
            .background(if (selected) theme.outline else theme.surface, RoundedCornerShape(scaledDpInt(12)))
            .debouncedClickable(onClick = onClick)
            .padding(horizontal = scaledDpInt(12), vertical = scaledDpInt(6))
    )
}
