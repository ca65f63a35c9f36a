/*
 * Lays out the preview screen's back control. With no video uri it shows only an icon back button
 * in the top-left corner; otherwise it shows a small "back" pill in the top-right corner. Both
 * paths call onBackClicked, but the pill first passes the current context to LockScroll to start
 * its video-open activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDpInt
import dimens.scaledSp
import modifiers.debouncedClickable
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

@Composable
fun VideoPreviewContent(
    uri: Uri?,
    onBackClicked: () -> Unit
) {
    // The context is read during composition so that the pill's click lambda can hand it to
    // LockScroll later.
    val context = LocalContext.current

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // With a null uri, only the icon button is drawn, using the icon from
        // ClipSectionComposables and 3 units of padding.
        if (uri == null) {
            IconButton(
                onClick = { onBackClicked() },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(3.scaledDpInt()),
                content = ClipSectionComposables.backButtonIcon
            )
        } else {
            // BACK BUTTON CARD
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.scaledDpInt(), vertical = 8.scaledDpInt())
                    .background(
                        color = AppTheme.getThemeStyle().cardBackground,
                        shape = RoundedCornerShape(16.scaledDpInt())
                    )
                    .width(64.scaledDpInt())
                    .align(Alignment.TopEnd)
                    .height(30.scaledDpInt())
                    .debouncedClickable {
                        // LockScroll is called before onBackClicked, so its activity start is
                        // requested before the caller handles the back action.
                        LockScroll.startVideoOpenActivity(context)
                        onBackClicked()
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label stays white and bold at 13 scaled units, while the pill's background
                // follows the theme.
                Text(
                    text = stringResource(R.string.back),
                    color = ColorPalette.White,
                    fontSize = 13.scaledSp(),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
