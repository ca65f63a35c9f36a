package app.export.text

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
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import androidx.compose.ui.text.font.FontWeight

// Linear interpolation from start to stop by fraction.
val floatLerp: (Float, Float, Float) -> Float = { start, stop, fraction ->
    (stop - start) * fraction + start
}

// List header: icon followed by a centred title and subtitle.
val headerItemContent: @Composable LazyItemScope.() -> Unit = {
    Image(
        painter = painterResource(2131231596),
        contentDescription = "",
        modifier = Modifier.size(56.scaledDp()).padding(horizontal = 4.scaledDp())
    )
    VerticalSpacer(8.scaledDp())
    Text(
        text = stringResource(2131953127),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors().textPrimary,
        fontSize = 17.scaledSp(),
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
    Text(
        text = stringResource(2131953356),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors().textSecondary,
        fontSize = 12.scaledSp(),
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
    VerticalSpacer(18.scaledDp())
}
