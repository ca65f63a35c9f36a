package paywall.coins

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.lambdas.debouncedClickable
import dimens.scaledDpInt
import dimens.scaledSp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
// responsiveDp / responsiveSp / customClickable: dimens.scaledDpInt / scaledSp and debouncedClickable under other names
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme

// Jetpack Compose LazyListScope item content lambda — a single-line clickable text that opens the bottom sheet.
internal fun ActionTextItemContent(
    showBottomSheet: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(scaledDpInt(6))
    Text(
        stringResource(R.string.view_plans),
        fontSize = scaledSp(13),
        lineHeight = scaledSp(13),
        style = TextStyle(fontWeight = FontWeight.Bold),
        color = AppTheme.colors().textColor,
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable(onClick = remember { { showBottomSheet.value = true } })
            .basicMarquee()
            .padding(top = scaledDpInt(3), bottom = scaledDpInt(3)),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
