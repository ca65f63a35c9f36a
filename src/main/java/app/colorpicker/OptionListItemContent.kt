/*
 * Draws one row of a lazy option list: a color swatch labelled labels[index], marked selected when
 * its index equals selectedIndex. Its click handler is a remembered TextColorUpdate. That handler
 * writes the shared selectedIndex and valueState, then forwards the choice to onSelect.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class OptionListItemContent(
    val labels: List<String>,
    val selectedIndex: MutableIntState,
    val keyPrefix: String,
    val onSelect: (String, Float, Float, Float, String, Boolean) -> Unit,
    val itemSize: Float,
    val valueState: MutableState<String>,
    val alphaState: MutableFloatState,
    val scaleState: MutableFloatState
) {
        @Composable
        operator fun invoke(scope: LazyItemScope,
            index: Int) {
            val label = labels[index]
            val isSelected = index == selectedIndex.intValue
            // The keys cover only the plain values. The state holders are passed as objects and
            // read when the click fires, so they don't need to be keys. Here itemSize fills the
            // alpha slot and keyPrefix fills the colorHex slot.
            val update = remember(label, index, keyPrefix, onSelect, itemSize) {
                TextColorUpdate(
                    selectedIndex,
                    index,
                    valueState,
                    label,
                    keyPrefix,
                    onSelect,
                    itemSize,
                    alphaState,
                    scaleState
                )
            }
            ColorSwatchButton(
                colorHex = label,
                selected = isSelected,
                onClick = update
            )
        }
    }
