/*
 * Builds the backdrop option panel: a scrolling column with a horizontal row of round colour chips
 * and a five-column grid of square image tiles. optionSelector keeps no selection state of its
 * own. It marks an entry when the selectedOption passed in equals the option built for that entry,
 * and it reports taps through onOptionSelected as a SolidColor of an ARGB int or a PresetImage of
 * a drawable id. The caller must store the choice and pass it back before the mark moves.
 * optionChip frames the colour chips, colorSwatch frames the image tiles, and both take their
 * colours from AppTheme.
 */
package app.editor.panel

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import dimens.scaledDp as dpScaled
import dimens.scaledSp as spScaled
import app.talnedor.ui2.BackgroundOption
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R

// Named colour swatches (ARGB ints)
private val colorOptions = listOf(
    "White"   to Color.WHITE,
    "Black"   to Color.BLACK,
    "Red"     to "#E53935".toColorInt(),
    "Pink"    to "#EC407A".toColorInt(),
    "Purple"  to "#AB47BC".toColorInt(),
    "Blue"    to "#1E88E5".toColorInt(),
    "Cyan"    to "#00ACC1".toColorInt(),
    "Teal"    to "#00897B".toColorInt(),
    "Green"   to "#43A047".toColorInt(),
    "Yellow"  to "#FDD835".toColorInt(),
    "Orange"  to "#FB8C00".toColorInt(),
    "Brown"   to "#6D4C41".toColorInt(),
    "Grey"    to "#757575".toColorInt()
)

/** The named colours as the backdrop's and the brush's callers read them. */
object OptionPicker {
    // Returns the same private list that optionSelector draws its chips from, so callers read the
    // same names, values and order as the chips on screen.
    fun getColorOptions(): List<Pair<String, Int>> = colorOptions
}

/**
 * Drawable ids for the image tiles, shown in this order; each id is wrapped in a PresetImage both
 * to mark a tile and to report a tap, so selection follows the id.
 */
internal val iconResIds = listOf(
    R.drawable.carbon__earth,
    R.drawable.carbon_fibre,
    R.drawable.famicons__logo_euro,
    R.drawable.fluent__mic_sparkle_16_filled,
    R.drawable.ph__star_four_fill
)

// Lightweight circular chip used by the color selector.
@Composable
internal fun optionChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = Column(
    modifier = Modifier.clickable(onClick = onClick).padding(4.dpScaled),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The ring is drawn across the full 32dp, then the 2dp padding insets the clip, so the content
    // fills a 28dp circle (32 minus 2 on each side) with a small gap inside the 1dp ring; the
    // primary colour marks the selected chip and the unselected colour marks the rest.
    Box(
        modifier = Modifier.size(32.dpScaled)
            .border(
                width = 1.dpScaled,
                color = if (selected) AppTheme.getThemeStyle().primary else AppTheme.getThemeStyle().unselected,
                shape = CircleShape
            )
            .padding(2.dpScaled)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        content() // The actual content (color swatch or icon)
    }
}


// ---------- selector ----------
@Composable
fun optionSelector(
    selectedOption: BackgroundOption,
    onOptionSelected: (BackgroundOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // verticalScroll is applied before padding, so the 12dp top and bottom padding scrolls with
    // the content instead of staying fixed.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 12.dpScaled)
    ) {

        // ---------- Colour chips ----------
        // heading
        Text(
            text = stringResource(R.string.colors),
            modifier = Modifier.padding(horizontal = 12.dpScaled, vertical = 4.dpScaled),
            color = AppTheme.getThemeStyle().textColor,
            fontSize = 12.spScaled
        )
        // The row scrolls across while the column scrolls down, and Compose allows this nesting
        // because the axes differ; chips are looked up by index into colorOptions, and a chip is
        // marked when selectedOption equals a SolidColor of its int, so two entries with the same
        // int would both be marked.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 2.dpScaled),
            horizontalArrangement = Arrangement.spacedBy(4.dpScaled)
        ) {
            // A tapped chip chooses its colour's ARGB int as a solid backdrop.
            items(colorOptions.size) { idx ->

                optionChip(
                    label = colorOptions[idx].first,
                    selected = selectedOption == BackgroundOption.SolidColor(colorOptions[idx].second),
                    onClick = { onOptionSelected(BackgroundOption.SolidColor(colorOptions[idx].second)) }
                ) {
                    // ComposeColor(Int) reads the value as ARGB, so these entries draw fully
                    // opaque; the box fills the 28dp clipped circle that optionChip sets up.
                    Box(modifier = Modifier.fillMaxSize().background(ComposeColor(colorOptions[idx].second)))
                }


            }
        }
        // ---------- Icon chips ----------

        // heading
        Text(
            text = stringResource(R.string.icons),
            modifier = Modifier.padding(horizontal = 12.dpScaled, vertical = 4.dpScaled),
            color = AppTheme.getThemeStyle().textColor,
            fontSize = 12.spScaled
        )

        // A lazy grid measured inside a vertically scrolling parent with infinite max height
        // throws in Compose. heightIn(max = screen width) bounds it, which is never shorter than
        // one row of square cells, and with 5 fixed columns all five icons fit one row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.heightIn(max = LocalConfiguration.current.screenWidthDp.dp),
            contentPadding = PaddingValues(horizontal = 12.dpScaled, vertical = 4.dpScaled),
            horizontalArrangement = Arrangement.spacedBy(4.dpScaled),
            verticalArrangement = Arrangement.spacedBy(6.dpScaled)
        ) {

            // A tapped icon chooses its drawable as a preset backdrop.
            items(iconResIds.size) { idx ->

                colorSwatch(
                    iconResIds[idx],
                    selectedOption == BackgroundOption.PresetImage(iconResIds[idx]),

                    onClick = { onOptionSelected(BackgroundOption.PresetImage(iconResIds[idx])) }
                )

            }
        }
    }
}

/**
 * A square tile that shows a drawable rather than a colour; the selected tile gets a thicker
 * primary border and a check badge.
 */
@Composable
internal fun colorSwatch(iconRes: Int, selected: Boolean, onClick: () -> Unit) {
    // aspectRatio(1f) sets the height to the width the grid column gives; clip comes before
    // clickable, so the press ripple stays inside the 8dp rounded corners.
    Box(
        modifier = Modifier.aspectRatio(1f)
            .clip(RoundedCornerShape(8.dpScaled))
            .border(
                width = if (selected) 2.dpScaled else 1.dpScaled,
                color = if (selected) AppTheme.getThemeStyle().primary else ComposeColor(0xFF333333),
                shape = RoundedCornerShape(8.dpScaled)
            )
            .clickable(onClick = onClick)
    ) {
        // Crop scales the drawable to cover the whole square and cuts off any overhang, so art
        // that is not square loses its edges and leaves no empty bars.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        if (selected) {
            // Declared after the Image so it draws on top, pinned to the top-right corner 4dp in
            // from the edges.
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "Selected",
                modifier = Modifier.align(Alignment.TopEnd).padding(4.dpScaled).size(18.dpScaled),
                tint = AppTheme.getThemeStyle().primary
            )
        }
    }
}
