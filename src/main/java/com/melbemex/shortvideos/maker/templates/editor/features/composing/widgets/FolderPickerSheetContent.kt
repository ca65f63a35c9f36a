/*
 * Builds the body of a folder-picker bottom sheet inside a column. invoke receives a column scope,
 * a composer and a change mask, and it either emits the whole tree or takes the skip branch. When
 * it emits, it opens an outer column and places these in order: a duration title, the stats block
 * drawn by showDialog, a row of three numeric labels, and a column holding a confirm box and a
 * reset box. Every node is opened the same way and closed by composer.g(), so the opens and closes
 * nest like brackets. The click actions and the AmplitudeStateUpdater are built only when
 * composer.G() yields emptyValue or, for the actions, when a tracked input reports a change. Each
 * newly built object is then passed to composer.B.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.p0_2
import callbacks.FolderPickerCallbacks
import colors.Transition
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import config.FolderPickerSheetConfig
import dimens.Dimens
import app.dispatch.ViewModelResetFunction0
import app.material.g5_2
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import uikit.ComposeHelpers
import uikit.NodeUpdates
import app.util.UiUtils

/**
 * Content of the folder-picker bottom sheet, run in the sheet's column scope:
 * the total duration line, the selection stats, a row of counters and two
 * action buttons.
 */
class FolderPickerSheetContent(
    val sheetConfig: FolderPickerSheetConfig,
    val context: Context,
    val totalAudiosCount: p0_2,
    val totalFolderCount: p0_2,
    val duration: p0_2,
    val callbacks: FolderPickerCallbacks,
    val fileViewModel: PelroLioSelectionViewModel,
    val onAudioFileSelected: (Any?) -> Unit
) : Function3<y_2, m_2, Int, Unit> {

    /**
     * The changed mask decides whether this pass emits anything. Its low bits are filled in from
     * composer.o(columnScope) when the caller left them empty, and the result then feeds
     * composer.A.
     */
    override fun invoke(columnScope: y_2, composer: m_2, changed: Int) {
        val config = sheetConfig
        // audioDuration is read once per pass and used twice: in the title string and in the third
        // counter label.
        val _duration = config.audioDuration
        var tempChanged = changed

        // This branch runs only when bits 1 and 2 of changed are both clear. Example: changed = 0
        // gives 0 and 6 = 0, so tempChanged becomes 4 or 2 depending on composer.o(columnScope).
        if ((tempChanged and 6) == 0) {
            tempChanged = tempChanged or if (composer.o(columnScope)) {
                4
            } else {
                2
            }
        }
        // The second argument is false only when the masked bits equal 18 exactly. Example:
        // changed = 18 skips the block above because 18 and 6 = 2, and then 18 and 19 = 18, so
        // false is passed. With tempChanged = 4, 4 and 19 = 0, so true is passed.
        if (composer.A(tempChanged and 1, (tempChanged and 19) != 18)) {
            // The fixed sizes here (220 and 8 for the padding) go through Dimens.scaledDp with the
            // composer. The on-screen size therefore follows that scaling, not the raw numbers.
            val sheetWidth = Dimens.scaledDp(220, composer, 6)
            val modifierCompanion = w0.l_2.a_2.b
            val paddedModifier = I0_2.h(
                c1_2.g(modifierCompanion, sheetWidth),
                Dimens.scaledDp(8, composer, 6),
                0.0f,
                2
            )
            val centerHorizontally = w0.d_2.a_2.n
            // The outer column uses this modifier. It comes from the column scope that called
            // invoke, so it carries centerHorizontally for this content.
            val columnModifier = columnScope.a(paddedModifier, centerHorizontally)

            // ── Outer column node ──────────────────────────────────────
            val columnPolicy = v_2.a(c_2.f, centerHorizontally, composer, 54)
            // Each node records four values before it is opened: a measure policy, a hash of
            // composer.d(), the composer.e() locals and a modifier built with the composer. All
            // four are then applied after the open, in the same order for every node.
            val columnKeyHash = composer.d().hashCode()
            val columnLocals = composer.e()
            val columnMaterialized = w0.i_2.c(composer, columnModifier)
            val nodeFactory = U0.g_2.a_2.b_4
            // i_2.b() is called whenever composer.x() returns null, and the node is opened
            // regardless.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            // composer.v() chooses between the two calls: K(nodeFactory) with the shared factory,
            // or f(). Every node in this content takes the same two-way path.
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            val setMeasurePolicy = U0.g_2.a_2.g_4
            // The policy, the locals, the key hash and the modifier are paired with the setter
            // values read from U0.g_2.a_2. These setters are reused by every later node, so they
            // must be read before the row is opened.
            Q1_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocals = U0.g_2.a_2.f_4
            Q1_2.c(composer, columnLocals, setLocals)
            val setKeyHash = U0.g_2.a_2.j
            Q1_2.a(composer, columnKeyHash, setKeyHash)
            val keyHashBlock = U0.g_2.a_2.k
            Q1_2.b(composer, keyHashBlock)
            val setModifier = U0.g_2.a_2.d_4
            Q1_2.c(composer, columnMaterialized, setModifier)

            // ── Audio duration info ────────────────────────────────────
            val titleModifier = I0_2.f(
                c1_2.u(modifierCompanion, null, 3),
                Dimens.scaledDp(6, composer, 6)
            )
            // The title string resource takes one argument: the audio duration passed through
            // UiUtils.roundFloatToOneDecimal.
            val title = Z0.d_2.a(
                R.string.audio_total_time,
                arrayOf<Any>(UiUtils.roundFloatToOneDecimal(_duration)),
                composer
            )
            val titleSize = Dimens.scaledSp(11, composer, 6)
            val titleColor = AppTheme.getThemeStyle().textColor
            val mediumWeight = i1.D_2.i
            g5_2.b(
                title, titleModifier, titleColor, titleSize, null, mediumWeight, null, 0L, null,
                q1.h_2(3), 0L, 0, false, 0, 0, null, composer, 1572864, 0, 261032
            )
            ComposeHelpers.verticalSpacer(Dimens.scaledDp(2, composer, 6), composer, 0)

            // ── Selection stats section ────────────────────────────────
            var savedStateSelector = composer.G()
            val emptyValue = androidx.compose.runtime.m_2.a_2.a
            if (savedStateSelector == emptyValue) {
                savedStateSelector = AmplitudeStateUpdater(totalAudiosCount, totalFolderCount, duration)
                composer.B(savedStateSelector)
            }
            // The stored value is cast to Function3 before it is handed to showDialog. A value of
            // any other type in that slot would throw a ClassCastException here.
            val folderDurations = savedStateSelector as Function3<*, *, *, *>
            showDialog(
                context,
                config,
                totalAudiosCount,
                totalFolderCount,
                folderDurations,
                composer,
                28032
            )

            // ── Counters row ───────────────────────────────────────────
            val countersModifier = I0_2.g(
                c1_2.e(modifierCompanion, 1.0f),
                Dimens.scaledDp(10, composer, 6),
                Dimens.scaledDp(4, composer, 6)
            )
            // c_2.g serves as the arrangement for both the counters row and the buttons column.
            val spacedArrangement = c_2.g
            val rowPolicy = W0_2.a(spacedArrangement, w0.d_2.a_2.j, composer, 6)
            val rowKeyHash = composer.d().hashCode()
            val rowLocals = composer.e()
            val rowMaterialized = w0.i_2.c(composer, countersModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            // The row repeats the outer column's open sequence, using W0_2.a for its policy. The
            // key hash goes through NodeUpdates.setCompositeKeyHash rather than Q1_2.a and Q1_2.b.
            Q1_2.c(composer, rowPolicy, setMeasurePolicy)
            Q1_2.c(composer, rowLocals, setLocals)
            NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashBlock)
            Q1_2.c(composer, rowMaterialized, setModifier)

            // Audios count
            val audiosModifier = c1_2.u(modifierCompanion, null, 3)
            // The first label takes totalAudiosCount.e(), passes it through roundFloatToOneDecimal
            // and adds the suffix "s".
            val audiosText = com.applovin.impl.sdk.ad.o_2.b(
                UiUtils.roundFloatToOneDecimal(totalAudiosCount.e()),
                "s"
            )
            val audiosSize = Dimens.scaledSp(10, composer, 6)
            g5_2.b(
                audiosText, audiosModifier, AppTheme.getThemeStyle().textColor, audiosSize, null,
                mediumWeight, null, 0L, null, q1.h_2(5), 0L, 0, false, 0, 0, null, composer,
                1572912, 0, 261032
            )

            // Folder count
            val folderModifier = c1_2.u(modifierCompanion, null, 3)
            // The middle label reads duration.e(), not a folder count. It uses the suffix " s"
            // with a leading space, a 12 sp size and the semibold weight, where the other two
            // labels use 10 sp and medium.
            val folderText = com.applovin.impl.sdk.ad.o_2.b(
                UiUtils.roundFloatToOneDecimal(duration.e()),
                " s"
            )
            val folderSize = Dimens.scaledSp(12, composer, 6)
            val semiBoldWeight = i1.D_2.k
            g5_2.b(
                folderText, folderModifier, AppTheme.getThemeStyle().textColor, folderSize, null,
                semiBoldWeight, null, 0L, null, q1.h_2(3), 0L, 0, false, 0, 0, null, composer,
                1572912, 0, 261032
            )

            // Duration
            val durationModifier = c1_2.u(modifierCompanion, null, 3)
            // The third label repeats config.audioDuration from the title, with the suffix "s".
            val durationText = com.applovin.impl.sdk.ad.o_2.b(
                UiUtils.roundFloatToOneDecimal(_duration),
                "s"
            )
            val durationSize = Dimens.scaledSp(10, composer, 6)
            g5_2.b(
                durationText, durationModifier, AppTheme.getThemeStyle().textColor, durationSize, null,
                mediumWeight, null, 0L, null, q1.h_2(6), 0L, 0, false, 0, 0, null, composer,
                1572912, 0, 261032
            )
            // This composer.g() closes the counters row. The nodes opened so far are the outer
            // column and the row, so the closes must follow the reverse of the opens.
            composer.g()

            ComposeHelpers.verticalSpacer(Dimens.scaledDp(6, composer, 6), composer, 0)

            // ── Action buttons column ──────────────────────────────────
            val buttonsModifier = c1_2.t(modifierCompanion, 3)
            // The buttons column reuses the row's arrangement and centers its children with
            // centerHorizontally.
            val buttonsPolicy = v_2.a(spacedArrangement, centerHorizontally, composer, 54)
            val buttonsKeyHash = composer.d().hashCode()
            val buttonsLocals = composer.e()
            val buttonsMaterialized = w0.i_2.c(composer, buttonsModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, buttonsPolicy, setMeasurePolicy)
            Q1_2.c(composer, buttonsLocals, setLocals)
            NodeUpdates.setCompositeKeyHash(buttonsKeyHash, composer, setKeyHash, composer, keyHashBlock)
            Q1_2.c(composer, buttonsMaterialized, setModifier)

            // Confirm button
            val confirmBackground = E.p_2.b(
                I0_2.g(
                    c1_2.g(
                        c1_2.e(modifierCompanion, 1.0f),
                        Dimens.scaledDp(36, composer, 6)
                    ),
                    Dimens.scaledDp(16, composer, 6),
                    Dimens.scaledDp(6, composer, 6)
                ),
                AppTheme.getThemeStyle().primaryButtonColor,
                Q.f_2.b(Dimens.scaledDp(12, composer, 6))
            )
            val sheetCallbacks = callbacks
            // Each input the confirm action captures is checked for a change: callbacks, view
            // model, context and config through composer.I, and onAudioFileSelected through
            // composer.o. If any one reports true, the action is rebuilt.
            val callbacksChanged = composer.I(sheetCallbacks)
            val viewModel = fileViewModel
            val inputsChanged = callbacksChanged or composer.I(viewModel) or composer.I(context) or
                composer.I(config)
            val onSelected = onAudioFileSelected
            val confirmChanged = inputsChanged or composer.o(onSelected)
            var confirmAction = composer.G()
            if (confirmChanged || confirmAction == emptyValue) {
                // The action is built from the two counts, the callbacks, the context, the view
                // model, the config and the selection lambda. It is then passed to composer.B, so
                // later passes get it back from composer.G() until an input changes.
                val action = FolderPickerConfirmAction(
                    totalFolderCount,
                    totalAudiosCount,
                    sheetCallbacks,
                    context,
                    viewModel,
                    config,
                    onSelected
                )
                composer.B(action)
                confirmAction = action
            }
            @Suppress("UNCHECKED_CAST")
            val confirmModifier = I0_2.g(
                ComposeHelpers.clickable(confirmBackground, 0L, confirmAction as () -> Unit, composer, 0, 3),
                Dimens.scaledDp(3, composer, 6),
                Dimens.scaledDp(4, composer, 6)
            )
            val topStart = w0.d_2.a_2.a
            // Both button boxes use j_2.d with topStart and false as their policy.
            val confirmBoxPolicy = j_2.d(topStart, false)
            val confirmKeyHash = composer.d().hashCode()
            val confirmLocals = composer.e()
            val confirmMaterialized = w0.i_2.c(composer, confirmModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, confirmBoxPolicy, setMeasurePolicy)
            Q1_2.c(composer, confirmLocals, setLocals)
            NodeUpdates.setCompositeKeyHash(confirmKeyHash, composer, setKeyHash, composer, keyHashBlock)
            Q1_2.c(composer, confirmMaterialized, setModifier)
            val confirmLabelModifier = c1_2.e(modifierCompanion, 1.0f)
            // The label comes from a numeric resource id rather than an R.string name. It is drawn
            // in ColorPalette.White on the primary color.
            val confirmLabel = Z0.d_2.b(composer, 2131951670)
            val confirmLabelSize = Dimens.scaledSp(12, composer, 6)
            g5_2.b(
                confirmLabel, confirmLabelModifier, ColorPalette.White, confirmLabelSize, null,
                semiBoldWeight, null, 0L, null, q1.h_2(3), 0L, 0, false, 0, 0, null, composer,
                1573296, 0, 261032
            )
            // This composer.g() closes the confirm box and leaves the buttons column open for the
            // reset box.
            composer.g()

            // Reset button
            val resetChanged = composer.I(viewModel) or composer.o(onSelected)
            var resetAction = composer.G()
            if (resetChanged || resetAction == emptyValue) {
                // ViewModelResetFunction0 receives the constant 1 along with the view model and
                // the selection lambda.
                resetAction = ViewModelResetFunction0(1, viewModel, onSelected)
                composer.B(resetAction)
            }
            @Suppress("UNCHECKED_CAST")
            val resetModifier = I0_2.g(
                E.p_2.b(
                    I0_2.g(
                        c1_2.g(
                            c1_2.e(
                                ComposeHelpers.clickable(modifierCompanion, 0L, resetAction as () -> Unit, composer, 6, 3),
                                1.0f
                            ),
                            Dimens.scaledDp(36, composer, 6)
                        ),
                        Dimens.scaledDp(16, composer, 6),
                        Dimens.scaledDp(6, composer, 6)
                    ),
                    AppTheme.getThemeStyle().secondaryButtonColor,
                    Q.f_2.b(Dimens.scaledDp(12, composer, 6))
                ),
                Dimens.scaledDp(3, composer, 6),
                Dimens.scaledDp(4, composer, 6)
            )
            val resetBoxPolicy = j_2.d(topStart, false)
            val resetKeyHash = composer.d().hashCode()
            val resetLocals = composer.e()
            val resetMaterialized = w0.i_2.c(composer, resetModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, resetBoxPolicy, setMeasurePolicy)
            Q1_2.c(composer, resetLocals, setLocals)
            NodeUpdates.setCompositeKeyHash(resetKeyHash, composer, setKeyHash, composer, keyHashBlock)
            Q1_2.c(composer, resetMaterialized, setModifier)
            val resetLabelModifier = c1_2.e(modifierCompanion, 1.0f)
            // The reset label is also loaded by numeric id. It uses Transition.labelColor instead
            // of white.
            val resetLabel = Z0.d_2.b(composer, 2131953016)
            val resetLabelSize = Dimens.scaledSp(12, composer, 6)
            g5_2.b(
                resetLabel, resetLabelModifier, Transition.labelColor, resetLabelSize, null,
                semiBoldWeight, null, 0L, null, q1.h_2(3), 0L, 0, false, 0, 0, null, composer,
                1573296, 0, 261032
            )
            // These two closes end the reset box and then the buttons column.
            composer.g()
            composer.g()

            // ── Bottom padding ─────────────────────────────────────────
            ComposeHelpers.verticalSpacer(Dimens.scaledDp(12, composer, 6), composer, 0)
            composer.g()
        } else {
            // This branch is reached when composer.A returns false. No node is opened on this
            // path, so it needs no composer.g() calls.
            composer.k()
        }
    }
}
