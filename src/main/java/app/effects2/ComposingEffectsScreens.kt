package app.effects2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scroll to selected effect
suspend fun ScrollToSelectedEffect(
    listState: androidx.compose.foundation.lazy.LazyListState,
    selectedEffectIndex: androidx.compose.runtime.MutableIntState,
    categories: androidx.compose.runtime.State<List<app.effects2.EffectGroup>>
) {
    // The index points into categories, not effects, because each list item is one category. -1
    // and stale indices past the end are skipped.
    if (selectedEffectIndex.intValue >= 0 && selectedEffectIndex.intValue < categories.value.size) {
        listState.animateScrollToItem(selectedEffectIndex.intValue)
    }
}

// Initial selection - select the first active effect and its category
suspend fun InitialEffectSelector(
    selectedEffectName: androidx.compose.runtime.MutableState<String?>,
    effects: androidx.compose.runtime.State<List<app.effects2.EffectInstance>>,
    categories: androidx.compose.runtime.State<List<app.effects2.EffectGroup>>,
    selectedEffectIndex: androidx.compose.runtime.MutableIntState
) {
    // Only run while nothing is selected yet
    if (selectedEffectName.value == null &&
        effects.value.isNotEmpty() &&
        categories.value.isNotEmpty()
    ) {
        // The effect list's first entry is the initial selection, and its sourceId becomes the
        // selected name.
        val initialEffect = effects.value.first()
        val sourceId = initialEffect.sourceId

        selectedEffectName.value = sourceId
        // Find index of the selected effect and scroll
        val effectIndex = categories.value.indexOfFirst { category ->
            category.effects?.any {
                // A match on either the id or the base name is enough, so a category whose entry
                // carries only a name is still found.
                it.effectId == sourceId || it.effectName == initialEffect.baseName
            } == true
        }
        // When no category holds the effect, the name stays selected but the index keeps its old
        // value.
        if (effectIndex >= 0) {
            // Short delay before updating the index
            kotlinx.coroutines.delay(300)
            selectedEffectIndex.intValue = effectIndex
        }
    }
}


// LaunchedEffect for Slide Left animation
suspend fun SlideLeftAnimator(
    uiStateViewModel: UIStateControlsViewModel,
    selectedEffectNames: Set<String>,
    categories: androidx.compose.runtime.State<List<app.effects2.EffectGroup>>,
    selectedEffectIndex: androidx.compose.runtime.MutableIntState,
    selectedEffectNamesState: androidx.compose.runtime.MutableState<Set<String>>,
    animatable: Animatable<Float, AnimationVector1D>
) {
    // Only run when the flag is set
    if (!uiStateViewModel.slideLeftRunning.value) return
    val slideLeftIndex = categories.value.indexOfFirst { category ->
        category.effects?.any { it.effectName == "Slide Left" } == true
    }
    // If no category holds "Slide Left", the previous index is kept and the blink still plays.
    if (slideLeftIndex >= 0) {
        selectedEffectIndex.intValue = slideLeftIndex
    }

    // Mark item as selected and animate it
    selectedEffectNamesState.value = selectedEffectNames

    // Blink 4 times (500 ms per cycle)
    repeat(4) {
        // Fade to 30% opacity over 250 ms
        animatable.animateTo(
            0.3f,
            animationSpec = tween(250)
        )
        // Fade back to 100% opacity over 250 ms
        animatable.animateTo(
            1f,
            animationSpec = tween(250)
        )
    }

    // Clear selection and reset flag
    selectedEffectNamesState.value = emptySet()
    // Cancellation inside animateTo skips this line, leaving the flag set and the names still
    // marked.
    uiStateViewModel.slideLeftRunning.value = false
}

// LaunchedEffect for Overlay Frame
suspend fun OverlayFrameApplier(
    uiStateViewModel: UIStateControlsViewModel,
    videoDuration: Double,
    activeEffectsViewModel: ActiveEffectsViewModel,
    handleEffectsChanged: (List<app.effects2.EffectInstance>, String) -> Unit,
    categories: androidx.compose.runtime.State<List<app.effects2.EffectGroup>>,
    selectedEffectIndex: androidx.compose.runtime.MutableIntState,
    selectedEffectName: androidx.compose.runtime.MutableState<String?>,
    showAmountSlider: androidx.compose.runtime.MutableState<Boolean>

) {
    // Only run when the flag is set and the video has a duration
    if (!uiStateViewModel.overlayFrameActive.value || !(videoDuration > 0.0)) return

    // Find Overlay Frame index and scroll to it
    val overlayFrameIndex = categories.value.indexOfFirst { category ->
        category.effects?.any { it.effectName == "Overlay Frame" } == true
    }
    if (overlayFrameIndex >= 0) {
        selectedEffectIndex.intValue = overlayFrameIndex
    }

    // Find the matching EffectModel
    val projectEffects = categories.value.flatMap { it.effects ?: emptyList() }
    val backendEffect =
        projectEffects.find { it.effectName == "Overlay Frame" }

    // Check if Overlay Frame is already applied
    val effectSourceId = backendEffect?.effectId ?: "Overlay Frame"
    if (activeEffectsViewModel.countEffectsBySource(effectSourceId) == 0) {
        // Add Overlay Frame effect
        if (backendEffect != null) {
            activeEffectsViewModel.addEffect(backendEffect, videoDuration)
        } else {
            activeEffectsViewModel.addNamedEffect(
                effectName = "Overlay Frame",
                videoDurationSec = videoDuration
            )
        }

        // This is read only after the add, so the callback gets the list as it stands afterwards.
        val updatedEffects = activeEffectsViewModel.effectsFlow.value
        handleEffectsChanged(updatedEffects, "Effects Applied")
    }

    // This runs even when the effect was already applied, so it still gets selected and its slider
    // shown.
    selectedEffectName.value = effectSourceId
    // The flag is cleared only here, after the early return, so while the video duration is zero
    // or NaN it stays set and the next run tries again.
    uiStateViewModel.overlayFrameActive.value = false
    showAmountSlider.value = true
}

// LaunchedEffect for Vision Blur
suspend fun VisionBlurApplier(
    uiStateViewModel: UIStateControlsViewModel,
    videoDuration: Double,
    activeEffectsViewModel: ActiveEffectsViewModel,
    handleEffectsChanged: (List<app.effects2.EffectInstance>, String) -> Unit,
    categories: androidx.compose.runtime.State<List<app.effects2.EffectGroup>>,
    selectedEffectIndex: androidx.compose.runtime.MutableIntState,
    selectedEffectName: androidx.compose.runtime.MutableState<String?>,
    showAmountSlider: androidx.compose.runtime.MutableState<Boolean>

) {
    // Only run when the flag is set and the video has a duration
    if (!uiStateViewModel.visionBlurActive.value || !(videoDuration > 0.0)) return

    // Find Vision Blur index and scroll to it
    val visionBlurIndex = categories.value.indexOfFirst { category ->
        category.effects?.any { it.effectName == "Vision Blur" } == true
    }
    if (visionBlurIndex >= 0) {
        selectedEffectIndex.intValue = visionBlurIndex
    }

    // Find the matching EffectModel
    val projectEffects = categories.value.flatMap { it.effects ?: emptyList() }
    val backendEffect = projectEffects.find { it.effectName == "Vision Blur" }

    // The same fallback id as Overlay Frame applies: the literal name stands in when no catalogue
    // entry matches, and the zero count prevents duplicates.
    val effectSourceId = backendEffect?.effectId ?: "Vision Blur"
    if (activeEffectsViewModel.countEffectsBySource(effectSourceId) == 0) {
        // Add Vision Blur effect
        if (backendEffect != null) {
            activeEffectsViewModel.addEffect(backendEffect, videoDuration)
        } else {
            activeEffectsViewModel.addNamedEffect(
                effectName = "Vision Blur",
                videoDurationSec = videoDuration
            )
        }

        val updatedEffects = activeEffectsViewModel.effectsFlow.value
        handleEffectsChanged(updatedEffects, "Effects Applied")
    }

    selectedEffectName.value = effectSourceId
    // This stays set while the duration is not positive, so the apply is retried on a later run.
    uiStateViewModel.visionBlurActive.value = false
    showAmountSlider.value = true
}

// Select effect onClick action
fun SelectEffectAction(
    index: Int,
    scope: CoroutineScope,
    selectedEffectIndex: androidx.compose.runtime.MutableIntState,
    listState: androidx.compose.foundation.lazy.LazyListState,
    showAmountSlider: androidx.compose.runtime.MutableState<Boolean>
): () -> Unit = {

    // Track which effect is selected
    selectedEffectIndex.intValue = index

    scope.launch {
        // Scroll the selected item near the top
        listState.animateScrollToItem(index, scrollOffset = -80)
    }

    showAmountSlider.value = false
}
