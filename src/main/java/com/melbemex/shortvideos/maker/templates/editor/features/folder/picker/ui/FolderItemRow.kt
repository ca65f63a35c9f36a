/*
 * Renders one tile for a picked media file through the Compose Composer passed in. Parameter
 * change bits are folded into dirty, which decides whether the tile body is built and whether the
 * cached click action is rebuilt. Inside the root box the body stacks an optional indicator when
 * processedPath is non-empty, a 52 by 52 card showing a frame made from selectionModel.path, a "G"
 * badge for grid files in Template projects, a duration label and an optional extra image. The
 * function ends by handing FolderItemRestart the original arguments through the restart scope.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import colors.BaseColors
import dimensions.scaledDpInt
import dimensions.scaledSp
import app.material.g5_2
import indicators.CircularIndicatorWithPadding
import app.media.serial.FileSelectionModel
import modifiers.debouncedAtomicClick
import app.media3.Palettes
import app.ui.theme.ColorPalette
import thumbnails.createVideoFrame
import app.util.UiUtils

/**
 * index only picks the card colour, and videoProjectType is compared against "Template" and
 * "Create". changed carries the caller's two-bit code for each parameter, from context in bits 1-2
 * up to onSelect in bits 13-14.
 */
fun FolderItem(
    context: Context,
    selectionModel: FileSelectionModel,
    index: Int,
    videoProjectType: String,
    onSelect: (FileSelectionModel) -> Unit,
    composer: Composer,
    changed: Int
) {
    val currentComposer = composer.w(-767065628)
    // Collects which parameters changed since the last composition
    var dirty = if ((changed and 6) == 0) {
        (if (currentComposer.I(context)) 4 else 2) or changed
    } else {
        changed
    }
    // Each later parameter owns the next two-bit slot. A true check writes the higher code (32,
    // 256, 2048, 16384) and a false one writes the lower (16, 128, 1024, 8192). Slots the caller
    // already filled in changed are left as they are.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (currentComposer.o(selectionModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (currentComposer.s(index)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (currentComposer.o(videoProjectType)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (currentComposer.I(onSelect)) 16384 else 8192)
    }
    // 0x2493 masks bit 0 plus the low code of every slot. If all five checks came back false and
    // bit 0 is clear, dirty masks to 2+16+128+1024+8192 = 9362, the second argument is false, and
    // only the else branch with currentComposer.k() runs.
    if (currentComposer.A(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Shifting dirty left by 3 moves context's slot (bits 1-2) into the 0x30 slot, so a
        // context code of 4 arrives as 32.
        val thumbnail = createVideoFrame(selectionModel.path, context, null, currentComposer, (dirty shl 3) and 0x70, 12)
        val padding = scaledDpInt(4, currentComposer, 6)
        val emptyModifier = w0.l_2.a_2.b
        val rootModifier = androidx.compose.foundation.layout.I0_2.h(emptyModifier, padding, 0.0f, 2)
        val defaultAlignment = w0.d_2.a_2.a
        val rootPolicy = androidx.compose.foundation.layout.j_2.d(defaultAlignment, false)
        val rootKeyHash = currentComposer.T.hashCode()
        val rootLocals = currentComposer.R()
        val rootMaterialized = w0.i_2.c(currentComposer, rootModifier)
        val createNode = U0.g_2.a_2.b_4
        // This j, S-branch and Q1_2 setter sequence repeats for the indicator, badge and duration
        // boxes. Each one reuses createNode and the setters fetched here, with its own policy,
        // locals and modifier.
        currentComposer.j()
        if (currentComposer.S) {
            currentComposer.K(createNode)
        } else {
            currentComposer.f()
        }
        val setPolicy = U0.g_2.a_2.g_4
        Q1_2.c(currentComposer, rootPolicy, setPolicy)
        val setLocals = U0.g_2.a_2.f_4
        Q1_2.c(currentComposer, rootLocals, setLocals)
        val setKeyHash = U0.g_2.a_2.j
        Q1_2.a(currentComposer, rootKeyHash, setKeyHash)
        val keyHashUpdate = U0.g_2.a_2.k
        Q1_2.b(currentComposer, keyHashUpdate)
        val setModifier = U0.g_2.a_2.d_4
        Q1_2.c(currentComposer, rootMaterialized, setModifier)
        val processedPathLength = selectionModel.processedPath.length
        val overlayAlignment = w0.d_2.a_2.e
        val boxScope = androidx.compose.foundation.layout.p_2.a
        if (processedPathLength > 0) {
            // Each optional branch opens with its own key, while every empty else branch
            // (indicator, badge, extra image) uses the shared key -141728136.
            currentComposer.p(-139722932)
            val indicatorModifier = boxScope.i(
                androidx.compose.foundation.layout.c1_2.n(emptyModifier, scaledDpInt(14, currentComposer, 6)),
                overlayAlignment
            )
            val indicatorPolicy = androidx.compose.foundation.layout.j_2.d(defaultAlignment, false)
            val indicatorKeyHash = currentComposer.T.hashCode()
            val indicatorLocals = currentComposer.R()
            val indicatorMaterialized = w0.i_2.c(currentComposer, indicatorModifier)
            currentComposer.j()
            if (currentComposer.S) {
                currentComposer.K(createNode)
            } else {
                currentComposer.f()
            }
            Q1_2.c(currentComposer, indicatorPolicy, setPolicy)
            Q1_2.c(currentComposer, indicatorLocals, setLocals)
            // F.p_2.a receives the key hash together with both setters that the root box passed
            // separately to Q1_2.a and Q1_2.b.
            F.p_2.a(indicatorKeyHash, currentComposer, setKeyHash, currentComposer, keyHashUpdate)
            Q1_2.c(currentComposer, indicatorMaterialized, setModifier)
            CircularIndicatorWithPadding(0L, 0.0f, 0.0f, currentComposer, 0, 7)
            currentComposer.X(true)
        } else {
            currentComposer.p(-141728136)
        }
        currentComposer.X(false)
        // The container colour comes from Palettes.alphaForIndex(index), so the index argument
        // alone varies the card colour.
        val cardColors = app.material.W_2.a(Palettes.alphaForIndex(index), 0L, 0L, 0L, currentComposer, 0, 14)
        val cardShape = Q.f_2.b(scaledDpInt(4, currentComposer, 6))
        // True when selectionModel's slot holds 32, when onSelect's slot holds 16384, or when
        // currentComposer.I(context) returns true.
        val clickInvalid = ((dirty and 0x70) == 32) or ((dirty and 0xe000) == 16384) or currentComposer.I(context)
        var onClick: Any? = currentComposer.G()
        // A stored action is reused unless clickInvalid holds or the fetched value is
        // Composer.a_2.a. The replacement PickerItemClickAction captures the current
        // selectionModel, onSelect and context, and is passed to currentComposer.B.
        if (clickInvalid || onClick == Composer.a_2.a) {
            onClick = PickerItemClickAction(selectionModel, onSelect, context)
            currentComposer.B(onClick)
        }
        // The card is sized 52 by 52 scaled units and takes clicks through debouncedAtomicClick.
        // Its content is ThumbnailCardContent, which draws the frame made above. The cast requires
        // the cached object to be a no-argument function.
        @Suppress("UNCHECKED_CAST")
        h0.e0_2.b(
            androidx.compose.foundation.layout.c1_2.r(
                androidx.compose.foundation.layout.c1_2.g(
                    debouncedAtomicClick(emptyModifier, 0L, onClick as () -> Unit, currentComposer, 6, 3),
                    scaledDpInt(52, currentComposer, 6)
                ),
                scaledDpInt(52, currentComposer, 6)
            ),
            cardShape,
            cardColors,
            null,
            r0.w_2.c(1479532764, currentComposer, ThumbnailCardContent(thumbnail)),
            currentComposer,
            196608,
            24
        )
        // Template projects mark grid files with a "G" badge
        if (selectionModel.isGridFile && videoProjectType == "Template") {
            // The badge is a 12-unit box inset by 2 units with a 0.7-alpha background, and it
            // holds a 6 sp "G".
            currentComposer.p(-138515482)
            val badgeModifier = E.p_2.b(
                androidx.compose.foundation.layout.c1_2.n(
                    androidx.compose.foundation.layout.I0_2.f(
                        boxScope.i(emptyModifier, defaultAlignment),
                        scaledDpInt(2, currentComposer, 6)
                    ),
                    scaledDpInt(12, currentComposer, 6)
                ),
                D0.A_2.c(0.7f, D0.A_2.g),
                Q.f_2.a
            )
            val badgePolicy = androidx.compose.foundation.layout.j_2.d(overlayAlignment, false)
            val badgeKeyHash = currentComposer.T.hashCode()
            val badgeLocals = currentComposer.R()
            val badgeMaterialized = w0.i_2.c(currentComposer, badgeModifier)
            currentComposer.j()
            if (currentComposer.S) {
                currentComposer.K(createNode)
            } else {
                currentComposer.f()
            }
            Q1_2.c(currentComposer, badgePolicy, setPolicy)
            Q1_2.c(currentComposer, badgeLocals, setLocals)
            F.p_2.a(badgeKeyHash, currentComposer, setKeyHash, currentComposer, keyHashUpdate)
            Q1_2.c(currentComposer, badgeMaterialized, setModifier)
            g5_2.b(
                "G", null, D0.A_2.f, scaledSp(6, currentComposer, 6), null, i1.D_2.l, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, currentComposer, 1573254, 0, 262058
            )
            currentComposer.X(true)
        } else {
            currentComposer.p(-141728136)
        }
        currentComposer.X(false)
        // Duration label over a translucent square
        val durationModifier = boxScope.i(
            E.p_2.b(
                androidx.compose.foundation.layout.c1_2.r(
                    androidx.compose.foundation.layout.c1_2.g(emptyModifier, scaledDpInt(52, currentComposer, 6)),
                    scaledDpInt(52, currentComposer, 6)
                ),
                D0.A_2.c(0.4f, BaseColors.overlay),
                Q.f_2.b(scaledDpInt(4, currentComposer, 6))
            ),
            overlayAlignment
        )
        val durationPolicy = androidx.compose.foundation.layout.j_2.d(defaultAlignment, false)
        val durationKeyHash = currentComposer.T.hashCode()
        val durationLocals = currentComposer.R()
        val durationMaterialized = w0.i_2.c(currentComposer, durationModifier)
        currentComposer.j()
        if (currentComposer.S) {
            currentComposer.K(createNode)
        } else {
            currentComposer.f()
        }
        Q1_2.c(currentComposer, durationPolicy, setPolicy)
        Q1_2.c(currentComposer, durationLocals, setLocals)
        F.p_2.a(durationKeyHash, currentComposer, setKeyHash, currentComposer, keyHashUpdate)
        Q1_2.c(currentComposer, durationMaterialized, setModifier)
        // uriDuration is shown only when it is positive and the project type is not "Create". For
        // example, a uriDuration of 0.0, or any value in a "Create" project, falls back to
        // clipFileDuration, which is then rounded by UiUtils.roundToOneDecimal and turned into
        // text.
        val durationText = UiUtils.roundToOneDecimal(
            if (selectionModel.uriDuration > 0.0 && videoProjectType != "Create")
                selectionModel.uriDuration
            else
                selectionModel.clipFileDuration
        ).toString()
        val durationColor = ColorPalette.durationText
        val durationWeight = i1.D_2.k
        val durationSize = scaledSp(10, currentComposer, 6)
        g5_2.b(
            durationText, boxScope.i(emptyModifier, overlayAlignment), durationColor, durationSize, null,
            durationWeight, null, 0L, null, q1.h_2(3), 0L, 0, false, 0, 0, null, currentComposer, 1573248, 0, 261032
        )
        currentComposer.X(true)
        // This second processedPath check also requires viralHookUrl to be null. A processed file
        // with a hook URL therefore shows the indicator box but not this 18-unit image padded by 2
        // units.
        if (selectionModel.processedPath.length > 0 && selectionModel.viralHookUrl == null) {
            currentComposer.p(-137148289)
            E.v0_2.a(
                Z0.b_2.a(2131231350, currentComposer, 0),
                null,
                boxScope.i(
                    androidx.compose.foundation.layout.I0_2.f(
                        androidx.compose.foundation.layout.c1_2.n(emptyModifier, scaledDpInt(18, currentComposer, 6)),
                        scaledDpInt(2, currentComposer, 6)
                    ),
                    w0.d_2.a_2.c
                ),
                null, null, 0.0f, null, currentComposer, 56, 120
            )
        } else {
            currentComposer.p(-141728136)
        }
        currentComposer.X(false)
        currentComposer.X(true)
    } else {
        currentComposer.k()
    }
    val restartScope = currentComposer.Z()
    if (restartScope != null) {
        // FolderItemRestart receives the caller's original changed, not dirty, along with the same
        // five arguments.
        restartScope.d = FolderItemRestart(context, selectionModel, index, videoProjectType, onSelect, changed)
    }
}
