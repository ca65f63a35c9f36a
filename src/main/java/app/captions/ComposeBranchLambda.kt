/*
 * Holds two ready-made composable lambdas for audio actions, stored as vals so callers can pass
 * them straight into content slots. removeAudioButtonText has a RowScope receiver, as button
 * content does, and draws its string in a fixed red that ignores the theme. muteAudioItem has a
 * LazyItemScope receiver for use as a lazy list item and takes its color from the theme.
 */
package app.captions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp

internal object ComposeBranchLambda {
    /**
     * The text color stays red in every theme.
     */
    val removeAudioButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.remove_audio),
            color = Color.Red,
        )
    }

    // Single-line label that scrolls when it does not fit
    @OptIn(ExperimentalFoundationApi::class)
    val muteAudioItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.mute_audio),
            modifier = Modifier
                .wrapContentWidth()
                .basicMarquee()
                .padding(top = 3.scaledDp, bottom = 3.scaledDp),
            color = AppTheme.getThemeStyle().textPrimary,
            fontSize = 11.scaledSp,
            fontWeight = FontWeight.Bold,
            lineHeight = 11.scaledSp,
            maxLines = 1,
        )
    }
}
