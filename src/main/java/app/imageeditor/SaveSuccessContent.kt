/*
 * Shows a centred card on the theme's surface colour with the saved message above a text button.
 * Pressing Done only calls onBack; whatever leaving the editor involves is up to the caller.
 */
package app.imageeditor

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.R
import dimens.scaledDp

/** The saved-picture dialog's body: the message and Done, which leaves the editor. */
@Composable
fun SaveSuccessContent(uri: Uri, onBack: () -> Unit) {
    // The background is applied before the padding, so the 16 scaled-dp padding falls inside the
    // rounded card rather than around it.
    Column(
        modifier = Modifier
            .background(AppTheme.colors().surface, RoundedCornerShape(scaledDp(12)))
            .padding(scaledDp(16)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.image_saved), color = AppTheme.colors().textColor)
        TextButton(onClick = onBack) {
            // The accent colour sets the button apart from the message text above it.
            Text(stringResource(R.string.done), color = AppTheme.colors().accent)
        }
    }
}
