/*
 * Shows an onboarding loading screen where one saved progress value drives a circular indicator, a
 * percentage label and a rotating status line, then moves on through onNextClick. A coroutine
 * started when the content first enters composition moves progress through a fixed list of
 * segments. Each segment takes its own share of the remote intro duration and may pause after it
 * ends. The status line is derived from progress times that same duration, so the text and the
 * indicator advance together. A shared done flag lets the end of the animation and a back press
 * call onNextClick only once within a composition.
 */
package onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import kotlinx.coroutines.delay
import kotlin.math.max

class ProgressNode(
    nodeContext: NodeContext,
    val context: Context,
    val onNextClick: (() -> Unit)
) : LeafNode(nodeContext) {
    /**
     * start and end are progress fractions from 0 to 1. durationFraction is the share of
     * Remotes.introDurationMillis spent moving from start to end. delayAfterMs is a pause that
     * holds progress at end before the next step begins.
     */
    data class ProgressStep(
        val start: Float,
        val end: Float,
        val durationFraction: Float,
        val delayAfterMs: Long
    )
    @Composable
    override fun Content(modifier: Modifier) {
        /**
         * Keyed on Unit, so recomposition does not repeat the log or the screen-view event; only a
         * fresh composition runs it again.
         */
        LaunchedEffect(Unit) {
            DebugLog.logKmp("logs event only once")
            ScreenViewEvents.screenView(
                screenName = "Loading ScreenNew"
            )
        }
        /**
         * done is kept only for this composition and is not saved, unlike progress, so it starts
         * false again after recreation.
         */
        val done = remember { mutableStateOf(false) }
        /**
         * Saved across recreation, so the animation loop below resumes from this value instead of
         * from zero.
         */
        val progress = rememberSaveable { mutableFloatStateOf(0f) }

        val items = listOf(
            stringResource(R.string.preparing),
            stringResource(R.string.fix_issues),
            stringResource(R.string.initial_analysis_in_progress),
            stringResource(R.string.phone_usage_monitor),
            stringResource(R.string.optimizing_settings),
            stringResource(R.string.safety_features_active),
        )
        // Index of the status line that matches the elapsed share of the intro duration
        val currentIndex = remember(progress.floatValue, Remotes.introDurationMillis) {
            // Each 1000 ms of the configured duration moves the status line forward by one item.
            // For example, with 5000 ms and progress 0.5, the result is 2500 / 1000 = 2, the third
            // item; coerceAtMost keeps the index within the six items.
            val index = (progress.floatValue * Remotes.introDurationMillis / 1000).toInt()
            index.coerceAtMost(items.lastIndex)
        }
        LaunchedEffect(Unit) {
            val frameRate = 60
            // Integer division gives 16 ms, so each frame is slightly shorter than a true 60 fps
            // frame.
            val frameTimeMs = 1000L / frameRate
            val totalDurationMs = Remotes.introDurationMillis

            // The durationFractions add up to 0.78 of the total, and the three pauses add a fixed
            // 1500 ms on top.
            val steps = listOf(
                ProgressStep(0.00f, 0.18f, 0.17f, 0L),
                ProgressStep(0.18f, 0.25f, 0.06f, 400L),
                ProgressStep(0.25f, 0.53f, 0.15f, 0L),
                ProgressStep(0.53f, 0.62f, 0.08f, 500L),
                ProgressStep(0.62f, 0.78f, 0.10f, 0L),
                ProgressStep(0.78f, 0.85f, 0.08f, 600L),
                ProgressStep(0.85f, 1.00f, 0.14f, 0L)
            )

            for (step in steps) {
                // After recreation the saved progress is kept, so finished steps are skipped.
                if (progress.floatValue >= step.end) continue
                val stepDurationMs = (totalDurationMs * step.durationFraction).toLong()
                // With 5000 ms, the first step gets 850 ms, and 850 / 16 gives 53 frames. max(1,
                // …) keeps at least one frame, so the division below never uses zero.
                val totalFrames = max(1, (stepDurationMs / frameTimeMs).toInt())
                // Starting from the larger of start and the saved progress lets a partly finished
                // step continue from where it stopped without jumping backward.
                val incrementPerFrame = (step.end - max(step.start, progress.floatValue)) / totalFrames

                repeat(totalFrames) {
                    progress.floatValue += incrementPerFrame
                    delay(frameTimeMs)
                }

                // Snapping to end removes the rounding drift that builds up from adding many float
                // increments.
                progress.floatValue = step.end
                if (step.delayAfterMs > 0) {
                    delay(step.delayAfterMs)
                }
            }

            // Sets the indicator to exactly 100% before the short pause, whatever the loop left
            // behind.
            progress.floatValue = 1f
            delay(300) // Short pause before navigating

            // Skips the call if a back press already fired it.
            if (!done.value) {
                done.value = true
                onNextClick()
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(5.dpInt),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(8.dpInt)
            Text(
                text = stringResource(R.string.calculating_your_essential_time_budget),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.getThemeStyle().primaryColor,
                fontSize = 17.spInt,
                fontWeight = CaptionFontWeight.bodyWeight,
                fontFamily = UiUtils.getInterFont(fontWeight = CaptionFontWeight.fontWeight),
                textAlign = TextAlign.Center,
                lineHeight = 17.spInt
            )
            Box(
                modifier = Modifier.padding(vertical = 24.dpInt).size(150.dpInt),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    progress = { progress.floatValue },
                    modifier = Modifier.size(130.dpInt).align(Alignment.Center),
                    color = AppTheme.getThemeStyle().primaryColor,
                    strokeWidth = 10.dp,
                    trackColor = AppTheme.getThemeStyle().trackColor
                )
                // toInt truncates the value, so 0.537 shows as 53%.
                Text(
                    text = "${(progress.floatValue * 100).toInt()}%",
                    modifier = Modifier.wrapContentSize().align(Alignment.Center),
                    color = AppTheme.getThemeStyle().primaryColor,
                    fontSize = 29.spInt,
                    fontWeight = CaptionFontWeight.percentWeight,
                    textAlign = TextAlign.Center,
                )
            }
            Text(
                text = items[currentIndex],
                modifier = Modifier.wrapContentSize(),
                color = AppTheme.getThemeStyle().primaryColor,
                fontSize = 14.spInt,
                fontWeight = CaptionFontWeight.bodyWeight,
                textAlign = TextAlign.Center,
            )
            // The weighted spacer takes the leftover height and pushes the rating image, text and
            // cards toward the bottom.
            Spacer(Modifier.weight(1f))
            Image(
                painter = previewImage(
                    "file:///android_asset/new_onboarding/obn_progress_star.webp",
                    context = context
                ),
                contentDescription = null,
                modifier = Modifier.padding(12.dpInt, 6.dpInt)
            )
            Text(
                text = Remotes.introRatingText,
                modifier = Modifier.wrapContentSize(),
                color = AppTheme.getThemeStyle().primaryColor,
                fontSize = 11.spInt,
                fontWeight = CaptionFontWeight.bodyWeight,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(8.dpInt)
            LazyRow(
                modifier = Modifier.fillMaxWidth().height(140.dpInt).padding(4.dpInt, 6.dpInt),
            ) {
                // One card is built for each entry in the remote ratings list.
                items(Remotes.introRatingsList) { item ->
                    commonCardUI(
                        item,
                    )
                }
            }
        }
        /**
         * Back does not leave the screen; it jumps ahead through the same guarded onNextClick.
         * Once done is set, later presses are consumed and do nothing.
         */
        BackHandler {
            if (!done.value) {
                done.value = true
                onNextClick()
            }
        }
    }
}
