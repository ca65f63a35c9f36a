/*
 * Builds the Compose UI for picking, applying and tuning video effects. It also defines suspend
 * helpers meant to run inside LaunchedEffect blocks; each one reads the category list, writes
 * shared Compose state such as the selected index, the selected name and slider visibility, and
 * clears its ViewModel flag when its work ends. ComposingEffectsScreens turns
 * ActiveEffectsViewModel operations into callbacks for Effects, and each callback reports the
 * current effect list through onApply. ProjectEffectsSheet loads effect groups from
 * EffectsViewModel and shows tabs, a grid of ModelItemRow tiles and, once a category is opened,
 * one EffectLayerItem editor per applied instance. Its add, remove, timer and trigger handlers all
 * report back through onApply together with a group label.
 */
@file:JvmName("ComposingEffectsScreens")

package app.effects2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.util.DebugLog
import app.util.UiUtils
import app.effects.EffectCategory
import app.measurement.Shapes
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import dimens.scaledDpInt
import editor.models.EffectLayer
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import kotlinx.coroutines.flow.update
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.HeaderIconButton
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel
import components.AsyncGif
import app.compose.lambdas.VerticalSpacer as VerticalSpace
import modifiers.noRippleClickable
import modifiers.roundedClip as roundedCorners
import dimens.scaledDp
import dimens.scaledSp
import app.effects2.EffectModel
import editor.models.ParamRangeModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import shimmer.shimmer as shimmerEffect
import app.editor.SettingSlider
import states.EmptyStateView
import theme.Palette
import app.editor.slider.FilterLayerSlider
import video.VideoPreview

// Scroll to selected effect
suspend fun ScrollToSelectedEffect(
    listState: androidx.compose.foundation.lazy.LazyListState,
    selectedEffectIndex: androidx.compose.runtime.MutableIntState,
    categories: androidx.compose.runtime.State<List<app.effects2.EffectGroup>>
) {
    // The index is checked against the number of categories, not against the items in any row. An
    // index of -1, or one past the last category, skips scrolling. For example, with 3 categories
    // an index of 2 scrolls and an index of 3 does nothing. animateScrollToItem suspends until the
    // scroll animation ends or the coroutine is cancelled.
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
        // first() cannot throw here because the guard above has already checked that effects is
        // not empty. The earliest entry in the effects list decides the initial selection.
        val initialEffect = effects.value.first()
        // The name state receives the instance's sourceId, not a display name, so later
        // comparisons against it must use effect ids.
        val sourceId = initialEffect.sourceId

        // The name is written before the delay below. If this helper is called again while that
        // delay is running, the null check in the guard already fails, so the selection is not
        // repeated.
        selectedEffectName.value = sourceId
        // Find index of the selected effect and scroll
        val effectIndex = categories.value.indexOfFirst { category ->
            category.effects?.any {
                // A category matches when any of its effects has the source id as its effectId, or
                // the instance's baseName as its effectName. The null-safe any yields null for a
                // category whose effects list is null, and == true turns that into no match.
                it.effectId == sourceId || it.effectName == initialEffect.baseName
            } == true
        }
        // indexOfFirst returns -1 when no category holds the effect. In that case the index keeps
        // its old value and no delay happens.
        if (effectIndex >= 0) {
            // Short delay before updating the index
            kotlinx.coroutines.delay(300)
            // The index is written only after a 300 ms suspension, so anything keyed on
            // selectedEffectIndex reacts only after that pause. If the calling coroutine is
            // cancelled during the delay, the index is never set, even though the name above has
            // already been set.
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
    // The match is exact and case-sensitive on "Slide Left". Categories with a null effects list
    // never match.
    val slideLeftIndex = categories.value.indexOfFirst { category ->
        category.effects?.any { it.effectName == "Slide Left" } == true
    }
    // When no category matches, the selected index keeps its previous value, but the selection and
    // blink below still run.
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
    // The flag is cleared only after all four blinks finish, which takes about 2 s: 4 × (250 +
    // 250) ms. If the coroutine is cancelled during an animateTo call, both this line and the
    // selection reset above are skipped, so the flag stays set and the names stay selected.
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
    // A result of -1 means no category offers an effect named exactly "Overlay Frame". The index
    // then stays as it is, but the effect is still added further down by name alone.
    if (overlayFrameIndex >= 0) {
        selectedEffectIndex.intValue = overlayFrameIndex
    }

    // Find the matching EffectModel
    val projectEffects = categories.value.flatMap { it.effects ?: emptyList() }
    // flatMap joins every category's effects in category order, and find returns the first match.
    // If two categories list an Overlay Frame, the model from the earlier category is used.
    val backendEffect =
        projectEffects.find { it.effectName == "Overlay Frame" }

    // Check if Overlay Frame is already applied
    val effectSourceId = backendEffect?.effectId ?: "Overlay Frame"
    // The key passed to countEffectsBySource is the backend effectId when a model was found, and
    // the literal name otherwise. Only a count of zero triggers an add, so a second run while an
    // instance already exists adds nothing and only redoes the selection below.
    if (activeEffectsViewModel.countEffectsBySource(effectSourceId) == 0) {
        // Add Overlay Frame effect
        if (backendEffect != null) {
            // addEffect receives the full backend model plus the video duration. addNamedEffect,
            // used when no model was found, receives only the name and the duration.
            activeEffectsViewModel.addEffect(backendEffect, videoDuration)
        } else {
            activeEffectsViewModel.addNamedEffect(
                "Overlay Frame",
                videoDuration
            )
        }

        // The list is read from effectsFlow.value right after the add, and that snapshot goes to
        // handleEffectsChanged with the label "Effects Applied". This happens only when an effect
        // was actually added.
        val updatedEffects = activeEffectsViewModel.effectsFlow.value
        handleEffectsChanged(updatedEffects, "Effects Applied")
    }

    // These last three writes run whether or not an effect was added. The selection points at the
    // same key used for the count, the flag is cleared so the next run returns at the guard, and
    // the amount slider is shown.
    selectedEffectName.value = effectSourceId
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
    // Same steps as OverlayFrameApplier, but for the exact name "Vision Blur". If no category
    // lists it, the index stays unchanged and the effect is still added by name.
    if (visionBlurIndex >= 0) {
        selectedEffectIndex.intValue = visionBlurIndex
    }

    // Find the matching EffectModel
    val projectEffects = categories.value.flatMap { it.effects ?: emptyList() }
    // This is the first "Vision Blur" model in category order, or null when no category lists one.
    val backendEffect = projectEffects.find { it.effectName == "Vision Blur" }

    // The id falls back to the literal name when no model exists. The same key is used both for
    // the count check and, further down, for the selection.
    val effectSourceId = backendEffect?.effectId ?: "Vision Blur"
    if (activeEffectsViewModel.countEffectsBySource(effectSourceId) == 0) {
        // Add Vision Blur effect
        if (backendEffect != null) {
            activeEffectsViewModel.addEffect(backendEffect, videoDuration)
        } else {
            activeEffectsViewModel.addNamedEffect(
                "Vision Blur",
                videoDuration
            )
        }

        // This snapshot is reported only when an instance was just added.
        val updatedEffects = activeEffectsViewModel.effectsFlow.value
        handleEffectsChanged(updatedEffects, "Effects Applied")
    }

    // These writes run on every pass that gets past the guard. Clearing visionBlurActive stops the
    // effect from being reapplied until the flag is set again.
    selectedEffectName.value = effectSourceId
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

/**
 * Hosts Effects inside a full-size padded column and supplies its callbacks. Each callback changes
 * effectsViewModel and then passes the current list to onApply. The local states below are created
 * by remember with no keys, so later changes to selectedSourceId, selectedCategory or categories
 * do not reset them after the first composition.
 */
@Composable
fun ComposingEffectsScreens(
    navController: NavController,
    effectsViewModel: ActiveEffectsViewModel,
    categories: List<EffectCategory>,
    selectedSourceId: String,
    selectedCategory: Int,
    duration: Double,
    index: Int,
    effect: EffectLayer,
    onApply: (List<EffectInstance>, String) -> Unit
) {
    // The context is used for the toast shown when an instance is removed.
    val context = LocalContext.current
    // collectAsState recomposes this screen each time effectsFlow emits. The collected list
    // decides which category effects Effects shows.
    val effectsList by effectsViewModel.effectsFlow.collectAsState()
    // Starts from the selectedSourceId argument. The removal callback below may later move it to
    // another source or to null.
    val selectedSourceIdState = remember { mutableStateOf<String?>(selectedSourceId) }
    val isEffectSelectedState = remember { mutableStateOf(true) }
    // Starts at the given category. Effects falls back to category 0 when this index is at or past
    // the end of the list.
    val selectedCategoryIndexState = remember { mutableIntStateOf(selectedCategory) }
    val categoriesListState = remember { mutableStateOf(categories) }
    // Starts true when categories were non-empty at first composition, which stops Effects from
    // auto-adding the first effect. When it starts false, Effects adds that effect once and then
    // sets the flag.
    val hasInitializedCategories = remember { mutableStateOf(categories.isNotEmpty()) }
    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.currentPalette.headerColor)
            .padding(4.scaledDpInt())
    ) {
        Effects(
            effectsList = effectsList,
            duration = duration,
            selectedIndex = index,
            selectedSourceId = selectedSourceIdState,
            isEffectSelected = isEffectSelectedState,
            selectedCategoryIndex =  selectedCategoryIndexState,
            listOfCategories = categoriesListState,
            hasInitializedCategories =  hasInitializedCategories,
            onDurationChange = { startTime ->
                effectsViewModel.updateEffect(
                    effect.effectId.orEmpty(),
                    ParamRangeUpdater(startTime, duration.toFloat())
                )
            },
            removeEffectInstance = { effectInstance ->
                val id = effectInstance.id
                effectsViewModel.effects.update { list ->
                    val newList = list.toMutableList()
                    // Removes by instance id. removed is the Boolean returned by removeIf, true
                    // when at least one element matched, so the log shows true or false rather
                    // than a count. MutableStateFlow.update may run this lambda more than once if
                    // another writer races it, so the log line can repeat.
                    val removed = newList.removeIf { it.id == id }
                    // The copy becomes the new flow value. StateFlow emits only values that are
                    // not equal to the current one, so when nothing was removed, the equal copy
                    // produces no emission.
                    val newList2 = newList.toList()
                    DebugLog.logKmp("DEBUG: actual:${list.size} removeInstance('$id'): removed $removed items, new size: ${newList2.size}")
                    // After the update, a toast formatted from fmt_effect_removed with index + 1
                    // is shown, so index 0 shows 1. onApply is then handed to UiUtils.runDelayed,
                    // and effectsFlow.value is read when that block runs, not when it is
                    // scheduled.
                    newList2
                }
                   UiUtils.showToast(
                       context,
                     UiUtils.getFormattedString(
                            R.string.fmt_effect_removed,
                            index + 1 ),
                       true
                )
                UiUtils.runDelayed(50) { onApply(effectsViewModel.effectsFlow.value, "Effects Applied") }
            },
            addEffectInstance = { eff ->
                    effectsViewModel.addEffect(
                        eff,
                        duration
                    )
                    onApply(effectsViewModel.effectsFlow.value, "Effects Applied")
            },
            removeEffectBySourceId = { addOnClick ->
                val sourceIdToRemove = selectedSourceId
                if (addOnClick) {
                    // When addOnClick is true, every instance whose sourceId equals the
                    // selectedSourceId parameter is removed. That is the value captured when this
                    // screen was composed, not the current selectedSourceIdState.
                    effectsViewModel.effects.update { list ->
                        val newList = list.toMutableList()
                        // Several instances can share one source, so this single removeIf may drop
                        // more than one element.
                        val removed = newList.removeIf { it.sourceId == sourceIdToRemove }
                        val newList2 = newList.toList()
                        DebugLog.logKmp("DEBUG: actual:${list.size} removeAllInstancesOfSource('$sourceIdToRemove'): removed $removed items, new size: ${newList2.size}")
                        newList2
                    }
                    // onApply is deferred, so the selection fallback below runs before onApply
                    // does.
                    UiUtils.runDelayed(50L) { onApply(effectsViewModel.effectsFlow.value, "Effects Applied") }
                    if (selectedSourceIdState.value == sourceIdToRemove) {
                        // If the removed source was selected, the selection moves to the first
                        // remaining instance with a different source, or to null when none is
                        // left. For example, with sources [a, a, b] and a removed, b becomes
                        // selected. effectsFlow.value has already been updated at this point.
                        selectedSourceIdState.value = effectsViewModel.effectsFlow.value.firstOrNull { it.sourceId != sourceIdToRemove }?.sourceId
                    }
                } else {
                    // When addOnClick is false, this screen's own effect layer is added and
                    // applied only when index is 0. For any other index nothing is added, but the
                    // selection is still set to the parameter source id.
                    if (index == 0) {
                        effectsViewModel.addEffect(effect, duration)
                        onApply(effectsViewModel.effectsFlow.value, "Effects Applied")
                    }
                    selectedSourceIdState.value = sourceIdToRemove
                }
            }
        )
    }
}

/**
 * Plain assignment helper. It needs no composition scope, so click lambdas can call it.
 */
private fun setBoolState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Draws a row of category chips and, below it, a row of the selected category's effects that are
 * currently applied. Tapping a chip switches category. Tapping an effect marks it selected, calls
 * onDurationChange with the full duration, and jumps to the category that holds that effect.
 */
@Composable
fun Effects(
    effectsList: List<EffectInstance>,
    selectedCategoryIndex: MutableIntState,
    isEffectSelected: MutableState<Boolean>,
    listOfCategories: MutableState<List<EffectCategory>>,
    hasInitializedCategories : MutableState<Boolean>,
    selectedSourceId: MutableState<String?>,
    selectedIndex: Int,
    duration: Double,
    onDurationChange: (Float) -> Unit,
    removeEffectInstance: (EffectInstance) -> Unit,
    addEffectInstance: ((EffectLayer) -> Unit)?,
    removeEffectBySourceId: ((Boolean) -> Unit)?
) {
    // LaunchedEffect compares keys by equality, so this logs again only when a list unequal to the
    // previous one is placed in listOfCategories.
    LaunchedEffect(listOfCategories.value) {
        DebugLog.logKmp("Effects: listOfCategories updated, size = ${listOfCategories.value.size}")
    }
    // Guards against an index past the end. For example, with 5 categories and a stored index of
    // 7, category 0 is shown, while the stored state itself is not changed. A negative index
    // passes this check, and getOrNull then returns null.
    val resolvedCategoryIndex =
        if (selectedCategoryIndex.value < listOfCategories.value.size) {
            selectedCategoryIndex.value
        } else {
            0
        }

    val currentCategory = listOfCategories.value.getOrNull(resolvedCategoryIndex)

    // The list is recomputed only when the category or the applied list changes. It keeps the
    // category effects that some applied instance refers to, either by effectId or by a baseName
    // equal to the effect's name. A null category or null effects list gives an empty list, which
    // hides the second row.
    val effectsInCategory = remember(currentCategory, effectsList) {
        currentCategory?.effects?.filter { effectItem ->
            effectsList.any { it.effectId == effectItem.effectId || it.baseName == effectItem.effectName }
        } ?: emptyList<EffectLayer>()
    }
    // This log runs on every recomposition of Effects.
    DebugLog.logKmp("updated Effects in Category $effectsInCategory")

    // Only trigger callback when categories are ready and not empty
    LaunchedEffect(listOfCategories.value.isNotEmpty()) {
        if (listOfCategories.value.isNotEmpty() && !hasInitializedCategories.value) {
            // The flag is set before the add, so later restarts skip this block. If
            // addEffectInstance is null nothing is added, but the flag still stays true.
            hasInitializedCategories.value = true
            val firstEffect = listOfCategories.value.getOrNull(0)?.effects?.getOrNull(0)
            // Only the first effect of the first category is auto-added, and only when its
            // effectId is non-null.
            firstEffect?.effectId?.let { addEffectInstance?.invoke(firstEffect) }
        }
    }

    Column {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.scaledDpInt(),Alignment.CenterHorizontally)
        ) {
            // Each key joins the name and the position, so two categories with the same name stay
            // distinct. A null name gives a key that begins with "null_".
            itemsIndexed(
                listOfCategories.value,
                key = { index, category -> "${category.categoryName}_$index" }
            ) { index, category ->
                val isSelected = selectedCategoryIndex.intValue == index

                // The selected chip gets a filled background, and the others get a 1 dp border at
                // 30% alpha. The clip comes before clickable, so the press ripple is also rounded.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.scaledDpInt()))
                        .then(
                            if (isSelected) {
                                Modifier.background(AppTheme.currentPalette.interactiveColor)
                            } else {
                                Modifier.border(
                                    1.dp,
                                    AppTheme.currentPalette.textColorSecondary
                                        .copy(alpha = 0.3f), RoundedCornerShape(16.scaledDpInt())
                                )
                            }
                        )
                        .clickable {
                            // A chip tap clears isEffectSelected first. The index written is the
                            // chip's own position, so it is always in range.
                            setBoolState(isEffectSelected, false)
                            selectedCategoryIndex.value = index
                        }
                        .padding(horizontal = 16.scaledDpInt(), vertical = 6.scaledDpInt()),
                    contentAlignment = Alignment.Center
                ) {
                    // A null category name is shown as empty text.
                    Text(
                        text = category.categoryName ?: "",
                        color = if (isSelected) {
                            ColorPalette.White
                        } else {
                            AppTheme.currentPalette.textColorSecondary
                        },
                        fontSize = 12.scaledSp(),
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
            }
        }

        // The effects row appears only after the first-effect setup has run and when the open
        // category has at least one applied effect.
        if (hasInitializedCategories.value && effectsInCategory.isNotEmpty()) {
            // The list state is remembered inside this if. When the row leaves composition and
            // comes back, its scroll position starts over.
            val effectsListState = androidx.compose.foundation.lazy.rememberLazyListState()
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(top = 8.scaledDpInt()),
                state = effectsListState,
                horizontalArrangement = Arrangement.spacedBy(2.scaledDpInt(),Alignment.CenterHorizontally)
            ) {
                items(effectsInCategory.size) { index ->
                    val effectItem = effectsInCategory[index]
                    // selectedIndex is a fixed argument compared with the position in the filtered
                    // row. For example, 1 highlights the second applied effect of whichever
                    // category is open.
                    val isSelected = selectedIndex == index
                    val backgroundColor = if (isSelected) {
                        AppTheme.currentPalette.textColorSecondary
                    } else {
                        AppTheme.currentPalette.textColorSecondary.copy(
                            alpha = 0.3f
                        )
                    }

                    Box(
                        modifier = Modifier
                            .clickable {
                                setBoolState(isEffectSelected, true)
                                isEffectSelected.value = true
                                // The whole video duration is passed as a Float.
                                // ComposingEffectsScreens forwards it, together with the duration,
                                // to updateEffect for its effect id.
                                onDurationChange(duration.toFloat())

                                // Finds the first category holding this item, by effectId or by
                                // the item's baseName. A result of -1 leaves the category index
                                // unchanged.
                                val effectIndex = listOfCategories.value.indexOfFirst { category -> category.effects?.any { it.effectId == effectItem.effectId || it.effectName == effectItem.baseName } == true }

                                if (effectIndex >= 0) {
                                    selectedCategoryIndex.value = effectIndex
                                }
                            }
                            .border(
                                width = 1.5.dp,
                                color = if (isSelected) {
                                    // Only the selected item draws a visible border. The others
                                    // use Color.Unspecified.
                                    AppTheme.currentPalette.interactiveColor
                                } else {
                                    Color.Unspecified
                                },
                                shape = Shapes.rounded()
                            )
                            .background(color = backgroundColor, shape = Shapes.rounded())
                            .padding(horizontal = 12.scaledDpInt(),vertical = 6.scaledDpInt())
                    ) {
                        // A null effect name is shown as empty text.
                        Text(
                            text = effectItem.effectName.orEmpty(),
                            style = AppTheme.currentTextStyles.caption.copy(
                                fontSize = 10.scaledSp(),
                                fontWeight = FontWeight.Medium,
                                color = if (isSelected) ColorPalette.White else AppTheme.currentPalette.textColorSecondary
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists every applied instance as a card with its title and its start–end seconds. Each card
 * collects its own instance's layer flow, so a change to one instance's times recomposes that
 * card. Tapping a card selects its source and jumps to the category that holds it.
 */
@Composable
fun EffectsDurationComposing(
    effects: List<EffectInstance>,
    selectedIndex: MutableIntState,
    selectedSourceId: MutableState<String?>,
    categories: MutableState<List<EffectCategory>>,
    isSelected: MutableState<Boolean>,
    onSelectEffect: (Int) -> Unit,
    duration: Double,
    onDurationChange: (Float) -> Unit
) {
    // Both log calls run on every recomposition.
    DebugLog.logKmp("SelectedEffect: effects $effects  $duration")
    TestLog.action("ComposingFeature", "Effects: ${effects.size} duration ${duration}")

    // The list state is remembered even while effects is empty, so it survives the row being
    // hidden.
    val effectsListState = androidx.compose.foundation.lazy.rememberLazyListState()

    if (effects.isNotEmpty()) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 6.scaledDpInt()),
            state = effectsListState,
            verticalAlignment = Alignment.CenterVertically,
            contentPadding = PaddingValues(horizontal = 8.scaledDpInt())
        ) {
            // Items are keyed by instance id, so each card keeps its state when other instances
            // are added or removed. LazyRow throws if two items share a key.
            items(effects, key = { it.id }) { effectInstance ->
                val effectDuration by effectInstance.layer.collectAsState()
                // A missing start means 0, and a missing end means the full video duration, so an
                // instance without times covers the whole video.
                val startTime = effectDuration.startTime ?: 0.0f
                val endTime = effectDuration.endTime ?: duration.toFloat()
                // The title is preferred over the name, and the literal "Effect" is used when both
                // are null.
                val effectName =
                    effectDuration.effectTitle ?: effectDuration.effectName
                    ?: "Effect"
                DebugLog.logKmp("SelectedEffect Name: $effectName, instance: ${effectInstance.baseName}")

                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.scaledDpInt()))
                        .background(AppTheme.currentPalette.surfaceColor)
                        .clickable {
                            // A tap selects the source, marks it selected and sends the start time
                            // to onDurationChange, then moves selectedIndex to the first category
                            // holding that source or baseName. A result of -1 leaves selectedIndex
                            // unchanged.
                            selectedSourceId.value = effectInstance.sourceId
                            isSelected.value = true
                            onDurationChange(startTime)
                            val index = categories.value.indexOfFirst { category ->
                                category.effects?.any {
                                    it.effectId == effectInstance.sourceId ||
                                            it.effectName == effectInstance.baseName
                                } == true
                            }
                            if (index >= 0) {
                                selectedIndex.intValue = index
                            }
                        }
                        .padding(horizontal = 12.scaledDpInt(), vertical = 6.scaledDpInt()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = effectName,
                        color = AppTheme.currentPalette.interactiveColor,
                        fontSize = 10.scaledSp(),
                        fontWeight = FontWeight.Medium
                    )

                    // The label uses the same fallback start and end as above, each rounded
                    // through roundFloatToOneDecimal.
                    Text(
                        text = "${UiUtils.roundFloatToOneDecimal(startTime)}s - ${
                            UiUtils.roundFloatToOneDecimal(endTime)
                        }s",
                        color = AppTheme.currentPalette.textColorSecondary,
                        fontSize = 8.scaledSp()
                    )
                }
            }
        }
    }
}

/**
 * Renders the selected category's effects that appear in effects as a row of chips. bottomIndex
 * decides whether the applied state is computed or assumed. Each tap records the chip's source id
 * and its position, then calls onAddClick.
 */
@Composable
fun EffectsComposing(
    effects: List<EffectLayer>,
    selectedCategoryIndex: IntState,
    selectedSourceId: MutableState<String?>,
    bottomIndex: Int,
    categories: MutableState<List<EffectCategory>>,
    selectedIndex: MutableIntState,
    duration: Double,
    isSelected: MutableState<Boolean>,
    onAddClick: ((EffectLayer, Boolean) -> Unit),
) {
    // getOrNull makes an out-of-range category index produce an empty row instead of throwing.
    val currentCategory = categories.value.getOrNull(selectedCategoryIndex.intValue)

    // Unlike Effects, this filter matches on effectName only, not on baseName.
    val effectsInCategory = remember(currentCategory, effects) {
        currentCategory?.effects?.filter { effectItem ->
            effects.any { it.effectId == effectItem.effectId || it.effectName == effectItem.effectName
            }
        } ?: emptyList<EffectLayer>()
    }


    Column {
        if (effectsInCategory.isNotEmpty()) {
            val effectsListState = androidx.compose.foundation.lazy.rememberLazyListState()
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(),
                state = effectsListState,
                verticalAlignment = Alignment.CenterVertically,
                contentPadding = PaddingValues(horizontal = 0.scaledDpInt(), vertical = 6.scaledDpInt())
            ) {
                itemsIndexed(effectsInCategory) { indexInCategory: Int, effectItem: EffectLayer ->


                    val isCurrentlyApplied = if (bottomIndex == 0) {
                        // When bottomIndex is 0, a chip counts as applied if some entry in effects
                        // shares its id or name. With any other bottomIndex, the else branch
                        // treats every chip as applied.
                        effects.any {
                            it.effectId == effectItem.effectId ||
                                    it.effectName == effectItem.effectName
                        }
                    } else {
                        true // Highlight the effect that was applied
                    }

                    val isCurrentlySelected = if (bottomIndex == 0 && isCurrentlyApplied) {
                        true // Highlight applied effects when bottomIndex == 0
                    } else {
                        isCurrentlyApplied // Normal behavior for other cases
                    }

                    Box(
                        modifier = Modifier
                            .clickable {
                                // A null sourceId is stored as "" rather than null. The
                                // selectedIndex written next is the chip's position within the
                                // category, not a category index.
                                isSelected.value = false
                                selectedSourceId.value = effectItem.sourceId ?: ""
                                // Highlight this effect immediately
                                selectedIndex.intValue = indexInCategory

                                val isEffectApplied = effects.any {
                                    it.effectId == effectItem.effectId ||
                                            it.effectName == effectItem.effectName
                                }

                                if (!isEffectApplied) {
                                    onAddClick(effectItem, true)
                                } else {
                                    onAddClick(effectItem, true)
                                }
                            }
                            .clip(RoundedCornerShape(8.scaledDpInt()))
                            .border(
                                width = 1.5.dp,
                                color = if (isCurrentlySelected || isCurrentlyApplied) {
                                    // The border color is decided from the two flags above.
                                    // Color.Unspecified is used only when both are false.
                                    AppTheme.currentPalette.interactiveColor
                                } else {
                                    Color.Unspecified
                                },
                                shape = Shapes.rounded()
                            )
                            .background(
                                color = if (isCurrentlySelected) {
                                    // The filled background follows isCurrentlySelected alone.
                                    AppTheme.currentPalette.interactiveColor
                                } else {
                                    AppTheme.currentPalette.textColorSecondary.copy(alpha = 0.3f)
                                },
                                shape = Shapes.rounded()
                            )
                            .padding(horizontal = 12.scaledDpInt(), vertical = 6.scaledDpInt())
                    ) {
                        Text(
                            text = effectItem.effectName.orEmpty(),
                            style = AppTheme.currentTextStyles.caption.copy(
                                fontSize = 10.scaledSp(),
                                fontWeight = FontWeight.SemiBold,
                                color = if (isCurrentlySelected || isCurrentlyApplied) {
                                    // Text on a highlighted chip uses the secondary text color,
                                    // and other chips use white.
                                    AppTheme.currentPalette.textColorSecondary
                                } else {
                                    ColorPalette.White
                                }
                            )
                        )
                    }
                }
            }
        }

        // In a Column, a Spacer with only a width adds no vertical space.
        Spacer(modifier = Modifier.width(12.scaledDpInt()))
    }
}

/**
 * Logs once per composition and shows one fixed line of text.
 */
@Composable
fun EffectsTestMinimal() {
    DebugLog.logKmp("EffectsTestMinimal: START")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.scaledDpInt())
    ) {
        Text("Test: Minimal Effects Screen")
    }
}

/**
 * Logs the title, the item count and the index, then shows the title and count as a single line of
 * text.
 */
@Composable
fun CategorySection(
    title: String,
    items: List<String>,
    selectedIndex: Int,
    onSelectionChange: (Int) -> Unit
) {
    DebugLog.logKmp("CategorySection[$title]: START with ${items.size} items, selectedIndex=$selectedIndex")
    
    Text("Category: $title - ${items.size} items")
}

/**
 * Card for one active effect layer: a header with a remove button, the
 * start/end labels, the timeline slider and one slider per effect parameter,
 * followed by a thin divider.
 */
@Composable
fun EffectLayerItem(
    effectsViewModel: ActiveEffectsViewModel,
    instance: EffectInstance,
    durationSeconds: Double,
    fileType: String,
    fileUri: String,
    onTimerChange: (Float, Float) -> Unit,
    onRemove: () -> Unit,
    onSeekChange: (Float) -> Unit,
) {
    // Half-alpha accent, used by the divider drawn after the card.
    val dividerColor = AppTheme.getThemeStyle().accent.copy(alpha = 0.5f)
    // Follows instance.state, so the times and sliders update whenever the instance changes. A
    // missing start means 0, and a missing end means the whole duration.
    val model by instance.state.collectAsState()
    val startTime = model.startTime ?: 0f
    val endTime = model.endTime ?: durationSeconds.toFloat()

    val postViewModel: PostViewModel = koinInject()
    postViewModel.postState.collectAsState()
    val effectsViewModel2: EffectsViewModel = koinInject()
    val effectGroups by effectsViewModel2.effects.collectAsState()
    // Finds the first group that lists an effect with this model's effectName. The result is null
    // when no group does, or while the groups are still empty.
    val group = effectGroups.firstOrNull { g ->
        g.effects?.any { it.effectName == model.effectName } == true
    }
    val groupName = group?.name
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundedCorners(6)
            .background(AppTheme.getThemeStyle().cardColor, RectangleShape)
            .padding(horizontal = scaledDp(6), vertical = scaledDp(6))
            .padding(bottom = scaledDp(4)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131952502),
                color = AppTheme.getThemeStyle().textColor,
                fontSize = scaledSp(9),
            )
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(scaledDp(10)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping this glyph calls onRemove, with no ripple.
                Text(
                    text = "\u2715",
                    modifier = Modifier.noRippleClickable(onClick = { onRemove() }),
                    color = Color.Red,
                    fontSize = scaledSp(10),
                )
            }
        }
        VerticalSpace(scaledDp(2))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(6), vertical = scaledDp(2)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "${UiUtils.roundFloatToOneDecimal(startTime)}s",
                color = AppTheme.getThemeStyle().textColor,
                fontSize = scaledSp(10),
            )
            Text(
                text = "${UiUtils.roundFloatToOneDecimal(endTime)}s",
                color = AppTheme.getThemeStyle().textColor,
                fontSize = scaledSp(10),
            )
        }

        // The slider gets the file URI, the total duration, the current span rounded to one
        // decimal, and the start. For example, start 2.0 and end 5.5 give a span of 3.5. The first
        // callback forwards start and end to onTimerChange and then the seek position to
        // onSeekChange. The second callback is ignored.
        FilterLayerSlider(
            Modifier.fillMaxWidth(),
            context,
            Uri.parse(fileUri),
            durationSeconds,
            UiUtils.roundFloatToOneDecimal(endTime - startTime),
            startTime.toDouble(),
            fileType,
            { start, end, seek ->
                onTimerChange(start, end)
                onSeekChange(seek)
            },
            { _, _ -> },
        )

        // A null range map is treated as empty, so every parameter then uses the default range.
        val paramRanges = model.paramRanges ?: emptyMap()
        // toList takes a snapshot of the parameter map, and one slider is drawn per entry in
        // iteration order.
        for ((key, value) in model.getParameters().toList()) {
            // A key with no range falls back to ParamRangeModel(0f, 1f, 100, 10).
            val range = paramRanges[key] ?: ParamRangeModel(0f, 1f, 100, 10)
            // Known keys map to string resources. Any other key is shown with its first character
            // uppercased, so "glow" becomes "Glow".
            val title = when (key) {
                "border" -> stringResource(2131951765)
                "direction" -> stringResource(2131952240)
                "radius" -> stringResource(2131953002)
                "shapes" -> stringResource(2131953092)
                "elementCount" -> stringResource(2131952292)
                "saturation" -> stringResource(2131953052)
                "frequency" -> stringResource(2131952428)
                "rotation" -> stringResource(2131953043)
                "hue" -> stringResource(2131952473)
                "blur" -> stringResource(2131951760)
                "posX" -> stringResource(2131952948)
                "posY" -> stringResource(2131952949)
                "rows" -> stringResource(2131953044)
                "size" -> stringResource(2131953108)
                "zoom" -> stringResource(2131953430)
                "lines" -> stringResource(2131952536)
                "speed" -> stringResource(2131953122)
                "intensity" -> stringResource(2131952504)
                "lightness" -> stringResource(2131952535)
                "columns" -> stringResource(2131951836)
                "amplitude" -> stringResource(2131951707)
                "colorShift" -> stringResource(2131951835)
                "softness" -> stringResource(2131953114)
                else -> key.replaceFirstChar { it.uppercase() }
            }
            // The slider key is the capitalized parameter name. Before updateParameter is called,
            // each new value is clamped to the range, so 1.3 with a 0..1 range is stored as 1.0.
            SettingSlider(
                heading = title,
                key = key.replaceFirstChar { it.uppercase() },
                initialValue = value.toFloat(),
                minValue = range.min,
                maxValue = range.max,
                steps = range.steps,
                height = scaledDp(22),
                showLabel = true,
                onValueChange = { newValue ->
                    effectsViewModel.updateParameter(instance, key, newValue.coerceIn(range.min, range.max))
                },
            )
        }
    }
    // The divider is a sibling drawn after the card's Column, so the caller's layout stacks it
    // under the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(2))
            .background(dividerColor, RectangleShape),
    )
}

/**
 * Grid tile for one effect. [index] is how many times the effect is applied;
 * a count above zero shows the details and remove controls.
 */
@Composable
fun ModelItemRow(
    model: EffectModel,
    index: Int,
    selected: Boolean,
    amount: Float,
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
    openDetails: () -> Unit,
) {
    // Precedence: selected gives the full accent, enabled gives the accent at 30%, and otherwise
    // the border is transparent.
    val border = if (selected) AppTheme.getThemeStyle().accent
                 else if (enabled) AppTheme.getThemeStyle().accent.copy(alpha = 0.3f)
                 else Color.Transparent

    // alpha(amount) fades the whole tile, border included. A tap anywhere on the tile calls
    // onClick(false).
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .width(scaledDp(56))
            .height(scaledDp(64))
            .alpha(amount)
            .border(2.dp, border, RoundedCornerShape(scaledDp(6)))
            .roundedCorners(6)
            .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
            .clickable { onClick(false) },
        contentAlignment = Alignment.TopStart,
    ) {
        // Preview priority: video, then animated image, then the bundled icon.
        model.previewVideoUrl?.let { url ->
            val videoUrl = remember(url) { url }
            // let returns the lambda's result. VideoPreview returns Unit, which is not null, so a
            // non-null previewVideoUrl ends the ?: chain. The bundled icon is used only when both
            // URLs are null.
            VideoPreview(null, videoUrl, "", LocalContext.current)
        } ?: model.previewImageUrl?.let { url ->
            AsyncGif(url, Modifier.fillMaxSize())
        } ?: model.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }

        // The count is added only above 1, so a count of 3 gives "Name 3x" and a count of 1 gives
        // just the name.
        val name = model.effectTitle ?: model.effectName ?: "None"
        val label = if (index > 1) "$name ${index}x" else name
        // The hex color is parsed through Palette.fromHex, and Palette.neutral is used when
        // colorHex is null.
        val tagColor = model.colorHex?.let { Palette.fromHex(it) } ?: Palette.neutral

        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .background(tagColor, RectangleShape)
                .align(Alignment.BottomCenter)
                .padding(scaledDp(2)),
            color = Color.White,
            fontSize = scaledSp(9),
            fontWeight = FontWeight.ExtraLight,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

        // The dimming overlay, the details button and the remove badge appear only when the effect
        // is applied at least once. The badge calls onClick(true), which the sheet treats as a
        // removal.
        if (index > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(Modifier.fillMaxSize())
                    .background(Color.Black.copy(alpha = 0.2f), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(2131231360),
                    contentDescription = null,
                    modifier = Modifier
                        .size(scaledDp(20))
                        .noRippleClickable(onClick = { openDetails() }),
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(scaledDp(2))
                    .size(scaledDp(16))
                    .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                    .noRippleClickable(onClick = { onClick(true) }),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "\u2715", color = Color.White, fontSize = scaledSp(9))
            }
        }
    }
}

/**
 * Effects sheet: category tabs, the currently active effects and either the
 * effect grid of the selected category or the layer editor of one category.
 */
@Composable
fun ProjectEffectsSheet(
    durationSeconds: Double,
    onApply: (List<EffectInstance>, String) -> Unit,
    onClose: () -> Unit,
    onSeekChange: (Float) -> Unit,
) {
    // The context is read here.
    val context = LocalContext.current
    // Both ViewModels are resolved through Koin. activeEffects drives the row of applied effects,
    // the grid counts and the edit view.
    val effectsViewModel: ActiveEffectsViewModel = koinViewModel()
    val activeEffects by effectsViewModel.activeEffects.collectAsState()
    val effectsViewModel2: EffectsViewModel = koinViewModel()
    val effectGroups by effectsViewModel2.effects.collectAsState()
    // Download states and the loading flag decide tile enablement and which placeholder the grid
    // area shows.
    val downloadStates by effectsViewModel2.downloadStates.collectAsState()
    val isLoading by effectsViewModel2.isLoading.collectAsState()
    // The network flag here is read only to choose the empty-state message.
    val othersViewModel: OthersUIStateControlsViewModel = koinInject()

    // Keyed on Unit, so the load is requested once when the sheet enters composition. Retries go
    // through the empty-state buttons.
    LaunchedEffect(Unit) { effectsViewModel2.loadMoreEffects() }

    val gridViewModel: PelroLioSelectionViewModel = koinViewModel()
    // Only the second element of the selection is used. A missing selection gives empty URI and
    // type strings, which are passed on to EffectLayerItem.
    val selection = gridViewModel.getFileAtSelectedIndex().second
    val fileUrl = selection?.uriString ?: ""
    val fileType = selection?.fileType ?: ""

    // fileDescription holds the group key of the category being edited. showHint switches between
    // the browse view and the edit view.
    var fileDescription by remember { mutableStateOf<String?>(null) }
    var showHint by remember { mutableStateOf(false) }

    // This ViewModel comes from the Jetpack viewModel() function, not from Koin. Its swipe, apply
    // and remove values drive the effects below.
    val uiState: UIStateControlsViewModel = viewModel()

    var currentTab by remember { mutableIntStateOf(0) }
    val tabsState = rememberLazyListState()

    // Scrolls the tab row each time the tab changes, but only once groups exist.
    LaunchedEffect(currentTab) {
        if (effectGroups.isNotEmpty()) tabsState.animateScrollToItem(currentTab)
    }

    val slideDirections = remember { setOf("Slide Left", "Slide Right", "Slide Up", "Slide Down") }
    var swipedEffects by remember { mutableStateOf(emptyList<String?>()) }
    val swipeScale = remember { Animatable(1f) }

    // When new groups arrive, a tab past the end resets to 0; for example, tab 5 with 3 groups
    // becomes 0. A fileDescription with no active effect in that group is cleared. This runs only
    // when effectGroups changes.
    LaunchedEffect(effectGroups) {
        if (currentTab > effectGroups.lastIndex) currentTab = 0
        if (fileDescription != null && activeEffects.none { it.groupKey == fileDescription }) {
            fileDescription = null
        }
    }

    // Keyed on the gesture value, so repeating the same gesture does not restart it. On a slide
    // gesture, every effect name in the current tab is marked, and swipeScale snaps to 0.9 and
    // then animates back to 1, which briefly fades those tiles.
    LaunchedEffect(uiState.swipeGesture.value) {
        val gesture = uiState.swipeGesture.value
        if (gesture in slideDirections) {
            swipedEffects = effectGroups.getOrNull(currentTab)?.effects?.map { it.effectName }.orEmpty()
            swipeScale.snapTo(0.9f)
            swipeScale.animateTo(1f)
        }
    }

    // Runs when the trigger or the duration changes. While the trigger is true, onApply receives
    // the active list with fileDescription as its label, or the current tab's name, or "". The
    // trigger is not reset here.
    LaunchedEffect(uiState.applyTrigger.value, durationSeconds) {
        if (uiState.applyTrigger.value == true) {
            onApply(
                effectsViewModel.activeEffects.value,
                fileDescription ?: effectGroups.getOrNull(currentTab)?.name.orEmpty(),
            )
            showHint = false
        }
    }

    // Same as the apply trigger, but all effects are cleared first, so onApply receives the
    // emptied list.
    LaunchedEffect(uiState.removeTrigger.value, durationSeconds) {
        if (uiState.removeTrigger.value == true) {
            effectsViewModel.clearEffects()
            onApply(
                effectsViewModel.activeEffects.value,
                fileDescription ?: effectGroups.getOrNull(currentTab)?.name.orEmpty(),
            )
            showHint = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.getThemeStyle().background, RectangleShape),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(6))) {
            Row(
                modifier = Modifier
                    .padding(vertical = scaledDp(4))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131953074),
                    color = AppTheme.getThemeStyle().textColor,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.W900,
                )
                // While a category is open the button leads back instead of closing.
                HeaderIconButton(
                    Modifier.wrapContentSize(),
                    if (showHint) 2131951829 else 2131952247,
                    { if (showHint) showHint = false else onClose() },
                )
            }

            // Used to scroll the tab row from click handlers, which are not composable.
            val scope = rememberCoroutineScope()
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(4)),
                state = tabsState,
                horizontalArrangement = Arrangement.spacedBy(scaledDp(8)),
            ) {
                // A tap selects the tab, leaves the edit view and scrolls to the tab. The scroll
                // here comes in addition to the one started by LaunchedEffect(currentTab).
                itemsIndexed(effectGroups) { index, group ->
                    Text(
                        text = group.name,
                        modifier = Modifier.noRippleClickable(onClick = {
                            currentTab = index
                            showHint = false
                            scope.launch { tabsState.animateScrollToItem(index) }
                        }),
                        color = if (index == currentTab) AppTheme.getThemeStyle().accent
                                else AppTheme.getThemeStyle().textColor,
                        fontSize = scaledSp(11),
                    )
                }
            }
            VerticalSpace(scaledDp(12))

            if (!showHint) {
                // Tapping an applied effect switches to its group's tab when one exists, seeks to
                // its start clamped to the duration (a start of 14 on a 10 s video seeks to 10),
                // and opens the edit view for its groupKey.
                if (activeEffects.isNotEmpty()) {
                    Text(
                        text = stringResource(2131951724),
                        modifier = Modifier.padding(
                            start = scaledDp(4),
                            end = scaledDp(4),
                            bottom = scaledDp(2),
                        ),
                        color = AppTheme.getThemeStyle().textColor,
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.Thin,
                    )
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = scaledDp(4), end = scaledDp(4), bottom = scaledDp(6)),
                        horizontalArrangement = Arrangement.spacedBy(scaledDp(8)),
                    ) {
                        items(activeEffects) { instance ->
                            Text(
                                text = instance.displayName.orEmpty(),
                                modifier = Modifier.noRippleClickable(onClick = {
                                    val groupIndex = effectGroups.indexOfFirst { it.name == instance.groupKey }
                                    if (groupIndex >= 0) currentTab = groupIndex
                                    val start = instance.state.value.startTime ?: 0f
                                    onSeekChange(start.coerceAtMost(durationSeconds.toFloat()))
                                    fileDescription = instance.groupKey
                                    showHint = true
                                }),
                                color = AppTheme.getThemeStyle().textColor,
                                fontSize = scaledSp(10),
                            )
                        }
                    }
                }

                // Shimmer placeholders appear only while loading with no groups: 5 tab shapes and
                // a 2 × 4 block of tiles.
                if (isLoading && effectGroups.isEmpty()) {
                    // Placeholders for the tabs and the first two grid rows.
                    Row(modifier = Modifier.padding(horizontal = scaledDp(4))) {
                        repeat(5) {
                            Box(
                                modifier = Modifier
                                    .padding(end = scaledDp(8))
                                    .width(scaledDp(55))
                                    .height(scaledDp(22))
                                    .clip(RoundedCornerShape(scaledDp(16)))
                                    .shimmerEffect(),
                            )
                        }
                    }
                    VerticalSpace(scaledDp(12))
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(2)),
                        verticalArrangement = Arrangement.spacedBy(scaledDp(6)),
                    ) {
                        repeat(2) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(scaledDp(6)),
                            ) {
                                repeat(4) {
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(scaledDp(64))
                                            .clip(RoundedCornerShape(scaledDp(6)))
                                            .shimmerEffect(),
                                    )
                                }
                            }
                        }
                    }
                } else if (!othersViewModel.isNetworkAvailable.value && effectGroups.isEmpty()) {
                    // Shown when there are no groups and the network flag is false. Retry asks for
                    // the effects again.
                    EmptyStateView(
                        Modifier.fillMaxWidth().heightIn(scaledDp(150), scaledDp(280)),
                        "No Internet Connection",
                        2131231605,
                        true,
                        onRetry = { effectsViewModel2.loadMoreEffects() },
                    )
                } else if (effectGroups.isEmpty()) {
                    // Shown when there are no groups, no load is running and the network flag is
                    // true.
                    EmptyStateView(
                        Modifier.fillMaxWidth().heightIn(scaledDp(150), scaledDp(280)),
                        "No Data Fetched",
                        2131231605,
                        true,
                        onRetry = { effectsViewModel2.loadMoreEffects() },
                    )
                }

                if (effectGroups.isNotEmpty()) {
                    // A fixed four-column grid with its height capped. It shows the effects of the
                    // current tab.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier.heightIn(max = scaledDp(280)),
                        state = rememberLazyGridState(),
                        contentPadding = PaddingValues(scaledDp(2), scaledDp(4)),
                        verticalArrangement = Arrangement.spacedBy(scaledDp(6)),
                        horizontalArrangement = Arrangement.spacedBy(scaledDp(6)),
                    ) {
                        // A tab index past the end gives a null group and therefore an empty grid.
                        val group = effectGroups.getOrNull(currentTab)
                        items(group?.effects.orEmpty()) { effect ->
                            val count = activeEffects.count { it.state.value.effectName == effect.effectName }
                            // index is the number of active instances whose current effectName
                            // equals this tile's name, and it drives the badge and the overlay.
                            // Each add or remove is followed by onApply with the group's name, or
                            // "" when the group is null.
                            ModelItemRow(
                                model = effect,
                                index = count,
                                selected = effect.effectName in swipedEffects,
                                amount = swipeScale.value,
                                enabled = effect.effectName in downloadStates,
                                onClick = { remove ->
                                    if (remove) {
                                        effectsViewModel.removeEffect(effect)
                                    } else {
                                        effectsViewModel.addEffect(effect, durationSeconds)
                                    }
                                    onApply(effectsViewModel.activeEffects.value, group?.name.orEmpty())
                                },
                                openDetails = {
                                    fileDescription = group?.name
                                    showHint = true
                                },
                            )
                        }
                    }
                }
                VerticalSpace(scaledDp(6))
            } else {
                // The value is copied into a local val so it can be smart-cast to non-null.
                val category = fileDescription
                if (category != null) {
                    // Only instances of the open group are edited. The list header uses the first
                    // instance's displayName, or the group key when that name is null.
                    val instances = activeEffects.filter { it.groupKey == category }
                    if (instances.isNotEmpty()) {
                        val title = instances.firstOrNull()?.displayName ?: category
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = scaledDp(6), bottom = scaledDp(20))
                                .heightIn(max = scaledDp(350)),
                        ) {
                            item {
                                Text(
                                    text = title,
                                    color = AppTheme.getThemeStyle().textColor,
                                    fontSize = scaledSp(11),
                                )
                            }
                            // Each editor's timer change or removal updates the ViewModel and then
                            // reports the new list with the category as its label.
                            items(instances) { instance ->
                                EffectLayerItem(
                                    effectsViewModel = effectsViewModel,
                                    instance = instance,
                                    durationSeconds = durationSeconds,
                                    fileType = fileType,
                                    fileUri = fileUrl,
                                    onTimerChange = { start, end ->
                                        effectsViewModel.updateTimer(instance, start, end)
                                        onApply(effectsViewModel.activeEffects.value, category)
                                    },
                                    onRemove = {
                                        effectsViewModel.removeInstance(instance)
                                        onApply(effectsViewModel.activeEffects.value, category)
                                    },
                                    onSeekChange = onSeekChange,
                                )
                            }
                        }
                    } else {
                        // When no instances remain for the category, for example after the last
                        // one is removed, this write during composition switches back to the
                        // browse view on the next recomposition.
                        showHint = false
                    }
                }
            }
        }
    }
}
