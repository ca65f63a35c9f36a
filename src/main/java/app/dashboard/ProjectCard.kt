/*
 * Shows one recent project as a small rounded, cropped thumbnail that runs a callback when tapped.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.media.serial.ProjectsEntity
import app.ui.theme.AppTheme
import dimens.scaledDp
import utils.rememberUriPainter

/**
 * A project's thumbnail in the dashboard's recent projects strip: its saved video, or its first
 * clip while it has none. A tap runs [onClick].
 */
@Composable
fun ProjectCard(context: Context, project: ProjectsEntity, onClick: () -> Unit) {
    // Uses the saved video's uri unless it is empty or the literal text "null". Otherwise it uses
    // the first clip's uri, or that clip's path when the uri is empty. With no media items, the
    // painter gets an empty string.
    val uri = project.createdUri?.takeIf { it.isNotEmpty() && it != "null" }
        ?: project.mediaItems.firstOrNull()?.firstClipSettings?.let { it.uriString.ifEmpty { it.path } }
        ?: ""
    // clip comes before background so the backdrop takes the rounded corners. clickable comes last
    // so the whole 56 dp square is tappable.
    Image(
        painter = rememberUriPainter(uri, context),
        contentDescription = project.draftFolder,
        modifier = Modifier
            .size(scaledDp(56))
            .clip(RoundedCornerShape(scaledDp(6)))
            .background(AppTheme.colors().imageBackground)
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}
