/*
 * Renders two kinds of dashboard card, a gallery item and a saved project, as layered Boxes: a
 * loading indicator sits under a cropped thumbnail from a local uri, corner badges sit on top, and
 * a gradient strip along the bottom holds a title and a one-line info row. The info rows come from
 * two AnnotatedString.Builder extensions at the end of the file. Each extension skips blank values
 * and can put a bold " · " before a value. projectItem picks its thumbnail from the stored created
 * uri, falling back to the first clip's path. When the stored size or duration holds a placeholder
 * value, it reads them from the media instead.
 */
@file:JvmName("ProjectCards")
package app.dashboard

import dimens.scaledDp as dpScaled
import dimens.scaledSp as spScaled
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import utils.rememberUriPainter as loadImageFromLocalUri
import app.media.serial.GalleryStorageModel
import app.media.serial.ProjectsEntity
import app.media3.MediaInfo
import app.media3.Palettes
import app.compose.lambdas.LoadingIndicator
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

import android.content.Context
import android.net.Uri

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * Gallery card of fixed height containerHeight (200 scaled dp by default). Its children stack in
 * declaration order, so each later child draws over the earlier ones.
 */
@Composable
@JvmName("galleryItem")
fun galleryItem(context: Context,project: GalleryStorageModel, index:Int,
                 containerHeight: Dp = 200.dpScaled,
                 onClick: () -> Unit) {
    Box(
        modifier = Modifier.wrapContentHeight()
            .fillMaxWidth()
            .height(containerHeight)
            .padding(4.dpScaled)) {

        // Loading placeholder behind the thumbnail
        Box(
            modifier = Modifier
                .size(28.dpScaled)
              .debouncedClickable{ onClick.invoke() }
                .align(Alignment.Center)
        ){
            // onClick is attached only to this 28dp centre area, which the thumbnail below is
            // drawn over, not to the whole card.
            LoadingIndicator(28.dpScaled)
        }

        // Clip comes before background here, so the thumbnail and its backdrop are both cut to the
        // 6dp rounded corners.
        Image(
            painter = loadImageFromLocalUri(project.uri, context),
            contentDescription = "Gallery",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(6.dpScaled))
                .background(AppTheme.colors().imageBackground, RoundedCornerShape(4.dpScaled)),
            contentScale = ContentScale.Crop
        )

        // SrcIn tinting keeps the drawable's shape and replaces its colours with iconTint.
        Image(
            painter = painterResource(R.drawable.ic_pro),
            contentDescription = null,
            modifier = Modifier.size(28.dpScaled).padding(6.dpScaled).align(Alignment.TopStart),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(AppTheme.colors().iconTint, BlendMode.SrcIn)
        )

        // Bottom container
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Palettes.bottomGradient, RoundedCornerShape(bottomEnd = 6.dpScaled, bottomStart = 6.dpScaled))
                .clip(RoundedCornerShape(bottomEnd = 6.dpScaled, bottomStart = 6.dpScaled))
                .align(Alignment.BottomStart)
        ) {
            VerticalSpacer(4.dpScaled)
            Column(
                 modifier = Modifier.padding(horizontal = 4.dpScaled, vertical = 6.dpScaled)
            )  {

                 // Titles longer than one line scroll twice and then stop.
                 Text(
                        project.name, modifier = Modifier.basicMarquee(iterations = 2), fontSize = 12.spScaled, color = AppTheme.colors().textPrimary, fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )

                VerticalSpacer(2.dpScaled)
                // The duration segment always gets "sec" appended, so it is never blank and always
                // shows, for example "2 MB · 12sec".
                val annotatedText = buildAnnotatedString {

                        appendInfoSegment(project.size, false)

                        appendInfoSegment("${project.duration}sec", true)

                    }
                Text(
                    fontSize = 10.spScaled,
                    fontWeight = FontWeight.Normal,
                    color = AppTheme.colors().secondaryText,
                    text = annotatedText,
                    modifier = Modifier.basicMarquee(iterations = 1),
                    maxLines = 1)


            }

        }

    }

}

    /**
     * Project card that can blink once to draw attention when isEnabled is true. A tap on the card
     * calls onClick, and a long press or a tap on the edit icon calls onEditOption.
     */
    @Composable
    @JvmName("projectItem")
    fun projectItem(
    context: Context,
    project: ProjectsEntity,
    index:Int,
    isEnabled: Boolean,
    containerHeight: Dp = 220.dpScaled,
    onBlinkFinished: (() -> Unit)?,
    onEditOption: () -> Unit,
    onClick: () -> Unit
 ) {
      // Compared below against the exact strings "Create" and "AiTemplate". Any other value gets
      // no type badge.
      val type = project.projectType
      val getImageUri = project.createdUri
      // A stored uri of "null" or "" counts as missing
      val storedImageUri = if (getImageUri != null && getImageUri != "null" && getImageUri != "") getImageUri else null
      // pointerInput(Unit) starts its gesture block once and never restarts it, so the block reads
      // these holders to always call the newest lambdas, not the ones from the first composition.
      val currentOnClick = rememberUpdatedState(onClick)
      val currentOnEditOption = rememberUpdatedState(onEditOption)

        // The blink alpha and border come before height and padding in the chain, so the border
        // outlines the full card including its padding.
        Box(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth()
                .run {
                    val blinkColor = AppTheme.colors().accent
                    val blinkWidth = 2.dpScaled
                if (isEnabled) {
                    // Blinks the card once, then reports that the blink has finished
                    val blinkAlpha = remember { Animatable(1f) }
                    // Keyed to a constant, so the effect runs once each time this branch enters
                    // composition. If isEnabled turns false and then true again, the remembered
                    // Animatable is recreated at 1f and the card blinks again. The fade to 0 and
                    // back to 1 uses the default animation spec, and the callback runs only after
                    // both animateTo calls finish.
                    LaunchedEffect(true) {
                        blinkAlpha.animateTo(0f)
                        blinkAlpha.animateTo(1f)
                        onBlinkFinished?.invoke()
                    }
                    // blinkAlpha.value is read during composition, so the card recomposes on every
                    // animation frame while the blink runs.
                    this.graphicsLayer(alpha = blinkAlpha.value)
                        .border(blinkWidth, blinkColor, RoundedCornerShape(6.dpScaled))
                } else this
            }
                .height(containerHeight)
                .padding(4.dpScaled)
                 .pointerInput(Unit) {
                     // detectTapGestures tells a tap from a long press, so a long press calls only
                     // the edit option and does not also count as a click.
                     detectTapGestures(
                         onTap = { currentOnClick.value.invoke() },
                         onLongPress = { currentOnEditOption.value.invoke() }
                     )
                }
        ) {

            // Loading placeholder behind the thumbnail
            Box(
                modifier = Modifier
                    .size(28.dpScaled)
                    .align(Alignment.Center)
            ) {
                LoadingIndicator(28.dpScaled)
            }

                // Thumbnail source order is the stored uri, then the first media item's first clip
                // path, then "". With no stored uri, mediaItems must hold at least one item,
                // because first() throws on an empty list.
                Image(
                    painter = loadImageFromLocalUri(
                        storedImageUri ?: project.mediaItems.first().firstClipSettings?.path ?: "",
                        context
                    ),
                    contentDescription = project.projectType,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(6.dpScaled))
                        .background(AppTheme.colors().imageBackground, RoundedCornerShape(4.dpScaled)),
                    contentScale = ContentScale.Crop
                )

                // This check and the one below use exact string matches, so at most one type badge
                // is drawn, at top start.
                if (type == "Create") {
                    Image(
                        painter = painterResource(R.drawable.ic_create),
                        contentDescription = null,
                        modifier = Modifier.size(28.dpScaled).padding(6.dpScaled).align(Alignment.TopStart),
                        contentScale = ContentScale.Crop
                    )
                }
                if (type == "AiTemplate") {
                    Image(
                        painter = painterResource(R.drawable.ic_avfx),
                        contentDescription = null,
                        modifier = Modifier.size(28.dpScaled).padding(6.dpScaled).align(Alignment.TopStart),
                        contentScale = ContentScale.Crop
                    )
                }


                // The drawable follows AppTheme.isDarkTheme. Taps here call onEditOption directly,
                // while the long press above goes through the updated-state holder.
                Image(
                    painter = painterResource(if (AppTheme.isDarkTheme) R.drawable.ic_edit else R.drawable.ic_edit_light),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(6.dpScaled)
                            .size(28.dpScaled)
                            .align(Alignment.TopEnd)
                          .debouncedClickable{ onEditOption.invoke() },
                    contentScale = ContentScale.Crop
                )

            // Bottom container
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Palettes.bottomGradient, RoundedCornerShape(bottomEnd = 6.dpScaled, bottomStart = 6.dpScaled))
                    .clip(RoundedCornerShape(bottomEnd = 6.dpScaled, bottomStart = 6.dpScaled))
                    .align(Alignment.BottomStart)
            ) {
                VerticalSpacer(4.dpScaled)
                Column(
                    modifier = Modifier.padding(horizontal = 4.dpScaled, vertical = 6.dpScaled)
                ) {

                        // The card title is draftFolder, not a project name field.
                        Text(
                            project.draftFolder, modifier = Modifier.basicMarquee(iterations = 2), fontSize = 12.spScaled, color = AppTheme.colors().textPrimary, fontWeight = FontWeight.SemiBold,
                            maxLines = 1
                            )

                    VerticalSpacer(2.dpScaled)
                    val annotatedText = buildAnnotatedString {

                            // Keeps the text before the first " - ", so "16:9 - 1920x1080" gives
                            // "16:9". Without the separator it keeps the whole string, and a null
                            // frameSize gives null, which the segment then skips.
                            val aspectRatio = project.frameSize?.split(" - ")?.firstOrNull()

                            var size = project.videoSize
                            var time = project.duration


                            // Read size and duration from the media itself when only placeholders are stored
                            if (!getImageUri.isNullOrEmpty()
                                && getImageUri != "null"
                                && getImageUri != ""
                                && (size == "0 B" || time == "00:03 min")
                            ) {

                                // If either stored value equals its placeholder, both size and
                                // duration are re-read from the created uri. Because this runs
                                // inside buildAnnotatedString during composition, the media is
                                // queried on every recomposition where the check holds.
                                val uri = Uri.parse(getImageUri)

                                size = MediaInfo.fileSize(uri)

                                val metaData = MediaInfo.metadata(uri)
                                time = MediaInfo.formatDuration(metaData)
                            }

                            // Only the aspect ratio has no leading separator. Each dot depends
                            // only on whether its own value is blank, so a full row looks like
                            // "16:9 · 5 MB · 00:10 min".
                            appendDotSegment(aspectRatio, false)
                            appendDotSegment(size, true)
                            appendDotSegment(time, true)
                        }
                    // No color is given here, so the span styles from the segment helpers set the
                    // visible colours.
                    Text(
                        fontSize = 10.spScaled,
                        fontWeight = FontWeight.Normal,
                        text = annotatedText,
                        modifier = Modifier.basicMarquee(iterations = 1),
                        maxLines = 1)


                }

            }


        }

    }




/**
 * Appends one value to an info row, styled with the theme's secondary text colour. When
 * addDotBefore is set, it first adds a bold separator in the primary text colour. Null or blank
 * text adds nothing, not even the separator.
 */
fun AnnotatedString.Builder.appendDotSegment(
    text: String?,
    addDotBefore: Boolean = false
) {

    // Returning early keeps a missing value from leaving a stray " · " in the row.
    if (text.isNullOrBlank()) return

    if (addDotBefore && text.isNotEmpty()) {
        pushStyle(
            SpanStyle(
                color = AppTheme.themeStyle.textPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        // Each pushStyle is paired with a pop, so the separator's bold style ends before the value
        // is appended.
        append(" · ")
        pop()
    }

    pushStyle(
        SpanStyle(
            color = AppTheme.themeStyle.textSecondary
        )
    )
    append(text)
    // Popping here keeps the secondary colour from carrying over to the next segment's separator.
    pop()
}
// Appends a styled value, optionally preceded by a dot separator
fun AnnotatedString.Builder.appendInfoSegment(
    value: String?,
    addDotBefore: Boolean
) {

    // Same rule as appendDotSegment: a null or blank value adds neither separator nor text.
    if (value.isNullOrBlank()) return

    if (addDotBefore) {
        pushStyle(
            SpanStyle(
                color = AppTheme.themeStyle.textPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        // Bold primary-coloured separator, closed by pop before the value gets its own style.
        append(" · ")
        pop()
    }

    pushStyle(
        SpanStyle(
            color = AppTheme.themeStyle.textSecondary
        )
    )
    // The value is wrapped in its own pushed style and popped right after, so later appends start
    // from the builder's base style.
    append(value)
    pop()

}
