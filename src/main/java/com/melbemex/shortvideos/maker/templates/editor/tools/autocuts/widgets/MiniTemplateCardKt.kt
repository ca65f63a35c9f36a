/*
 * Draws one template card: a scaled 65 by 90 box with a thumbnail and a clip-count and duration
 * label. A selected card also gets a border, a preview link and an edit overlay. Tapping the card
 * passes the templateId, or an empty string when it is null, to onTemplateSelected, and tapping
 * the overlay calls onEditClicked. appendStyledText builds each label piece; it drops blank pieces
 * and puts a dot separator before a piece when asked. A TemplateRecomposeLogger is rebuilt
 * whenever the template or the selection changes.
 */
@file:JvmName("MiniTemplateCardKt")

package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import brushes.labelBackgroundBrush
import app.ui.theme.Outline
import com.melbemex.shortvideos.maker.templates.editor.R
import app.compose.lambdas.VerticalSpacer as VerticalSpace
import androidx.compose.foundation.clickable
import composables.modifierWithDimen
import dimens.scaledDp
import dimens.scaledSp
import app.prefs.previewImage
import app.remote.templates.MiniTemplate
import app.ui.theme.White
import app.ui.theme.appColors as colorPalette
import utils.resolveAssetUrl

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MiniTemplateItem(
    miniTemplate: MiniTemplate,
    selected: Boolean,
    onTemplateSelected: (template: String) -> Unit,
    onEditClicked: () -> Unit,
) {
    // Keyed on both inputs, so changing either the template or the selection creates a new logger.
    val recomposeLogger = remember(miniTemplate, selected) {
        TemplateRecomposeLogger(miniTemplate, selected)
    }
    // SideEffect runs the logger after every successful composition of this card, not just when
    // its keys change.
    SideEffect { recomposeLogger.invoke() }
    // A var is used so the border is added only for the selected card, after the size and padding.
    var modifier =
        Modifier
            .padding(horizontal = scaledDp(6))
            .width(scaledDp(65))
            .height(scaledDp(90))
            .modifierWithDimen(8)
    if (selected) {
        modifier = modifier.border(scaledDp(2), colorPalette().primary, RoundedCornerShape(scaledDp(8)))
    }

    // Remembered so clickable gets the same lambda across recompositions until the template or the
    // callback changes.
    val onClick = remember(miniTemplate, onTemplateSelected) {
        { onTemplateSelected(miniTemplate.templateId.orEmpty()) }
    }
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
    ) {
        val context = LocalContext.current
        // The preview link is passed only while selected. The thumbnail remember is keyed on the
        // thumbnail link, so another miniTemplate arriving in this slot resolves its own URL.
        previewImage(
            null,
            if (selected) miniTemplate.previewLink.toString().resolveAssetUrl() else "",
            remember(miniTemplate.thumbnailLink) { miniTemplate.thumbnailLink.toString().resolveAssetUrl() },
            context
        )

        // The strip fills the whole card, so labelBackgroundBrush covers it fully behind
        // bottom-only rounded corners. The background and the clip share the same 8-unit bottom
        // shape.
        Box(
            modifier = Modifier
                .fillMaxSize(1F)
                .background(
                    labelBackgroundBrush,
                    RoundedCornerShape(bottomEnd = scaledDp(8), bottomStart = scaledDp(8))
                )
                .clip(RoundedCornerShape(bottomEnd = scaledDp(8), bottomStart = scaledDp(8)))
                .padding(horizontal = scaledDp(4), vertical = scaledDp(2))
                .align(Alignment.BottomCenter)
        ) {
            Text(
                buildAnnotatedString {
                    // The clip count is the first piece, so it never gets a separator.
                    appendStyledText(
                        miniTemplate.totalClips.toString(),
                        false
                    )
                    // A null duration falls back to the literal "0:0", and the "s" suffix is
                    // always added. That makes this piece never blank, so it always gets the
                    // separator. For example, 5 clips and a duration of "12" give "5 · 12s".
                    appendStyledText(
                        "${miniTemplate.duration ?: "0:0"}s",
                        true
                    )
                },
                modifier = Modifier
                    .basicMarquee(iterations = 1)
                    .align(Alignment.CenterEnd),
                color = White,
                fontSize = scaledSp(7),
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
        // The overlay covers the whole card with 30% black. Its own clickable takes taps while the
        // card is selected, so they reach onEditClicked rather than the select callback.
        if (selected) {
            val onEdit = remember(onEditClicked) {
                { onEditClicked() }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                    .clickable(onClick = onEdit)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.Default.Edit,
                        "Edit",
                        Modifier.size(scaledDp(16)),
                        White
                    )
                    VerticalSpace(scaledDp(2))
                    Text(
                        stringResource(R.string.edit),
                        color = White,
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * A null or blank text appends nothing, not even the separator. Otherwise " · " is added first in
 * bold Outline when showSeparator is true, and then the text in White.
 */
fun AnnotatedString.Builder.appendStyledText(
    text: String?,
    showSeparator: Boolean
) {
    if (text.isNullOrBlank()) return
    if (text.isNotEmpty() && showSeparator) {
        withStyle(SpanStyle(color = Outline, fontWeight = FontWeight.Bold)) { append(" \u00b7 ") }
    }
    withStyle(SpanStyle(color = White)) { append(text) }
}
