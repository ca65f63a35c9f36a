/*
 * Supplies the composable body for the app's node activities and picks one of two screens by
 * variant. Variant 0 hosts the Appyx onboarding flow: it keeps one OnBoardingNodeFactory per
 * activity and hands it to NodeHost with the activity's lifecycle and integration point. Any other
 * variant reads flags from the editor, sticker, preview and UI-state view models of a
 * VideoEditingActivity. It picks a panel height from those flags, maps the height to a preview
 * scale and upward offset, and animates them over 500 ms before passing the animation states to
 * EditingScreenContent.
 */
package app.ui.node

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.audio.trim.EditingScreenContent
import dimens.scaledDp
import app.remotes.Remotes
import app.ui.theme.AppTheme
import com.bumble.appyx.navigation.integration.NodeActivity
import com.bumble.appyx.navigation.integration.NodeHost
import com.bumble.appyx.navigation.platform.AndroidLifecycle
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.OnBoardingActivity

/**
 * Implements the two-argument (Composer, Int) function type, so an instance can be passed wherever
 * a composable is expected in that form; express must match variant (see Content).
 */
class NodeHostContent(
    val express: NodeActivity,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    // Called in its compiled form (composer, changed flags) by OnBoardingContentLambda.
    override fun invoke(composer: Composer, changed: Int) {
        // The parameterless @Composable lambda is called through its (Composer, Int) form, so the
        // composer and change flags given to invoke reach Content unchanged.
        @Suppress("UNCHECKED_CAST")
        ((@Composable { Content() }) as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun Content() {
        // Variant 0 requires express to be an OnBoardingActivity, and every other value requires a
        // VideoEditingActivity; the casts below throw ClassCastException otherwise.
        when (variant) {
            0 -> {
                val activity = express as OnBoardingActivity
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Keyed on the activity, so recompositions reuse the same factory and a new one is
                // built only when the activity instance changes.
                val factory = remember(activity) { OnBoardingNodeFactory(activity) }
                NodeHost(AndroidLifecycle(lifecycle), activity.appyxIntegrationPoint, factory = factory)
            }

            else -> {
                val activity = express as VideoEditingActivity
                val context = LocalContext.current
                val timelineInfo = activity.editorViewModel().currentTab.value

                // The effect restarts whenever timelineInfo changes. The remembered block object
                // is reused across those restarts for the same activity.
                LaunchedEffect(
                    key1 = timelineInfo,
                    block = remember(activity) { VideoEditingActivity.PauseOnStateCoroutine(activity) }
                )

                val dispatcher = activity.othersUiStateViewModel.value.isPurchaseDialogVisible.value
                val dispatcherTwo = activity.editorViewModel().textSelection.value.second
                // The selectedOption flags test the same pair: second says an option is active,
                // and first names it ("Background", "Border", "Opacity" or any other).
                val dispatcherThree = activity.editorViewModel().selectedOption.value.second && activity.editorViewModel().selectedOption.value.first != "Background"
                val dispatcherFour = activity.editorViewModel().selectedOption.value.second && activity.editorViewModel().selectedOption.value.first == "Background"
                val dispatcherFive = activity.editorViewModel().isTrimming.value
                val dispatcherSix = activity.editorViewModel().isCropping.value
                val dispatcherSeven = activity.editorViewModel().cutoutSelection.value.second
                val dispatcherEight = activity.editorViewModel().isFilterOpen.value
                val dispatcherNine = activity.editorViewModel().isStickerOpen.value
                val dispatcherTen = activity.editorViewModel().isTextOpen.value
                val dispatcherEleven = activity.editorViewModel().isStickerSelected.value
                val dispatcherTwelve = activity.editorViewModel().isTextSelected.value
                val dispatcherThirteen = activity.editorViewModel().isCutoutSelected.value
                val dispatcherFourteen = activity.editorViewModel().isEffectSelected.value
                val dispatcherFifteen = activity.editorViewModel().isVolumeOpen.value
                val dispatcherSixteen = activity.stickerViewModel().selectedSticker.value
                val dispatcherSeventeen = activity.editorViewModel().selectedOption.value.second && activity.editorViewModel().selectedOption.value.first == "Border"
                val dispatcherEighteen = activity.editorViewModel().selectedOption.value.second && activity.editorViewModel().selectedOption.value.first == "Opacity"
                val dispatcherNineteen = activity.editorViewModel().selectedOption.value.second && activity.editorViewModel().selectedOption.value.first == "Background"
                val dispatcherTwenty = activity.editorViewModel().isFilterOpen.value
                val dispatcherTwentyOne = (activity.editorViewModel().selectedOption.value.second && activity.editorViewModel().selectedOption.value.first != "Border" && activity.editorViewModel().selectedOption.value.first != "Opacity" && activity.editorViewModel().selectedOption.value.first != "Background")
                val dispatcherTwentyTwo = activity.editorViewModel().cutoutSelection.value.second
                val dispatcherTwentyThree = activity.editorViewModel().isCropping.value

                // Height of the open editing panel; the preview shrinks to make room for it.
                var height = if (activity.previewViewModel().selectedMedia.value != null) {
                    if (activity.openedFrom != "Template") scaledDp(165) else scaledDp(100)
                } else {
                    scaledDp(65)
                }

                when {
                    // Only the first matching branch applies. Text, sticker, text-selected or
                    // volume panels give 220 even if other flags are also set.
                    dispatcherTen || dispatcherEleven || dispatcherTwelve || dispatcherFifteen -> height = scaledDp(220)
                    // Cutout-selected keeps the base height, e.g. 165 with media outside a
                    // template, unless an earlier branch matched.
                    dispatcherThirteen -> {
                        // The cutout panel keeps the height chosen above.
                    }
                    dispatcherFourteen -> height = scaledDp(220)
                    else -> height = when {
                        dispatcherSeventeen -> scaledDp(240)
                        dispatcherTwenty -> scaledDp(230)
                        dispatcherEighteen -> scaledDp(160)
                        dispatcherNineteen -> scaledDp(160)
                        dispatcherTwentyOne -> scaledDp(100)
                        dispatcherTwentyTwo -> scaledDp(100)
                        dispatcherTwentyThree -> scaledDp(130)
                        activity.editorViewModel().initialFrictionWillTune.value -> scaledDp(85)
                        dispatcherTwo -> scaledDp(100)
                        dispatcherThree -> scaledDp(100)
                        dispatcherFour -> scaledDp(140)
                        dispatcherFive -> scaledDp(200)
                        dispatcherSix -> scaledDp(130)
                        dispatcherSeven -> scaledDp(100)
                        dispatcherEight -> scaledDp(200)
                        dispatcherNine -> scaledDp(200)
                        activity.editorViewModel().isBottomPanelVisible.value -> scaledDp(85)
                        else -> scaledDp(0)
                    }
                }

                // Thresholds are strict. For example, 240 falls into the 0.8/-35 band, 200 into
                // 0.85/-25, and a base 165 into 0.9/-15.
                val (scales, offsetY) = if (height > scaledDp(240)) {
                    Pair(0.72f, scaledDp(-55))
                } else if (height > scaledDp(200)) {
                    Pair(0.8f, scaledDp(-35))
                } else if (height > scaledDp(165)) {
                    Pair(0.85f, scaledDp(-25))
                } else if (height > scaledDp(130)) {
                    Pair(0.9f, scaledDp(-15))
                } else {
                    Pair(1.0f, scaledDp(0))
                }

                // The offset is applied only when Remotes.compactEditorLayout is true; otherwise
                // this value stays at 0.
                val offsetYValue = if (Remotes.compactEditorLayout) offsetY else scaledDp(0)

                val animatedValueOne = animateFloatAsState(
                    targetValue = scales,
                    animationSpec = tween(durationMillis = 500),
                )
                // Follows offsetY without the compactEditorLayout gate. animatedValueThree follows
                // the gated value.
                val animatedValueTwo = animateDpAsState(
                    targetValue = offsetY,
                    animationSpec = tween(durationMillis = 500),
                )
                val animatedValueThree = animateDpAsState(
                    targetValue = offsetYValue,
                    animationSpec = tween(durationMillis = 500),
                )
                // Animates to 0f only when the preview is shrunk (scale below 1) and
                // compactEditorLayout is on, and to 1f in every other case.
                val animatedValueFour = animateFloatAsState(
                    targetValue = if (scales < 1f && Remotes.compactEditorLayout) 0f else 1f,
                    animationSpec = tween(durationMillis = 500),
                )

                AppTheme.ThemedContent(activity, false) {
                    // The compiled screen content takes the animation states themselves, so it
                    // reads their latest values while it composes.
                    EditingScreenContent(
                        activity,
                        animatedValueThree,
                        animatedValueFour,
                        dispatcher,
                        animatedValueOne,
                        animatedValueTwo,
                        context
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }
}
