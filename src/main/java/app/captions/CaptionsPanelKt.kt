/*
 * Draws a captions panel that reads language state from CaptionsViewModel and lists every entry of
 * CaptionLanguage.ALL as a selectable row. showCaptionsPanel shows a header with a close icon, an
 * original-language banner when one is known, a progress row while the view model is busy, and a
 * scrolling list built from radioOption rows. Tapping a row switches the view model's selected
 * language if captions already exist for that code. Otherwise it records the language in a local
 * list and starts a translation. In both cases the panel then dismisses itself, and the local list
 * is what stops a flagged row from taking further taps.
 */
package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme
import app.compose.lambdas.debouncedClickable
import dimens.sdp
import dimens.ssp
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Captions Panel - Display and manage captions
 */

@Composable
fun showCaptionsPanel(
    viewModel: CaptionsViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    // Captured during composition because the row tap lambda runs outside composition yet must
    // hand a Context to translateSegments.
    val context = LocalContext.current
    val theme = AppTheme.getThemeStyle()
    val availableLanguages = viewModel.availableLanguages
    val isGeneratingCaptions = viewModel.isBusy
    // Both languages are read once per composition; the selected one also keys the scroll effect
    // and decides which row is drawn as selected.
    val originalCaptionLanguage = viewModel.originalLanguage.value
    val selectedCaptionLanguage = viewModel.selectedLanguage.value
    // Read through property delegation, so each access returns the current busy flag and the
    // loading row follows it.
    val isGenerating by isGeneratingCaptions
    // Kept across recompositions but rebuilt empty whenever the panel leaves composition, so it
    // only covers languages sent for translation while this panel instance is shown.
    val selectedForTranslation = remember { mutableStateListOf<CaptionLanguage>() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(theme.surface, RoundedCornerShape(topStart = 16.sdp, topEnd = 16.sdp))
            .padding(8.sdp),
    ) {
        // Header with close button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.sdp, vertical = 4.sdp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.ai_captions),
                fontSize = 14.ssp,
                color = theme.onSurface,
                fontWeight = FontWeight.Bold
            )
            // Uses debouncedClickable so rapid repeated taps do not call onDismiss several times.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .size(20.sdp)
                    .debouncedClickable { onDismiss() },
                tint = theme.onSurface
            )
        }

        // Original language info if available
        if (originalCaptionLanguage != null) {
            // Only composed when the view model reports an original language; the null check
            // smart-casts it, so displayName is read without a further check.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.sdp, vertical = 4.sdp)
                    .clip(RoundedCornerShape(6.sdp))
                    .background(theme.primary.copy(alpha = 0.1f))
                    .padding(8.sdp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Original: ",
                        fontSize = 11.ssp,
                        color = theme.onSurface.copy(alpha = 0.7f)
                    )
                    Text(
                        originalCaptionLanguage.displayName,
                        fontSize = 11.ssp,
                        color = theme.primary,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // Loading state
        if (isGenerating) {
            // Shown only while isGenerating is true; the language list below stays visible and
            // tappable during generation.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.getThemeStyle().surfaceVariant)
                    .padding(horizontal = 8.sdp, vertical = 12.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.sdp),
                    color = theme.primary,
                    strokeWidth = 2.sdp
                )
                Spacer(Modifier.width(6.sdp))
                Text(
                    stringResource(R.string.generating_captions),
                    fontSize = 10.ssp,
                    color = theme.primary,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        Spacer(Modifier.height(4.sdp))
        Text(
            stringResource(R.string.choose_translation_language),
            fontSize = 11.ssp,
            color = theme.onSurface.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 8.sdp)
        )
        Spacer(Modifier.height(4.sdp))

        val languagesScrollState = rememberLazyListState()
        // Scroll to top when selectedCaptionLanguage changes
        LaunchedEffect(selectedCaptionLanguage) {
            languagesScrollState.scrollToItem(0)
        }
        // weight(1f) gives the list all height left after the header rows, so only the list
        // scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = languagesScrollState,
            verticalArrangement = Arrangement.spacedBy(2.sdp)
        ) {
            // Every language is listed whether or not captions exist for it; the tap action is
            // passed as onLongClick because that is the callback radioOption wires to its click
            // handler.
            items(CaptionLanguage.ALL) { lang ->
                radioOption(
                    option = lang,
                    selected = lang == selectedCaptionLanguage,
                    enabled = lang in selectedForTranslation,
                    onClick = {},
                    onLongClick = {
                        if (lang.code in availableLanguages) {
                            // Existing captions are reused without translating; for example, if
                            // availableLanguages holds "en", tapping the English row only changes
                            // the selection.
                            viewModel.selectedLanguage.value = lang
                        } else {
                            // Added before the translation starts, so on the next recomposition
                            // this row gets enabled = true and radioOption drops its click
                            // handler, preventing a second translation request for the same
                            // language from this panel.
                            selectedForTranslation.add(lang)
                            viewModel.translateSegments(context, lang.code)
                        }
                        onDismiss()
                    }
                )
            }
        }
    }
}

/**
 * Draws one language row: a text column with displayName over name, plus a radio icon at the end.
 * When selected, the row gets a primary-coloured border, a tinted background, bold text and a
 * checked icon. Taps invoke onLongClick only while enabled is false.
 */
@Composable
fun radioOption(
    option: CaptionLanguage,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    val theme = AppTheme.getThemeStyle()

    // clip comes before border and background so both follow the rounded shape. The click modifier
    // comes before padding, so the padded area is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.sdp))
            .then(
                if (selected) Modifier.border(1.sdp, theme.primary, RoundedCornerShape(6.sdp))
                else Modifier
            )
            .background(if (selected) theme.primary.copy(alpha = 0.1f) else Color.Transparent)
            // Clicks are only taken while the option is not flagged
            .then(if (!enabled) Modifier.debouncedClickable { onLongClick() } else Modifier)
            .padding(horizontal = 8.sdp, vertical = 6.sdp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Taking the remaining width pushes the radio icon to the row's end edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    option.displayName,
                    fontSize = 12.ssp,
                    color = theme.onSurface,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
            Text(
                option.name,
                fontSize = 10.ssp,
                color = theme.onSurface.copy(alpha = 0.5f)
            )
        }
        // Icon, accessibility text and tint all derive from selected alone; enabled has no visual
        // effect here.
        val icon = if (selected) Icons.Filled.RadioButtonChecked
        else Icons.Filled.RadioButtonUnchecked
        val contentDesc = if (selected) "Selected" else "Select"
        val iconTint = if (selected) theme.primary else theme.onSurface.copy(alpha = 0.4f)
        Icon(
            imageVector = icon,
            contentDescription = contentDesc,
            modifier = Modifier.size(18.sdp),
            tint = iconTint
        )
    }
}
