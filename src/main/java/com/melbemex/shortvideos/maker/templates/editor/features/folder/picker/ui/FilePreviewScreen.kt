/*
 * Shows a full-screen preview of one file given as a URI string, with a back control, the preview
 * area and a bottom menu of share and optional delete actions. The caller owns navigation and
 * deletion: the screen only reports taps through onBack and onDelete. When isVideo is true the
 * preview is a still frame from createVideoFrame; otherwise the parsed URI goes to
 * VideoPlayerLayout. Sharing is handled locally by starting a system chooser.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.preview.VideoPlayerLayout
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import modifiers.roundedClip
import dimens.scaledDpInt
import app.prefs.createVideoFrame
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.AppTheme

/**
 * Stateless apart from the remembered Uri and the injected SettingsViewModel; showDelete defaults
 * to true, so callers must pass false to hide the delete action.
 */
@Composable
fun FilePreviewContent(
    fileUri: String,
    isVideo: Boolean,
    showDelete: Boolean = true,
    onBack: () -> Unit,
    onDelete: () -> Unit
) {
    val currentContext = LocalContext.current
    // Keyed on fileUri, so the string is parsed again only when a different file is shown, not on
    // every recomposition.
    val imageUri = remember(fileUri) { Uri.parse(fileUri) }
    // Resolved through Koin; only isAnalyticsOn is read from it, and only in the non-video branch.
    val viewModel: SettingsViewModel = koinViewModel()

        // Root surface fills the screen so the preview covers whatever sits beneath it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                // Consumes taps on the background
                .clickable { }
                .background(AppTheme.themeStyle.backgroundColor, RectangleShape)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaledDpInt(12))
            ) {
                // In dark theme the light-named back drawable is used, and in light theme the
                // dark-named one.
                Image(
                    modifier = Modifier.size(scaledDpInt(24)).debouncedClickable {
                        onBack()
                    },
                    painter = painterResource(
                        if (AppTheme.isDarkTheme)
                            R.drawable.big_back_light_1
                        else
                            R.drawable.big_back_dark_1
                    ),
                    contentDescription = null
                )
                VerticalSpacer(scaledDpInt(12))
                // Exactly one preview branch is composed per pass, picked by isVideo.
                if (isVideo) {
                    // Called directly in composition without remember, so it runs again on each
                    // recomposition of this scope.
                    val previewBitMap = createVideoFrame(fileUri, currentContext)
                    // weight(1f) makes the preview take only the Column height left after the back
                    // row, spacer and menu box, so the menu stays on screen.
                    Image(
                        painter = previewBitMap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(scaledDpInt(12))
                            .roundedClip(8)
                            .background(
                                AppTheme.themeStyle.cardColor,
                                RoundedCornerShape(scaledDpInt(8))
                            )
                            .weight(1.0f),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Here the background is drawn before roundedClip, while the other branch
                    // clips before drawing, so their corner handling differs in modifier order.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .weight(1.0f)
                            .padding(scaledDpInt(12))
                            .background(
                                AppTheme.themeStyle.cardColor,
                                RoundedCornerShape(scaledDpInt(8))
                            )
                            .roundedClip(8)
                    ) {
                        // The player's callback runs onDelete and then onBack, so the caller's
                        // delete handling finishes before navigation leaves this screen.
                        VideoPlayerLayout(viewModel.isAnalyticsOn, imageUri) {
                            onDelete()
                            onBack()
                        }
                    }
                }

                //item menus
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(scaledDpInt(12))
                        .background(
                            AppTheme.themeStyle.cardColor,
                            RoundedCornerShape(scaledDpInt(12))
                        )
                        .padding(scaledDpInt(12))
                ) {
                    // SpaceAround spreads the actions evenly, so when showDelete is false the
                    // single share item sits centred in the row.
                    Row(
                        Modifier.fillMaxWidth(1.0f),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            Modifier.debouncedClickable {
                                // A wildcard MIME type lets the chooser list any app that accepts
                                // a stream, whatever the file kind.
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "*/*"
                                    putExtra(Intent.EXTRA_STREAM, Uri.parse(fileUri))
                                    // Grants receiving apps read access to the content URI.
                                    // Without it, a content URI from this app could not be opened
                                    // by them.
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                // A null title keeps the system's default chooser heading.
                                currentContext.startActivity(Intent.createChooser(shareIntent, null))
                            },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Share,
                                contentDescription = "Share",
                                tint = AppTheme.themeStyle.contentColor
                            )
                            Text(
                                text = stringResource(R.string.share),
                                color = AppTheme.themeStyle.contentColor,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        // Hides the whole delete column, so there is no disabled state.
                        if (showDelete) {
                            // This button only calls onDelete and does not call onBack. Unlike the
                            // player callback, any navigation after deletion is left to the
                            // caller.
                            Column(
                                Modifier.debouncedClickable { onDelete() },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Delete,
                                    contentDescription = "Delete",
                                    tint = AppTheme.themeStyle.contentColor
                                )
                                Text(
                                    text = stringResource(R.string.delete),
                                    color = AppTheme.themeStyle.contentColor,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                }
            }
        }


}
