package app.ui.controls

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledSp
import model.FilterOption

/** A filter chip's label: the option's name, bold while it is selected. */
@Composable
fun ChipContent(filter: FilterOption, isSelected: Boolean) {
  Text(
      text = filter.name ?: "",
      fontSize = scaledSp(12),
      fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
      maxLines = 1,
  )
}
