package app.effects2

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
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import editor.models.EffectLayer
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import kotlinx.coroutines.flow.update

/**
 * Effects panel for one layer: shows the categories and applied effects, and turns row actions
 * into changes on the view model followed by onApply with the current effect list.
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
    val context = LocalContext.current
    val effectsList by effectsViewModel.effectsFlow.collectAsState()
    // These remember calls have no keys, so they keep their first values; later changes to
    // selectedSourceId, selectedCategory or categories do not reset them.
    val selectedSourceIdState = remember { mutableStateOf<String?>(selectedSourceId) }
    val isEffectSelectedState = remember { mutableStateOf(true) }
    val selectedCategoryIndexState = remember { mutableIntStateOf(selectedCategory) }
    val categoriesListState = remember { mutableStateOf(categories) }
    // Starts true whenever categories arrive non-empty, so the first-effect auto-add in Effects
    // only runs when the list starts empty and fills later.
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
                effectsViewModel.updateEffectValues(
                    effect.effectId,
                    ParamRangeUpdater(startTime, duration.toFloat())
                )
            },
            removeEffectInstance = { effectInstance ->
                val id = effectInstance.id
                effectsViewModel.effects.update { list ->
                    val newList = list.toMutableList()
                    // removeIf drops every entry with this id and returns a Boolean, so the log
                    // shows true or false rather than a count.
                    val removed = newList.removeIf { it.id == id }
                    // If nothing matched, this list equals the old one by content, and a
                    // MutableStateFlow skips equal values, so collectors see no change.
                    val newList2 = newList.toList()
                    DebugLog.logKmp("DEBUG: actual:${list.size} removeInstance('$id'): removed $removed items, new size: ${newList2.size}")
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
                        effect = eff,
                        duration = duration
                    )
                    onApply(effectsViewModel.effectsFlow.value, "Effects Applied")
            },
            removeEffectBySourceId = { addOnClick ->
                val sourceIdToRemove = selectedSourceId
                if (addOnClick) {
                    effectsViewModel.effects.update { list ->
                        val newList = list.toMutableList()
                        val removed = newList.removeIf { it.sourceId == sourceIdToRemove }
                        val newList2 = newList.toList()
                        DebugLog.logKmp("DEBUG: actual:${list.size} removeAllInstancesOfSource('$sourceIdToRemove'): removed $removed items, new size: ${newList2.size}")
                        newList2
                    }
                    UiUtils.runDelayed(50L) { onApply(effectsViewModel.effectsFlow.value, "Effects Applied") }
                    if (selectedSourceIdState.value == sourceIdToRemove) {
                        // Moves the selection to the first remaining source, or to null when no
                        // other source is left.
                        selectedSourceIdState.value = effectsViewModel.effectsFlow.value.firstOrNull { it.sourceId != sourceIdToRemove }?.sourceId
                    }
                } else {
                    // Only the first slot re-adds the effect before selecting its source; other
                    // slots only change the selection.
                    if (index == 0) {
                        effectsViewModel.addEffect(effect = effect, duration = duration)
                        onApply(effectsViewModel.effectsFlow.value, "Effects Applied")
                    }
                    selectedSourceIdState.value = sourceIdToRemove
                }
            }
        )
    }
}

private fun setBoolState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Two rows: category chips, then the applied effects in the chosen category. Selection state is
 * owned by the caller and changed here directly.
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
    LaunchedEffect(listOfCategories.value) {
        DebugLog.logKmp("Effects: listOfCategories updated, size = ${listOfCategories.value.size}")
    }
    // Out-of-range indexes fall back to the first category; with 3 categories and index 5,
    // category 0 is shown. Negative values pass through, and getOrNull then yields an empty list.
    val resolvedCategoryIndex =
        if (selectedCategoryIndex.value < listOfCategories.value.size) {
            selectedCategoryIndex.value
        } else {
            0
        }

    val currentCategory = listOfCategories.value.getOrNull(resolvedCategoryIndex)

    // Keeps only category effects already present in effectsList, matched by id or by baseName
    // against effectName; recomputed when the category or the list changes by equality.
    val effectsInCategory = remember(currentCategory, effectsList) {
        currentCategory?.effects?.filter { effectItem ->
            effectsList.any { it.effectId == effectItem.effectId || it.baseName == effectItem.effectName }
        } ?: emptyList<EffectLayer>()
    }
    // Logs on every recomposition of Effects.
    DebugLog.logKmp("updated Effects in Category $effectsInCategory")

    // Only trigger callback when categories are ready and not empty
    LaunchedEffect(listOfCategories.value.isNotEmpty()) {
        if (listOfCategories.value.isNotEmpty() && !hasInitializedCategories.value) {
            hasInitializedCategories.value = true
            val firstEffect = listOfCategories.value.getOrNull(0)?.effects?.getOrNull(0)
            firstEffect?.effectId?.let { addEffectInstance?.invoke(firstEffect) }
        }
    }

    Column {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.scaledDpInt(),Alignment.CenterHorizontally)
        ) {
            itemsIndexed(
                listOfCategories.value,
                key = { index, category -> "${category.categoryName}_$index" }
            ) { index, category ->
                val isSelected = selectedCategoryIndex.intValue == index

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
                            // Choosing a category clears the effect selection flag.
                            setBoolState(isEffectSelected, false)
                            selectedCategoryIndex.value = index
                        }
                        .padding(horizontal = 16.scaledDpInt(), vertical = 6.scaledDpInt()),
                    contentAlignment = Alignment.Center
                ) {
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

        // The effects row stays hidden until categories are initialized and the current category
        // has applied effects.
        if (hasInitializedCategories.value && effectsInCategory.isNotEmpty()) {
            val effectsListState = androidx.compose.foundation.lazy.rememberLazyListState()
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(top = 8.scaledDpInt()),
                state = effectsListState,
                horizontalArrangement = Arrangement.spacedBy(2.scaledDpInt(),Alignment.CenterHorizontally)
            ) {
                // Items are keyed by position, and selectedIndex is compared against the position
                // in this filtered list, not in effectsList.
                items(effectsInCategory.size) { index ->
                    val effectItem = effectsInCategory[index]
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
                                onDurationChange(duration.toFloat())

                                // Finds the first category that holds this effect and makes it the
                                // selected category; -1 leaves the selection unchanged.
                                val effectIndex = listOfCategories.value.indexOfFirst { category -> category.effects?.any { it.effectId == effectItem.effectId || it.effectName == effectItem.baseName } == true }

                                if (effectIndex >= 0) {
                                    selectedCategoryIndex.value = effectIndex
                                }
                            }
                            .border(
                                width = 1.5.dp,
                                color = if (isSelected) {
                                    AppTheme.currentPalette.interactiveColor
                                } else {
                                    Color.Unspecified
                                },
                                shape = Shapes.rounded()
                            )
                            .background(color = backgroundColor, shape = Shapes.rounded())
                            .padding(horizontal = 12.scaledDpInt(),vertical = 6.scaledDpInt())
                    ) {
                        Text(
                            text = effectItem.effectName,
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
 * Row of applied effect instances with their time ranges; tapping one selects its source and the
 * category that holds it.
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
    DebugLog.logKmp("SelectedEffect: effects $effects  $duration")
    TestLog.action("ComposingFeature", "Effects: ${effects.size} duration ${duration}")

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
            // Ids must be unique within effects, since LazyRow rejects duplicate keys.
            items(effects, key = { it.id }) { effectInstance ->
                val effectDuration by effectInstance.layer.collectAsState()
                // A missing start counts as 0 and a missing end as the full duration; with
                // duration 12.0 and no times set, the label shows the range 0 to 12.
                val startTime = effectDuration.startTime ?: 0.0f
                val endTime = effectDuration.endTime ?: duration.toFloat()
                val effectName =
                    effectDuration.effectTitle ?: effectDuration.effectName
                    ?: "Effect"
                DebugLog.logKmp("SelectedEffect Name: $effectName, instance: ${effectInstance.baseName}")

                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.scaledDpInt()))
                        .background(AppTheme.currentPalette.surfaceColor)
                        .clickable {
                            selectedSourceId.value = effectInstance.sourceId
                            isSelected.value = true
                            // Passes the effect's start time on.
                            onDurationChange(startTime)
                            // Matches category effect ids against the instance's sourceId, and
                            // names against its baseName.
                            val index = categories.value.indexOfFirst { category ->
                                category.effects?.any {
                                    it.effectId == effectInstance.sourceId ||
                                            it.effectName == effectInstance.baseName
                                } == true
                            }
                            if (index >= 0) {
                                // Stores a category index, not a position within a category.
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
 * Effect chips of the selected category that are also in effects; a tap records the selection and
 * reports the effect through onAddClick.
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
    // No bounds fallback here; an out-of-range index yields null and hides the row.
    val currentCategory = categories.value.getOrNull(selectedCategoryIndex.intValue)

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
                        effects.any {
                            it.effectId == effectItem.effectId ||
                                    it.effectName == effectItem.effectName
                        }
                    } else {
                        true // Highlight the effect that was applied
                    }

                    // Both branches give the value of isCurrentlyApplied.
                    val isCurrentlySelected = if (bottomIndex == 0 && isCurrentlyApplied) {
                        true // Highlight applied effects when bottomIndex == 0
                    } else {
                        isCurrentlyApplied // Normal behavior for other cases
                    }

                    Box(
                        modifier = Modifier
                            .clickable {
                                isSelected.value = false
                                // A missing sourceId is stored as an empty string, not null.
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
                                    AppTheme.currentPalette.interactiveColor
                                } else {
                                    Color.Unspecified
                                },
                                shape = Shapes.rounded()
                            )
                            .background(
                                color = if (isCurrentlySelected) {
                                    AppTheme.currentPalette.interactiveColor
                                } else {
                                    AppTheme.currentPalette.textColorSecondary.copy(alpha = 0.3f)
                                },
                                shape = Shapes.rounded()
                            )
                            .padding(horizontal = 12.scaledDpInt(), vertical = 6.scaledDpInt())
                    ) {
                        Text(
                            text = effectItem.effectName,
                            style = AppTheme.currentTextStyles.caption.copy(
                                fontSize = 10.scaledSp(),
                                fontWeight = FontWeight.SemiBold,
                                color = if (isCurrentlySelected || isCurrentlyApplied) {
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

        Spacer(modifier = Modifier.width(12.scaledDpInt()))
    }
}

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
