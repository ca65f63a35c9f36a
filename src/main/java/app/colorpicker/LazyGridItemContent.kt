/*
 * Draws one cell of a pattern grid. The index passed in selects an entry of items: a null entry
 * becomes a "None" cell showing a drawable, and any other entry shows an animated "Text" sample
 * above the pattern's name. A border marks the cell whose name matches selectedPatternId. Tapping
 * the cell runs a PatternItemClick built from the constructor's numbers and MutableState holders
 * and remembered per cell.
 */
package app.colorpicker

import app.animation.TextAnimationModel
import animation.textAnimation
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import components.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.AppColors

class LazyGridItemContent(
    items:List<TextAnimationModel?>,
    selectedPatternId:String,
    backgroundColor:Float,
    backgroundNoColor:Float,
    currentOffset:Float,
    isVisible:MutableState<Boolean>,
    currentPadding:MutableState<Boolean>,
    iconBackgroundColor:MutableState<Boolean>,
    iconTint:MutableState<Boolean>,
    textColor:MutableState<Boolean>,
    secondaryTextColor:MutableState<Boolean>,
    buttonColor:AppColors,
    searchHeight:Int
):@Composable (LazyGridItemScope, Int)->Unit{
    /**
     * Constructor values are copied into fields so invoke can reach them on every composition. The
     * fields are never reassigned, although the MutableState holders among them can change their
     * contents.
     */
    val items1 = items
    val selectedPatternId1 = selectedPatternId
    val backgroundColor1 = backgroundColor
    val backgroundNoColor1 = backgroundNoColor
    val currentOffset1 = currentOffset
    val isVisible1 = isVisible
    val currentPadding1 = currentPadding
    val iconBackgroundColor1 = iconBackgroundColor
    val iconTint1 = iconTint
    val textColor1 = textColor
    val secondaryTextColor1 = secondaryTextColor
    val buttonColor1 = buttonColor
    val searchHeight1 = searchHeight
    @Composable
    override fun invoke(p1:LazyGridItemScope, p2:Int){
        // p2 must be a valid index into items1, otherwise List.get throws, so the grid's item
        // count has to equal the list size.
        val pattern = items1[p2]
        // A null entry gives a null name, which never equals the String id, so the "None" cell is
        // never bordered as selected.
        val isSelected = pattern?.name == selectedPatternId1
        val paddingValue = scaledDp(3)
        val paddingModifier = Modifier.padding(paddingValue)
        // The handler is rebuilt only when one of these five keys changes. The other holders are
        // captured from the first build, and they stay the same objects because the fields are
        // vals.
        val onClick = remember(backgroundColor1, backgroundNoColor1, currentOffset1, isVisible1, pattern) {
            PatternItemClick(
                pattern,
                backgroundColor1,
                currentOffset1,
                currentPadding1,
                iconBackgroundColor1,
                backgroundNoColor1,
                iconTint1,
                textColor1,
                secondaryTextColor1,
                isVisible1
            )
        }
        Column(
            modifier = paddingModifier.debouncedClickable(200L, onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The accent color marks the selected cell and the secondary color marks all others,
            // drawn around a fixed square with rounded corners.
            val borderModifier = Modifier
                .size(scaledDp(44))
                .border(
                    width = scaledDp(1),
                    color = if (isSelected) buttonColor1.accent else buttonColor1.secondary,
                    shape = RoundedCornerShape(scaledDp(8))
                )
            Box(
                modifier = borderModifier,
                contentAlignment = Alignment.Center
            ) {
                when {
                    pattern == null -> {
                        // searchHeight1 is used as the drawable resource id for the null entry's
                        // image.
                        Image(
                            painter = painterResource(searchHeight1),
                            contentDescription = null,
                            modifier = Modifier.size(scaledDp(16))
                        )
                    }
                    else -> {
                        // The visible characters are always the literal "Text"; only the name
                        // passed to textAnimation differs between cells.
                        Text(
                            text = "Text",
                            color = buttonColor1.secondary,
                            fontSize = scaledSp(10),
                            modifier = Modifier.textAnimation("Text", buttonColor1.secondary, pattern.name, 2000),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            Spacer(Modifier.height(scaledDp(2)))
            // maxLines and Ellipsis keep a long name on one line, cut with an ellipsis.
            Text(
                text = if (pattern != null) pattern.name else "None",
                color = buttonColor1.textPrimary,
                fontSize = scaledSp(8),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
