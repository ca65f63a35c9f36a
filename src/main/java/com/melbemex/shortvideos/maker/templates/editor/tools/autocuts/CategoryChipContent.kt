/*
 * Draws one selectable category chip for the index it is given. The index picks a
 * DashboardCategory, and comparing it with the shared selectedIndex state sets the background,
 * padding, font weight and text color. A click runs a remembered ScrollToPageAction built from the
 * constructor values. A remembered GraphicsLayerAlpha reads visibilityState for the chip's
 * graphics layer. Remembered values are read back by position, so their order and the paired group
 * and node calls must stay as they are.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import D0.A_2
import D0.N_2
import D0.e0_2
import E.p_2
import L.Q_2
import L.e_2
import Re.I_2
import U0.g_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils
import app.talnedor.processors.ScreenDimensionsKt
import app.material.g5_2
import i1.D_2
import interaction.debouncedClickable
import editor.models.DashboardCategory
import app.captions.ComposeFloatLogUtils
import app.ui.theme.AppTheme
import w0.d_2
import w0.i_2
import w0.l_2

/**
 * The composer calls this as a four-argument function, passing a scope, the chip index, itself and
 * change flags, so the same instance can serve every index of categories.
 */
class CategoryChipContent(
    val effectHandle: Q_2,
    val onCategorySelected: I_2,
    val selectedIndex: q0_2,
    val visibilityState: s0_2<Boolean>,
    val categories: List<DashboardCategory>
) : Function4<e_2, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: e_2,
        index: Int,
        composer: Composer,
        bitFlags: Int
    ) {
        // Flag bits are filled in for each parameter whose change status the caller left unknown.
        var flags = bitFlags
        // Compute the change flags for the scope and index parameters
        if ((bitFlags and 6) == 0) {
            // With bitFlags 0 and a changed scope, flags becomes 4; with an unchanged scope it
            // becomes 2.
            val changedScope = if (composer.changed(scope)) 4 else 2
            flags = bitFlags or changedScope
        }
        // The same is done for index, using 32 when changed and 16 when not, so bitFlags 0 with
        // both unchanged gives 2 or 16 = 18.
        if ((bitFlags and 48) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }

        // Check if this composable actually needs to run
        val executionCheck = flags and 1
        // Masking with 147 and comparing with 146 means the body may be skipped only when scope
        // and index are both known unchanged, bit 128 came from bitFlags, and bit 0 is clear; 18
        // masks to 18, so it still runs.
        val skipCheck = (flags and 147) != 146
        if (composer.shouldExecute(skipCheck, executionCheck)) {

            // 1. OBTAIN ITEM DATA
            val category = categories[index]

            // Group boundary for this chip
            composer.startReplaceGroup(-1903280953)

            // Reading intValue here subscribes this chip to selection changes; with a stored value
            // of 2, only the chip at index 2 counts as selected.
            val isSelectedState = selectedIndex.intValue
            val isSelected = isSelectedState == index
            // A null category name falls back to the label Category.
            val chipText = category.categoryName ?: "Category"

            // Calculate dimensions from your utils
            val paddingWidth = ScreenDimensionsKt.scaledDpInt(3, composer, 6)

            // 2. STYLE CHIP (Modifiers & Colors)
            val basePaddedModifier = ComposeTextUtils.modifierWithPadding(
                PaddingKt.j(l_2.a_2.b, 0.0f, 0.0f, paddingWidth, 0.0f, 11),
                composer,
                6,
                6
            )

            val unselectedColor = A_2.m

            // Only the selected chip takes its background from the theme; every other chip uses
            // unselectedColor.
            val objectBackgroundColor = if (isSelected) AppTheme.getThemeStyle().selectedChipBackground else unselectedColor
            val chipShape = e0_2.a
            val backgroundModifier = p_2.b(basePaddedModifier, objectBackgroundColor, chipShape)

            // 3. APPLY INTERACTION
            val vst = visibilityState

            // All four change checks run before the test, so each one keeps its own slot on every
            // pass, whichever result comes back.
            val changedVs = composer.changed(vst)
            // This reports true when index was flagged as changed (32), or when its status was
            // unknown and composer.changed(index) now reports a change.
            val changedIndex = ((flags and 112) xor 48).let { if (it <= 32 || !composer.changed(index)) (flags and 48) == 32 else true }
            val changedCallback = composer.changedInstance(onCategorySelected)
            val changedLazy = composer.changed(effectHandle)

            var rememberedAction = composer.rememberedValue()

            // The action is rebuilt on first composition, when the slot holds Composer.Empty, or
            // when any captured input changed, so a click never uses a stale index or state.
            if (changedVs or changedIndex or changedCallback or changedLazy ||
                rememberedAction === Composer.Empty) {

                rememberedAction = ScrollToPageAction(
                    targetIndex = index,
                    lazyListState = effectHandle,
                    carouselCoroutineScope = onCategorySelected,
                    selectedIndexState = selectedIndex,
                    isSearchVisibleState = visibilityState
                )

                composer.updateRememberedValue(rememberedAction)
            }

            val actionFunc = rememberedAction
            // The remembered action is cast to a no-argument function and used as the click
            // handler with a delay of 0L.
            val clickableModifier = debouncedClickable(
                backgroundModifier,
                0L,
                actionFunc as () -> Unit,
                composer,
                0,
                3
            )

            // 4. APPLY GRAPHICS LAYER
            val changedVisibility = composer.changed(visibilityState)

            // This second rememberedValue reads the next slot, so moving it ahead of the action's
            // remember would mix up the two values.
            var graphicsLayerBlock = composer.rememberedValue()

            if (changedVisibility or (graphicsLayerBlock === Composer.Empty)) {
                graphicsLayerBlock = GraphicsLayerAlpha(visibilityState)
                composer.updateRememberedValue(graphicsLayerBlock)
            }

            val graphicsModifier = N_2.a(
                clickableModifier,
                graphicsLayerBlock as (Any) -> Unit
            )

            // Selected chips pass 12 to measureFloat and unselected chips pass 6, which gives the
            // selected chip different horizontal padding.
            val horPadding = if (isSelected) {
                ComposeFloatLogUtils.measureFloat(composer, -199909546, 12, composer, 6)
            } else {
                ComposeFloatLogUtils.measureFloat(composer, -199909194, 6, composer, 6)
            }

            val vertPadding = ScreenDimensionsKt.scaledDpInt(6, composer, 6)

            // Apply dynamic padding
            val finalChipModifier = PaddingKt.g(
                graphicsModifier,
                horPadding,
                vertPadding
            )

            // 5. RENDER BOX AND TEXT
            val boxPolicy = BoxKt.d(d_2.a_2.a, false)

            val compositeHashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val mergedLayoutModifier = i_2.c(composer, finalChipModifier)
            val unitFactory = g_2.a_2.b_4

            if (composer.applier == null) invalidApplier()
            // This must stay paired with endNode below: a new node is created only while
            // inserting, and on later passes the existing node is reused.
            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(unitFactory)
            } else {
                composer.useNode()
            }

            Updater.c(composer, boxPolicy, g_2.a_2.g_4)

            Updater.c(composer, localMap, g_2.a_2.f_4)

            Updater.a(composer, compositeHashCode, g_2.a_2.j)

            Updater.b(composer, g_2.a_2.k)

            Updater.c(composer, mergedLayoutModifier, g_2.a_2.d_4)

            // 6. APPLY TEXT STYLES
            val textSizePercentage = 10
            // The text size comes from scaledSp with 10, so it scales the same way as the dp
            // values above.
            val textSize = ScreenDimensionsKt.scaledSp(textSizePercentage, composer, 6)

            val selectedWeightState = D_2.k
            val unselectedWeightState = D_2.i
            val fontWeight = if (isSelected) selectedWeightState else unselectedWeightState

            val unselectedTextColor = A_2.d
            // Selected chips also switch to theme text color and a different font weight, so
            // selection does not depend on background color alone.
            val textColor = if (isSelected) AppTheme.getThemeStyle().selectedChipText else unselectedTextColor

            g5_2.b(
                chipText,
                null,
                textColor,
                textSize,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262058
            )

            // This closes the node and then the replace group opened before the selection was
            // read, in reverse order.
            composer.endNode()
            composer.endReplaceGroup()

        } else {
            // When nothing relevant changed, the whole chip group is skipped and its remembered
            // action and layer block stay as they were.
            composer.skipToGroupEnd()
        }
    }
}
