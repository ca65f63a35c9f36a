package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.AppTheme
import dimens.scaledDpInt
import dimens.scaledSp

/** Title row of the saved-video preview: a back button and the saved file's name. */
@Composable
fun showTitleText(uri: Uri?, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.scaledDpInt),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppTheme.getThemeStyle().textColor)
        }
        Text(
            text = uri?.lastPathSegment.orEmpty(),
            color = AppTheme.getThemeStyle().textColor,
            fontSize = 14.scaledSp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** While shown, hands the screen's sound state back once through [onAction]. */
@Composable
fun SettingsEnableAction(onAction: () -> Unit) {
    LaunchedEffect(Unit) { onAction() }
}

/** Dismiss request of the prompt dialog: ignored, the dialog closes through its own button. */
class OptionChipUpdater : () -> Unit {
    override fun invoke() {}
}
