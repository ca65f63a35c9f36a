/*
 * Renders the AI create sheet as a Compose tree built from state holders supplied from outside:
 * the instance is constructed with them and then called as a composable. Reads of
 * promptState.value and isSheetOpen.value make the tree recompose when they change, so the
 * counter, clear icon and action area follow the prompt text and sheet state. Changes leave
 * through the holders and callbacks: the coin pill sets showRewardDialog, the close action calls
 * onBack, edits pass through PromptTextValidator and the clear icon runs InputToggleAction.
 * Holders such as selectedMedia and requestMediaPermission are only handed on to AiCreateContent.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.lambdas.HorizontalSpacer
import app.media.MediaItem
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import dimens.sdp
import dimens.ssp

/**
 * Content of the create sheet. It builds a root column holding the top bar, the prompt card with its counter row, and the animated action area,
 * all from the state holders passed in. The prompt field's Done runs [keyboardActions].
 */
class CreateBottomSheetContent(
    val viewModel: OthersUIStateControlsViewModel,
    val stepIndex: Int,
    val context: Context,
    val onBack: Function0<Unit>,
    val promptState: MutableState<TextFieldValue>,
    val focusRequester: FocusRequester,
    val interactionSource: MutableInteractionSource,
    val shortPrompt: MutableState<Boolean>,
    val templateType: String,
    val clearArmed: MutableState<Boolean>,
    val isSheetOpen: State<Boolean>,
    val selectedMedia: MutableState<MediaItem?>,
    val requestMediaPermission: MutableState<Boolean>,
    val showTextCreate: MutableState<Boolean>,
    val showImageCreate: MutableState<Boolean>,
    val showRewardDialog: MutableState<Boolean>,
    val isRewardGranted: MutableState<Boolean>,
    val keyboardActions: KeyboardActions
) {

    /**
     * Being an operator, invoke lets callers write CreateBottomSheetContent(...)() inside
     * composition, the same way AiCreateContent(...)() is called below. The imePadding on the root
     * column keeps the sheet above the soft keyboard while the prompt field has focus.
     */
    @Composable
    operator fun invoke() {
        // Sheet root column
        Column(
            Modifier.fillMaxWidth().background(AppTheme.colors().background, RectangleShape).imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The coin pill offers the reward dialog.
            CoinsBar(onMoveToCoins = { showRewardDialog.value = true }, onClose = { onBack() })

            // Prompt input card
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 12.sdp, vertical = 6.sdp)
                    .background(AppTheme.colors().fieldBackground, RoundedCornerShape(12.sdp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only a change of context rebuilds the change handler.
                val onValueChange = remember(context) { PromptTextValidator(context, promptState, shortPrompt) }
                // The field is controlled: it shows promptState.value and changes only when
                // onValueChange writes a new value back into promptState, so a handler that
                // declines to write leaves the text as it was. TextFieldValue carries the cursor
                // and selection along with the text. ImeAction.Done shows a Done key whose press
                // is handled by keyboardActions.
                BasicTextField(
                    value = promptState.value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth().padding(12.sdp).focusRequester(focusRequester),
                    textStyle = TextStyle(color = AppTheme.colors().textColor, fontSize = 16.ssp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = keyboardActions,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(AppTheme.colors().accent),
                    decorationBox = PromptPlaceholderContent(promptState, templateType)
                )

                // Bottom row: disclaimer chip and character counter
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.sdp, vertical = 12.sdp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The chip background is textColor at 10% alpha, so its tint follows the
                    // active theme instead of using a fixed color.
                    Row(
                        Modifier.background(AppTheme.colors().textColor.copy(alpha = 0.1f), RoundedCornerShape(12.sdp))
                            .padding(horizontal = 8.sdp, vertical = 4.sdp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null content description marks this icon as decorative, so
                        // accessibility services read only the text beside it.
                        Image(
                            painterResource(2131231288), null, Modifier.size(16.sdp).padding(2.sdp),
                            contentScale = ContentScale.Fit
                        )
                        Spacer(Modifier.width(4.sdp))
                        Text(
                            stringResource(2131951694), color = AppTheme.colors().textColor, fontSize = 10.ssp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // The counter reads promptState.value and so recomposes on every edit.
                    // String.length counts UTF-16 units, so "hi" followed by a surrogate-pair
                    // emoji gives 4, not 3.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The counter shows the prompt length, so a 37-character prompt reads "37"
                        // next to "/1000"; PromptTextValidator refuses an edit past 1000.
                        val charCount = promptState.value.text.length.toString()
                        Text(charCount, color = AppTheme.colors().textColor, fontSize = 12.ssp, fontWeight = FontWeight.SemiBold)
                        HorizontalSpacer(1.sdp)
                        // The limit label is a fixed literal with no link to any constant here, so
                        // it has to be edited by hand if the allowed length changes.
                        Text("/1000", color = AppTheme.colors().secondaryText, fontSize = 12.ssp)
                        // Clear button, shown only when the prompt is not empty
                        if (promptState.value.text.isNotEmpty()) {
                            // The spacer sits inside the if, so the gap comes and goes with the
                            // icon and the counter stays flush right when the prompt is empty.
                            Spacer(Modifier.width(4.sdp))
                            // The clear handler is rebuilt only when context changes.
                            val onClear = remember(context) { InputToggleAction(context, clearArmed, promptState, shortPrompt) }
                            // Unlike the chip icon, this one has a content description for screen
                            // readers, and its tint follows textColor. Because clickable gets no
                            // interaction arguments here, it uses the default indication.
                            Image(
                                painterResource(2131231641), stringResource(2131951820),
                                Modifier.size(18.sdp).clickable { onClear.invoke() },
                                contentScale = ContentScale.Crop,
                                colorFilter = ColorFilter.tint(AppTheme.colors().textColor)
                            )
                        }
                    }
                }
            }

            // Action area, shown only while isSheetOpen is false. The enter transition takes 500 ms for
            // both of its parts, and the exit 300 ms for both of its parts.
            AnimatedVisibility(
                visible = !isSheetOpen.value,
                enter = slideInVertically(tween(500)) { it / 2 } + fadeIn(tween(500)),
                exit = slideOutVertically(tween(300)) { it / 2 } + fadeOut(tween(300))
            ) {
                // The slide offset lambdas get the content's full height, so with a 400 px tall
                // area it enters from 200 px below and leaves toward 200 px below. AiCreateContent
                // is constructed anew on each recomposition of this block and invoked at once. The
                // content stays composed through the 300 ms exit, so during that time it can
                // observe isSheetOpen as true.
                AiCreateContent(
                    templateType, context, selectedMedia, requestMediaPermission, shortPrompt, stepIndex,
                    promptState, showTextCreate, showImageCreate, showRewardDialog, isRewardGranted, isSheetOpen
                )()
            }
        }
    }
}
