/*
 * Renders a full-screen progress view for an AI job whose stage and background-removed preview
 * live in two MutableState holders owned by the caller. Because invoke reads processingState.value
 * and previewBitmap.value during composition, any write to either holder recomposes it. Each pass
 * maps the state to a step index from -1 to 6. That one number decides the dot colours, whether
 * the preview appears, whether the progress bar shows and which closing message is drawn. The
 * stage's own progress field feeds the bar, and on Error a close icon hands control back through
 * onCancel.
 */
package ai.processing

import com.melbemex.shortvideos.maker.templates.editor.R
import android.graphics.Bitmap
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.sdp
import dimens.ssp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.modifierWithPadding
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiTaskState as AiRunpodProcessingState

/**
 * Composable content for the AI processing screen.
 * Displays:
 * - A close button when processing failed
 * - Headline and description
 * - The processing steps, marking the current one
 * - A preview of the image with its background removed
 * - Progress indicator for the current step
 * - Error or success messages when applicable
 *
 * @property processingState The current processing state
 * @property previewBitmap The background-removed preview bitmap, if available
 * @property onCancel Callback invoked when the user closes the screen after an error
 */
class AiProcessingContent(
    private val processingState: MutableState<AiRunpodProcessingState>,
    private val previewBitmap: MutableState<Bitmap?>,
    private val onCancel: () -> Unit
) {

    /**
     * Renders the AI processing UI.
     * Automatically reacts to changes in the processing state.
     */
    @Composable
    operator fun invoke() {
        // Full-screen background container
        val modifier = Modifier
            .background(color = AppTheme.getThemeStyle().background, shape = RectangleShape)
            .fillMaxSize()
            .padding(horizontal = 2.sdp, vertical = 2.sdp)

        // Observe current state
        val currentState = processingState.value

        // Labels of the processing steps
        val steps = listOf(
            "Remove BG",
            "Verify Category",
            "Generate Frame",
            "Send to Server Processing",
            "Downloading Video"
        )

        // Map the processing state to step index
        val activeStep = when (currentState) {
            is AiRunpodProcessingState.Loading -> 0
            is AiRunpodProcessingState.RemoveBackground -> 1
            is AiRunpodProcessingState.VerifyCategory -> 2
            is AiRunpodProcessingState.GenerateFirstFrame -> 3
            is AiRunpodProcessingState.SendServerRequest -> 4
            is AiRunpodProcessingState.DownloadVideo -> 5
            is AiRunpodProcessingState.AllCompleted -> 6
            is AiRunpodProcessingState.Error -> -1
        }


        Box(modifier) {
            // Close button, shown only after an error
            if (processingState.value is AiRunpodProcessingState.Error) {
                // Only the Error state gets a close control, so there is no way out from here
                // during the working stages. The drawable follows AppTheme.isDarkTheme, and a tap
                // only calls onCancel without changing any state itself.
                Image(
                    painter = painterResource(id = if (AppTheme.isDarkTheme) R.drawable.ic_close_dark_theme else R.drawable.ic_close_light_theme),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(12.sdp)
                        .size(32.sdp)
                        .align(Alignment.TopEnd)
                        .clickable { onCancel() }
                )
            }

            // spacedBy inserts 10.sdp between each pair of children, and the column is centered in
            // the Box rather than filling it, so its height follows its content.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(10.sdp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Headline and subtitle
                Text(
                    text = "Processing your Image",
                    color = AppTheme.getThemeStyle().primaryText,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Bold,
                )
                VerticalSpacer(10.sdp)
                Text(
                    text = "Please wait for a while and don't turn off screen, approx 1 min required",
                    color = AppTheme.getThemeStyle().secondaryText,
                    fontSize = 12.ssp,
                )
                VerticalSpacer(10.sdp)

                // Processing steps
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {

                    // activeStep runs from -1 to 6 but there are only five labels (indices 0 to
                    // 4). For RemoveBackground (1), dot 0 gets primaryText, dot 1 gets accent and
                    // dots 2 to 4 get secondaryText. AllCompleted (6) makes all five primaryText,
                    // and Error (-1) makes all five secondaryText.
                    steps.forEachIndexed { index, step ->
                        val color = when {
                            index < activeStep -> AppTheme.getThemeStyle().primaryText
                            // Loading (0) highlights the first dot. DownloadVideo (5) matches no
                            // index, so no dot gets accent and all five read as passed.
                            index == activeStep -> AppTheme.getThemeStyle().accent
                            else -> AppTheme.getThemeStyle().secondaryText
                        }
                        // Each row is a 20.sdp filled circle followed by its label. The padding
                        // applied after the background on a childless dot changes neither its size
                        // nor its fill.
                        Row(modifier = Modifier
                            .padding(vertical = 6.sdp), verticalAlignment = Alignment.CenterVertically) {
                            // Step indicator dot
                            Box(
                                modifier = Modifier
                                    .size(20.sdp)
                                    .background(color = color, shape = CircleShape)
                                    .padding(horizontal = 4.sdp)
                            )
                            // Labels use accent in every state, so progress shows only through the
                            // dot colour.
                            Text(step, color = AppTheme.getThemeStyle().accent, fontSize = 12.ssp)
                        }
                    }
                }

                // Copying the value into a local lets the null check smart-cast it to Bitmap,
                // which a direct read of the MutableState property would not allow.
                val bitmap = previewBitmap.value
                // The preview needs both a bitmap and activeStep of at least 1. Loading (0) and
                // Error (-1) therefore show the placeholder even when a bitmap is already set,
                // while AllCompleted (6) keeps the preview.
                if (bitmap != null && activeStep >= 1) {
                    Text(
                        "Preview (Background Removed):",
                        color = AppTheme.getThemeStyle().primaryText,
                        fontSize = 14.ssp
                    )
                    // asImageBitmap wraps the Android bitmap for Compose on each recomposition.
                    // The size and modifiers match the placeholder box below, so the layout keeps
                    // the same footprint when the preview arrives.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "Removed Background Preview",
                        modifier = Modifier
                            .size(200.sdp)
                            .modifierWithPadding(12,6)
                            .background(color = AppTheme.getThemeStyle().previewBackground, shape = RectangleShape)
                    )
                } else {
                    Text(
                        "Removing Background:",
                        color = AppTheme.getThemeStyle().secondaryText,
                        fontSize = 14.ssp
                    )
                    Box(
                        modifier = Modifier
                            .size(200.sdp)
                            .modifierWithPadding(12,6)
                            .background(color = AppTheme.getThemeStyle().previewBackground, shape = RectangleShape)
                    )
                }

                // Progress bar - extract progress from current state
                val progress = when (val state = processingState.value) {
                    is AiRunpodProcessingState.RemoveBackground -> state.progress
                    is AiRunpodProcessingState.VerifyCategory -> state.progress
                    is AiRunpodProcessingState.GenerateFirstFrame -> state.progress
                    is AiRunpodProcessingState.SendServerRequest -> state.progress
                    is AiRunpodProcessingState.DownloadVideo -> state.progress
                    else -> 0f
                }

                // The bar appears only for the five working stages (1 to 5) and only when the
                // stage's progress lies in 0 to 1. A value such as 1.2f hides the bar instead of
                // being clamped. The 0f default from the else branch never reaches the bar,
                // because those states fail the activeStep check.
                if (progress in 0f..1f && activeStep in 1..5) {
                    // Progress is passed as a lambda read by the indicator, and the colour stays
                    // Cyan whatever the theme.
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.sdp),
                        color = Color.Cyan
                    )
                }
                // State-specific messages
                when (val state = processingState.value) {
                    is AiRunpodProcessingState.Error -> {
                        // The state's own message is shown centered in red, under the same Error
                        // condition that enables the close icon above.
                        Text(
                            text = state.message,
                            modifier = Modifier.padding(horizontal = 16.sdp),
                            color = Color.Red,
                            fontSize = 12.ssp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }

                    is AiRunpodProcessingState.AllCompleted -> {
                        // The remaining states fall to the neutral line, which looks up the label
                        // by activeStep. Loading (0) reads "Processing: Remove BG" and
                        // RemoveBackground (1) reads "Processing: Verify Category". DownloadVideo
                        // (5) runs past the last label, so getOrNull yields null and
                        // "Preparing..." is shown.
                        Text(
                            text  = "Processing completed successfully!",
                            color = Color.Green,
                            fontSize = 16.ssp
                        )
                    }

                    else -> {
                        // Neutral message for intermediate states
                        Text(
                            text = steps.getOrNull(activeStep.takeIf { it >= 0 } ?: 0)?.let {
                                "Processing: $it"
                            } ?: "Preparing...",
                            color = Color.LightGray,
                            fontSize = 14.ssp
                        )
                    }
                }
            }
        }
    }
}
