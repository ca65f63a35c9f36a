/*
 * Presents caption settings in a bottom sheet and reports the chosen options to the caller.
 * CaptionLanguageDialog keeps every selection in remembered state and shows two boolean flags that
 * decide whether a LanguagePickerSheet is composed for the spoken language or the translation
 * language. Each picker filters its list by a typed query and passes the tapped entry back through
 * a callback, and the dialog's callback updates the state and clears the flag. Pressing the
 * generate button sends the spoken language code, the style, the translation code (an empty string
 * when none is chosen) and the punctuation flag, then asks the caller to dismiss.
 */
package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.clickableWithRipple
import dimens.scaledDp
import dimens.scaledSp
import app.features.ai.create.pressEffect
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStylePreview

/**
 * Bottom sheet for choosing the spoken language, an optional translation language,
 * the caption style and the punctuation option before generating captions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaptionLanguageDialog(
    onDismissRequest: () -> Unit,
    onGenerateClicked: (String, CaptionStyle, String, Boolean) -> Unit
) {
    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val colors = AppTheme.colors()

    // The starting choices are AUTO for the spoken language, null (no translation) for the target,
    // HIGHLIGHT for the style and punctuation off. All of them are lost when the dialog leaves
    // composition, so each opening starts from these defaults.
    var sourceLanguage by remember { mutableStateOf(CaptionLanguage.AUTO) }
    var targetLanguage by remember { mutableStateOf<CaptionLanguage?>(null) }
    var captionStyle by remember { mutableStateOf(CaptionStyle.HIGHLIGHT) }
    var punctuationEnabled by remember { mutableStateOf(false) }
    var sourceLanguageSelector by remember { mutableStateOf(false) }
    var targetLanguageSelector by remember { mutableStateOf(false) }

    // With no keys, remember builds this list once for the dialog's lifetime. AUTO is placed ahead
    // of every entry of ALL, so it is the first row in the spoken-language picker.
    val languages = remember {
        listOf(CaptionLanguage.AUTO) + CaptionLanguage.ALL
    }

    // A null entry stands for "no translation"
    val translatedLanguages = remember {
        // The null head shows up as the first row, labelled "None", in the translation picker.
        // Choosing it clears targetLanguage.
        listOf<CaptionLanguage?>(null) + CaptionLanguage.ALL
    }

    // With dragHandle null no handle is drawn. A scrim tap or a swipe down still reaches
    // onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colors.surface,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null
    ) {
        // verticalScroll lets the settings scroll when they are taller than the sheet. The
        // horizontal LazyRow inside is allowed because it scrolls on the other axis.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)
        ) {
            Text(
                text = "Caption Settings",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp)
            )

            // Source language
            Text(
                text = "SPOKEN LANGUAGE",
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                color = colors.textSecondary,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // A tap only sets the flag. On the next recomposition the spoken-language picker is
            // composed after this sheet and layered over it.
            Text(
                text = sourceLanguage.displayName,
                fontSize = 12.sp,
                color = colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { sourceLanguageSelector = true }
                    .padding(vertical = 12.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Target language
            Text(
                text = "TRANSLATE TO",
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                color = colors.textSecondary,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // When no translation is chosen, targetLanguage is null and the label falls back to
            // "None", the same text the picker uses for its null row.
            Text(
                text = targetLanguage?.displayName ?: "None",
                fontSize = 12.sp,
                color = colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { targetLanguageSelector = true }
                    .padding(vertical = 12.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Caption style
            Text(
                text = "CAPTION STYLE",
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                color = colors.textSecondary,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // Each caption style gets a 70-unit preview tile with its name below. Tapping a tile
            // replaces captionStyle, and the row recomposes so the border moves to the new choice.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // entries lists every CaptionStyle constant in declaration order, so the tile
                // order follows the enum.
                items(CaptionStyle.entries) { style ->
                    val isSelected = style == captionStyle
                    Column(
                        modifier = Modifier.padding(bottom = scaledDp(4)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Because the click and press modifiers come before the background and
                        // border, the ripple and press feedback cover the whole tile. An
                        // unselected tile keeps a zero-width transparent border, so selecting it
                        // does not change the tile's size.
                        Box(
                            modifier = Modifier
                                .size(scaledDp(70))
                                .clickableWithRipple(onClick = { captionStyle = style })
                                .pressEffect()
                                .background(colors.accent.copy(alpha = 0.05f), RectangleShape)
                                .border(
                                    width = if (isSelected) scaledDp(2) else scaledDp(0),
                                    color = if (isSelected) colors.accent else Color.Transparent,
                                    shape = RoundedCornerShape(scaledDp(8))
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The preview shows one sample word, "Aa", timed from 0 to 2000 ms,
                            // drawn at 1.8 times its size on both axes so it fills the small tile.
                            CaptionStylePreview(
                                style,
                                listOf(CaptionWordTiming("Aa", 0L, 2000L)),
                                Modifier
                                    .fillMaxSize()
                                    .scale(1.8f, 1.8f)
                            )
                        }
                        Spacer(modifier = Modifier.height(scaledDp(6)))
                        // The selected label is drawn in the accent colour and bold, matching the
                        // accent border on its tile.
                        Text(
                            text = style.displayName,
                            color = if (isSelected) colors.accent else colors.textPrimary,
                            fontSize = scaledSp(10),
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }

            // The text column has weight 1f, so it takes all width not used by the spacer and
            // switch. This keeps the switch at the end of the row even when the description wraps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "SMART PUNCTUATION",
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.textSecondary,
                    )
                    Text(
                        text = "Routes captions through a post processor to clean the transcript",
                        fontSize = 10.sp,
                        lineHeight = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = colors.textSecondary.copy(alpha = 0.6f),
                    )
                }

                Spacer(modifier = Modifier.width(12.dp))

                Switch(
                    checked = punctuationEnabled,
                    onCheckedChange = { punctuationEnabled = it },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colors.accent,
                        checkedTrackColor = colors.accent.copy(alpha = 0.1f)
                    )
                )
            }

            // The generate button below passes targetLanguage?.code, or an empty string when no
            // translation is chosen. The receiver therefore gets a String, never null, and an
            // empty value means "no translation". onGenerateClicked runs before onDismissRequest,
            // so the caller has the settings before it removes the dialog.
            Spacer(modifier = Modifier.height(12.dp))

            // Generate button
            Button(
                onClick = {
                    onGenerateClicked(
                        sourceLanguage.code,
                        captionStyle,
                        targetLanguage?.code ?: "",
                        punctuationEnabled
                    )
                    onDismissRequest()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.accent,
                    contentColor = Color.White
                ),
                shape = RoundedCornerShape(4.dp)
            ) {
                Text("Generate Captions", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    // --- Sub-sheets ---

    if (sourceLanguageSelector) {
        // A null pick leaves sourceLanguage as it was. The flag is cleared either way, which
        // removes this picker from composition.
        LanguagePickerSheet(
            title = "Spoken language",
            languages = languages,
            onDismissRequest = { sourceLanguageSelector = false },
            onLanguageSelected = { language ->
                if (language != null) sourceLanguage = language
                sourceLanguageSelector = false
            }
        )
    }

    // Unlike the spoken-language picker, a null pick is stored here. Choosing "None" resets the
    // translation to null, which later reaches the caller as an empty code.
    if (targetLanguageSelector) {
        LanguagePickerSheet(
            title = "Translated language",
            languages = translatedLanguages,
            onDismissRequest = { targetLanguageSelector = false },
            onLanguageSelected = { language ->
                targetLanguage = language
                targetLanguageSelector = false
            }
        )
    }
}

/**
 * Shows a searchable list of languages in its own bottom sheet. It never closes itself: both a row
 * tap and a dismissal are only reported, and the caller must stop composing it, as
 * CaptionLanguageDialog does by clearing its flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguagePickerSheet(
    title: String,
    languages: List<CaptionLanguage?>,
    onDismissRequest: () -> Unit,
    onLanguageSelected: (CaptionLanguage?) -> Unit
) {
    // As in the parent dialog, the sheet opens fully expanded without a partial stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val colors = AppTheme.colors()
    // The query lives only while the picker is composed. Each time the caller's flag brings it
    // back, the search starts empty and the full list is shown.
    var searchQuery by remember { mutableStateOf("") }

    // The list is recomputed only when the query or the list changes. An empty query returns the
    // given list unchanged. Otherwise a row is kept when its label holds the query as a substring,
    // ignoring case, with null tested as "None". For example, "NON" keeps the null row because
    // "None" contains "non" when case is ignored.
    val filtered = remember(searchQuery, languages) {
        if (searchQuery.isEmpty()) languages
        else languages.filter { (it?.displayName ?: "None").contains(searchQuery, ignoreCase = true) }
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colors.surface,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = colors.textPrimary,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // singleLine keeps the search field one row high. Each keystroke updates searchQuery,
            // which triggers the filter above.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Search...", color = colors.textSecondary, fontSize = 12.sp) },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = colors.textSecondary.copy(alpha = 0.2f),
                    focusedTextColor = colors.textPrimary,
                    focusedBorderColor = colors.accent,
                    unfocusedTextColor = colors.textPrimary
                ),
                shape = RoundedCornerShape(4.dp),
                leadingIcon = {
                    Icon(
                        Icons.Default.Search, null,
                        modifier = Modifier.size(16.dp),
                        tint = colors.textSecondary
                    )
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The fixed 450 dp height gives the LazyColumn a bounded size inside the Column and
            // keeps the sheet the same height however many rows match. An empty result leaves
            // blank space under the search field.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(450.dp)
            ) {
                // Each row is clickable across its full width and reports its own entry, including
                // null, to onLanguageSelected. The caller decides what a null pick means.
                items(filtered) { language ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onLanguageSelected(language) }
                            .padding(vertical = scaledDp(12)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label uses the same null-to-"None" rule as the filter, so the text
                        // that is searched is the text that is shown.
                        Text(
                            text = language?.displayName ?: "None",
                            color = colors.textPrimary,
                            fontSize = scaledSp(12)
                        )
                    }
                    // A divider is drawn after every row, including the last one.
                    HorizontalDivider(color = colors.textPrimary.copy(alpha = 0.1f))
                }
            }
        }
    }
}
