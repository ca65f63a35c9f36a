/*
 * Holds two fixed pieces of lazy-list content, the paywall logo and the subtitle line, which
 * ItemListContent places as the first and third items of its list. Because they are vals on an
 * object, each lambda is created once and the same instance is handed to every list build.
 */
package app.billing.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.sdp
import dimens.ssp
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R

object ComposableSingletons {
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_paywall_logo),
            contentDescription = null,
            modifier = Modifier.size(60.sdp)
        )
    }
    /**
     * Subtitle text, indented from the start. Its lineHeight equals its fontSize, so wrapped lines
     * sit together with no extra leading.
     */
    val secondItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.paywall_subtitle),
            modifier = Modifier.fillMaxWidth().padding(start = 8.sdp),
            color = ColorPalette.Secondary,
            fontSize = 13.ssp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = 13.ssp
        )
    }
}
