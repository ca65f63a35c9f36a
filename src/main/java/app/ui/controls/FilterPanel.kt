/*
 * Renders a scrollable list of filter groups, with one lazy item per key of filterMap. Each item
 * holds a formatted heading above a wrapping row of chips for that group's options. A chip looks
 * selected when its option name is in the selected set for the same key. Tapping a chip only
 * reports the key and name through onToggle, so the caller owns the selection and recomposition
 * redraws the chips. A single trailing spacer item closes the list.
 */
package app.ui.controls

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import modifiers.roundedClip as roundedCorners
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDp
import dimens.scaledSp
import androidx.compose.ui.text.font.FontWeight
import model.FilterOption
import app.ui.theme.appColors
import util.formatHeading
import app.util.DebugLog.logKmp as logDebug

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterPanel(filterMap: Map<String, List<FilterOption>>, selected: Map<String, Set<String>>, onToggle: (String, String) -> Unit) {
  LazyColumn(modifier = Modifier.padding(scaledDp(4))) {
    // Each group becomes one lazy item with no explicit key, so items are identified by their
    // position in the map's iteration order.
    filterMap.forEach { (headingType, headingTypeList) ->
      item {
        VerticalSpacer(scaledDp(5))
        // This log runs on every composition of the item, not once per group.
        logDebug("Filter-Heading: $headingType")
        val headingTypeName = formatHeading(headingType)
        Text(
            text = headingTypeName,
            modifier = Modifier.padding(scaledDp(6)),
            color = appColors().headingText,
            fontSize = scaledSp(13),
            fontWeight = FontWeight.SemiBold,
        )
        VerticalSpacer(scaledDp(6))
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(8), vertical = scaledDp(2)),
            horizontalArrangement = Arrangement.spacedBy(scaledDp(6)),
            verticalArrangement = Arrangement.spacedBy(scaledDp(8)),
        ) {
          headingTypeList.forEach { filter ->
            val filterItemName = filter.name ?: ""
            val isSelected = selected[headingType]?.contains(filterItemName) == true
            val chipTextColor = if (isSelected) appColors().chipSelected else appColors().chipUnselected
            // Keying remember on the callback, group and name keeps the same onClick instance
            // across recompositions until one of those three changes.
            val onClick = remember(onToggle, headingType, filterItemName) {
              { onToggle(headingType, filterItemName) }
            }
            // The chip's container is transparent in both states, so its visible fill comes from
            // the background modifier using chipTextColor, clipped to 20 corners. The label stays
            // white whether the chip is selected or not.
            FilterChip(
                selected = isSelected,
                onClick = onClick,
                label = { ChipContent(filter, isSelected) },
                modifier =
                    Modifier.wrapContentWidth()
                        .sizeIn(minWidth = scaledDp(64))
                        .alignByBaseline()
                        .roundedCorners(20)
                        .background(chipTextColor),
                colors =
                    FilterChipDefaults.filterChipColors(
                        containerColor = Color.Transparent,
                        labelColor = Color.White,
                        selectedContainerColor = Color.Transparent,
                        selectedLabelColor = Color.White,
                    ),
            )
          }
        }
      }
    }
    // This item sits outside the per-group loop, so the 52dp gap appears exactly once after the
    // last group, even when filterMap is empty.
    item { VerticalSpacer(scaledDp(52)) }
  }
}
