/*
 * Builds the export result screen in a full-size column. It shows the saved path if one is given,
 * then a status title and message that depend on whether a folder path is held, then either a
 * folder area or a row of four share buttons, and last a clickable settings line. Each share
 * button runs a remembered ShareAction whose index selects both its analytics label and its share
 * route.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import dashboard.SettingsActionLambda
import dimens.scaledDpInt
import dimens.scaledSp
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.AppTheme
// import app.dashboard.tools.DashboardActionLambda (waits, see the folder card below)

@Composable
fun showExportOptions(
    previewImage: Uri?,
    existingVideoPath: String?
) {
    val viewModel: PelroLioSelectionViewModel = koinViewModel()
    val settingsViewModel: SettingsViewModel = koinViewModel()
    val context = LocalContext.current
    // The spacer is emitted before the Column, so it sits in the caller's layout rather than among
    // the Column's evenly spaced children.
    VerticalSpacer(scaledDpInt(4))
    // The status title, the message and the choice between the folder area and the share row all
    // read this remembered state, which starts as null.
    val videoPath = remember { mutableStateOf<String?>(null /* waits for PelroLioSelectionViewModel.selectedFolderPath: not in the tree yet */) }
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .fillMaxHeight(1.0f)
            .padding(
                horizontal = scaledDpInt(16),
                vertical = scaledDpInt(2)
            ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The existing path is limited to one line, so a long path is cut off rather than wrapped.
        if (existingVideoPath != null) {
            Text(
                text = existingVideoPath,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = scaledSp(11),
                color = AppTheme.getThemeStyle().primary,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        }
        val status = if (videoPath.value != null) stringResource(2131953098) else stringResource(2131953057)
        Text(
            text = status,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = scaledSp(15),
            color = AppTheme.getThemeStyle().surface,
            fontWeight = FontWeight.Bold
        )
        // Highlights the middle part of the message once a folder is saved
        val message = if (videoPath.value != null) {
            // The span's color overrides the Text's secondary color for the middle string only.
            // The first and last pieces fall back to the Text color.
            buildAnnotatedString {
                append(stringResource(2131952906))
                withStyle(SpanStyle(color = AppTheme.getThemeStyle().primary)) {
                    append(stringResource(2131953370))
                }
                append(stringResource(2131951709))
            }
        } else {
            // Without a folder the message is a single unstyled string, still built as an
            // AnnotatedString so both branches give Text the same type.
            buildAnnotatedString {
                append(stringResource(2131953104))
            }
        }
        Text(
            text = message,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = scaledDpInt(6),
                    vertical = scaledDpInt(2)
                ),
            fontSize = scaledSp(10),
            color = AppTheme.getThemeStyle().secondary,
            textAlign = TextAlign.Center,
            lineHeight = scaledSp(13)
        )
        // Read into a local val so the null check smart-casts it, since the state's value property
        // itself can't be smart-cast.
        val folderPath = videoPath.value
        if (folderPath != null) {
            val cardColors = CardDefaults.cardColors(containerColor = AppTheme.getThemeStyle().primary)
            val cardShape = RoundedCornerShape(scaledDpInt(22))
            // Remembered per context and path so the click handler keeps its identity across
            // recompositions.
            // waits for the folder card's parts (DashboardActionLambda of app.dashboard.tools, PreviewLambdaZero's
            // content): not in the build yet
            /* val mediaFile = remember(context, folderPath) { DashboardActionLambda(context, folderPath) }
            Card(
                modifier = Modifier
                    .debouncedClickable(onClick = { mediaFile() })
                    .fillMaxWidth(1.0f)
                    .padding(scaledDpInt(6))
                    .height(scaledDpInt(40)),
                shape = cardShape,
                colors = cardColors,
                content = PreviewLambdaZero.composable
            ) */
        } else {
            VerticalSpacer(scaledDpInt(6))
            // shareTargets and shareIcons are parallel lists: position i gives the analytics label
            // and the icon for the same button. ShareAction's when branches 0 to 3 assume this
            // same order, so reordering one list requires reordering the others.
            val shareTargets = listOf("facebook_sharing", "tiktok_sharing", "instagram_sharing", "share_all")
            val shareIcons = listOf(2131231535, 2131231545, 2131231538, 2131231548)
            Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                shareIcons.forEachIndexed { index, icon ->
                    val onShare = remember(previewImage, context, index, icon) {
                        ShareAction(previewImage, context, index, icon, shareTargets)
                    }
                    ActionButton(icon, onShare)
                }
            }
        }
        VerticalSpacer(scaledDpInt(2))
        // Remembered per SettingsViewModel, so the click handler is not rebuilt on every
        // recomposition.
        val toggleAutoSave = remember(settingsViewModel) { SettingsActionLambda(settingsViewModel, 3) }
        // debouncedClickable comes before padding, so the padded area is part of the click target.
        val settingsModifier = Modifier
            .debouncedClickable(onClick = toggleAutoSave)
            .padding(
                horizontal = scaledDpInt(8),
                vertical = scaledDpInt(2)
            )
        Text(
            text = stringResource(2131952461),
            modifier = settingsModifier,
            fontSize = scaledSp(12),
            color = AppTheme.getThemeStyle().secondary,
            fontWeight = FontWeight.Medium,
            lineHeight = scaledSp(12)
        )
    }
}
