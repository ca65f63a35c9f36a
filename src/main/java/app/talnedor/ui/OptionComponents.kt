package app.talnedor.ui

import app.imageeditor.BackgroundStyle
import app.measurement.scaledDp
import app.measurement.scaledSp
import app.ui.theme.appColors
import E.o1_2
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import app.material.g5_2

object OptionComponents {

    // Bits 2, 4 and 8 of `defaults` mark size, selectedColor and unselectedColor as not passed.
    @JvmStatic
    fun OptionIndicator(
        size: Float,
        changed: Int,
        defaults: Int,
        selectedColor: Long,
        unselectedColor: Long,
        composer: Composer,
        modifier: w0.l_2
    ) {
        var size = size
        var selectedColor = selectedColor
        var unselectedColor = unselectedColor
        val restartComposer = composer.startRestartGroup(-555693522)
        // For each parameter, a set defaults bit forces both of its change bits (0x30, 0x180,
        // 0xc00). Otherwise the composer is asked, unless the caller already supplied them; the
        // higher bit means changed.
        val sizeDefault = defaults and 2
        var dirty: Int
        if (sizeDefault != 0) {
            dirty = changed or 0x30
        } else if (changed and 0x30 == 0) {
            dirty = (if (restartComposer.changed(size)) 32 else 16) or changed
        } else {
            dirty = changed
        }
        val selectedDefault = defaults and 4
        if (selectedDefault != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x180 == 0) {
            dirty = dirty or (if (restartComposer.changed(selectedColor)) 256 else 128)
        }
        val unselectedDefault = defaults and 8
        if (unselectedDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changed and 0xc00 == 0) {
            dirty = dirty or (if (restartComposer.changed(unselectedColor)) 2048 else 1024)
        }
        // The second argument is false only when bit 0 is clear and bits 0x2, 0x10, 0x80 and 0x400
        // are all set.
        if (restartComposer.A(dirty and 1, dirty and 0x493 != 1170)) {
            if (sizeDefault != 0) {
                // Defaults are resolved only on a composing pass: size 20f, and both colors from
                // D0.A_2.
                size = 20.0f
            }
            selectedColor = if (selectedDefault != 0) D0.A_2.f else selectedColor
            if (unselectedDefault != 0) {
                unselectedColor = D0.A_2.e
            }
            // Each test matches only its field's changed bit (0x20, 0x100, 0x800). A defaulted
            // field has both bits set, so it never forces a new IndicatorDrawer.
            val paramsChanged = (dirty and 0x70 == 32) or (dirty and 0x380 == 256) or (dirty and 0x1c00 == 2048)
            var onDraw = restartComposer.rememberedValue()
            if (paramsChanged || onDraw === Composer.Empty) {
                onDraw = IndicatorDrawer(size, selectedColor, unselectedColor)
                restartComposer.updateRememberedValue(onDraw)
            }
            E.H_2.a(modifier, onDraw as (Any?) -> Unit, restartComposer, 6)
        } else {
            restartComposer.skipToGroupEnd()
        }
        // The restart passes the original changed and defaults, so defaulted parameters are
        // resolved again on every recomposition.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = OptionIndicatorRestart(size, changed, defaults, selectedColor, unselectedColor, modifier)
        }
    }

    /**
     * Column with a label, a row of color options, a second label and a five-column grid of presets.
     */
    @JvmStatic
    fun OptionPicker(
        selectedOption: BackgroundStyle,
        onOptionSelected: (BackgroundStyle) -> Unit,
        modifier: w0.l_2,
        composer: Composer,
        changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(9990905)
        // selectedOption is compared by equality and the callback by instance. Bits 0x180 are
        // always set, so the third slot is never reported as changed.
        val dirty = changed or (if (restartComposer.changed(selectedOption)) 4 else 2) or
                (if (restartComposer.changedInstance(onOptionSelected)) 32 else 16) or 0x180
        val appliedModifier: w0.l_2
        // 0x93 equal to 146 (0x92) means bit 0 is clear and both tracked parameters are unchanged.
        if (restartComposer.A(dirty and 1, dirty and 0x93 != 146)) {
            val baseModifier = w0.l_2.a_2.b
            val columnModifier = I0_2.h(
                o1_2.b(c1_2.e(baseModifier, 1.0f), o1_2.a(restartComposer), true),
                0.0f,
                scaledDp(12, restartComposer, 6),
                1
            )
            val measurePolicy = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.c,
                w0.d_2.a_2.m,
                restartComposer,
                0
            )
            val keyHash = restartComposer.T.hashCode()
            val localMap = restartComposer.currentCompositionLocalMap
            val materialized = w0.i_2.c(restartComposer, columnModifier)
            val nodeFactory = U0.g_2.a_2.b_4
            // A node is created on the first insert and reused otherwise. The following Q1_2 calls
            // hand measurePolicy, localMap, keyHash and materialized to it.
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            Q1_2.c(restartComposer, measurePolicy, U0.g_2.a_2.g_4)
            Q1_2.c(restartComposer, localMap, U0.g_2.a_2.f_4)
            Q1_2.a(restartComposer, keyHash, U0.g_2.a_2.j)
            Q1_2.b(restartComposer, U0.g_2.a_2.k)
            Q1_2.c(restartComposer, materialized, U0.g_2.a_2.d_4)

            // Label above the color options
            val colorsLabel = Z0.d_2.b(restartComposer, 2131951753)
            val colorsLabelColor = appColors().labelColor
            val colorsLabelSize = scaledSp(12, restartComposer, 6)
            val colorsLabelModifier = I0_2.g(
                baseModifier,
                scaledDp(12, restartComposer, 6),
                scaledDp(4, restartComposer, 6)
            )
            // appliedModifier is baseModifier on a composed pass and the incoming modifier on a
            // skip. The restart lambda receives whichever was set.
            appliedModifier = baseModifier
            g5_2.b(
                colorsLabel, colorsLabelModifier, colorsLabelColor, colorsLabelSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, restartComposer, 0, 0, 262120
            )

            // Horizontal row of color options
            val rowModifier = c1_2.e(appliedModifier, 1.0f)
            val rowPadding = I0_2.a(2, scaledDp(2, restartComposer, 6), 0.0f)
            val rowArrangement = androidx.compose.foundation.layout.c_2.i(scaledDp(4, restartComposer, 6))
            // Remembered slots are read in call order, so the row slot must stay ahead of the grid
            // slot. Either flag being set rebuilds both contents.
            val selectionChanged = dirty and 0xe == 4
            val callbackChanged = dirty and 0x70 == 32
            var rowContent = restartComposer.rememberedValue()
            val empty = Composer.Empty
            if (selectionChanged || callbackChanged || rowContent === empty) {
                rowContent = ColorOptionRowContent(selectedOption, onOptionSelected)
                restartComposer.updateRememberedValue(rowContent)
            }
            L.d_2.b(
                rowModifier, null, rowPadding, rowArrangement, null, null, false, null,
                rowContent as (Any?) -> Unit, restartComposer, 6, 490
            )

            // Label above the preset grid
            val presetsLabel = Z0.d_2.b(restartComposer, 2131952955)
            val presetsLabelColor = appColors().labelColor
            val presetsLabelSize = scaledSp(12, restartComposer, 6)
            g5_2.b(
                presetsLabel,
                I0_2.g(appliedModifier, scaledDp(12, restartComposer, 6), scaledDp(4, restartComposer, 6)),
                presetsLabelColor, presetsLabelSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, restartComposer, 0, 0, 262120
            )

            // Five-column grid of presets
            val gridCells = M.b_2.a_2(5)
            val horizontalSpacing = androidx.compose.foundation.layout.c_2.i(scaledDp(4, restartComposer, 6))
            val verticalSpacing = androidx.compose.foundation.layout.c_2.i(scaledDp(6, restartComposer, 6))
            val horizontalPadding = scaledDp(12, restartComposer, 6)
            val verticalPadding = scaledDp(4, restartComposer, 6)
            // Uses the same 12 and 4 scaled dp values given to the labels, on both sides.
            val gridPadding = O0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val gridModifier = c1_2.i(appliedModifier, 0.0f, scaledDp(60, restartComposer, 6), 1)
            var gridContent = restartComposer.rememberedValue()
            if (selectionChanged || callbackChanged || gridContent === empty) {
                gridContent = PresetGridContent(0, selectedOption, onOptionSelected)
                restartComposer.updateRememberedValue(gridContent)
            }
            M.h_2.a(
                gridCells, gridModifier, null, gridPadding, verticalSpacing, horizontalSpacing, null, false, null,
                gridContent as (Any?) -> Unit, restartComposer, 0, 916
            )
            restartComposer.X(true)
        } else {
            restartComposer.skipToGroupEnd()
            appliedModifier = modifier
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = OptionPickerRestart(selectedOption, onOptionSelected, appliedModifier, changed)
        }
    }

}
