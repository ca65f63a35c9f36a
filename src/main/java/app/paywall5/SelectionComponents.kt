/*
 * Draws the paywall's selection footer and the icon-and-label rows used in it. ContinueFooter
 * holds one remembered selected index, starting at 0, and passes it with the caller's callback to
 * PaywallLazyListBuilder, which supplies the list's content. Because the index holder is the same
 * object across recompositions, writing to it does not rebuild the content lambda.
 */
package app.paywall5

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDpInt
import dimens.scaledSp
import app.media3.Palettes
import app.ui.theme.ColorPalette

@Composable
fun LabeledOption(text: String, iconRes: Int) {
    // The outer 10 padding shrinks the width before fillMaxWidth, and the inner 28 padding insets
    // the content further. The vertical 1 padding comes before height(28), so the row is 30 scaled
    // dp tall in all.
    Row(
        modifier = Modifier
            .padding(horizontal = scaledDpInt(10))
            .fillMaxWidth()
            .padding(horizontal = scaledDpInt(28), vertical = scaledDpInt(1))
            .clickable {}
            .height(scaledDpInt(28)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4 padding sits inside the 28 size, which leaves 20 scaled dp of width for the icon
        // itself.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(scaledDpInt(28))
                .padding(horizontal = scaledDpInt(4)),
            alignment = Alignment.CenterStart
        )
        // weight(1f) gives the text whatever row width is left after the icon.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = scaledDpInt(6), vertical = scaledDpInt(4)),
            color = ColorPalette.White,
            fontSize = scaledSp(12),
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun ContinueFooter(onSelectionOrContinue: (selectIndex: Boolean, index: Int) -> Unit) {
    val context = LocalContext.current
    // remember keeps this holder across recompositions, so the selection is kept while the footer
    // stays in composition.
    val selectedIndex = remember { mutableIntStateOf(0) }

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.bg_selection),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = scaledDpInt(10), topEnd = scaledDpInt(10)))
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        // The list is declared after the image, so it draws on top of it, anchored to the bottom
        // centre of the Box.
        LazyColumn(
            modifier = Modifier
                .background(Palettes.coolPalette)
                .wrapContentSize()
                .padding(vertical = scaledDpInt(5))
                .align(Alignment.BottomCenter)
                .padding(horizontal = scaledDpInt(12), vertical = scaledDpInt(20)),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = remember(context, onSelectionOrContinue) {
                PaywallLazyListBuilder(context, selectedIndex, onSelectionOrContinue)
            }
        )
    }
}
