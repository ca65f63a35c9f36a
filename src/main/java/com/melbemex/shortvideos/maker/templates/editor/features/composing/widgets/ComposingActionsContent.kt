/*
 * Draws an action card from the three callbacks: a corner icon button for onPreviewClick, then a
 * column with a header image, a title and two tappable boxes, the first for onRemoveClick and the
 * second for onApplyClick. Every layout node follows the same hand-written sequence against the
 * composer: build a measure policy, read a key hash and a local map, materialize a modifier, check
 * composer.x(), call composer.j(), branch between composer.K(nodeFactory) and composer.f(), then
 * hand the policy, map, hash and modifier to setters. Sizes come from ScaledDimens, colours from
 * ThemeColors, a fixed hex accent or D0.A_2.f. Each callback is wrapped in a click object that is
 * rebuilt only when needed. Every composer.j() is matched by a later composer.g() in reverse order
 * of opening.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import dimens.ScaledDimens
import lambdas.IndexedActionLambda
import theme.HexColor
import theme.ThemeColors
import uikit.ComposeNodes
import uikit.ComposeUtils
import units.TextUnits
import java.util.Locale

/**
 * Holds the three callbacks and is itself the content function, taking the composer and an int of
 * change flags. The callbacks are read only inside invoke, and each is wrapped before it reaches a
 * click target.
 */
class ComposingActionsContent(val onPreviewClick: () -> Unit,
    val onRemoveClick: () -> Unit,
    val onApplyClick: () -> Unit,
): Function2<androidx.compose.runtime.m_2, Int, Unit> {
    /**
     * The three click wrappers are cast to () -> Unit before use, at the icon button and at both
     * clickable boxes; those casts are unchecked, and this suppression covers them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.m_2, changed: Int) {
        // Only the low two bits of changed are used. For changed = 2 the call gets (0, false), for
        // 0 it gets (0, true), and for 3 it gets (1, true). When the call returns false, nothing
        // below is built and only composer.k() runs.
        if (composer.A(changed and 1, (changed and 3) != 2)) {
            // Root card container
            val outerPadding = ScaledDimens.scaledDp(12, composer, 6)
            // Every modifier chain in this method starts from this value, and the inner apply
            // column is given it unchanged.
            val emptyModifier = w0.l_2.a_2.b
            // Read from the innermost call outward, the arguments are applied in this order:
            // outerPadding, then the theme background with a shape of 12, then 260, then 1.0f, and
            // last 6.
            val rootModifier = androidx.compose.foundation.layout.I0_2.f(androidx.compose.foundation.layout.c1_2.e(androidx.compose.foundation.layout.c1_2.g(E.p_2.b(androidx.compose.foundation.layout.I0_2.f(emptyModifier,
                    outerPadding), ThemeColors.current().background, Q.f_2.b(ScaledDimens.scaledDp(12, composer, 6))), ScaledDimens.scaledDp(260, composer, 6)), 1.0f), ScaledDimens.scaledDp(6, composer, 6))
            // The same alignment is used again for the remove box and the apply box, so changing
            // it moves the content of all three.
            val contentAlignment = w0.d_2.a_2.e
            val rootMeasurePolicy = androidx.compose.foundation.layout.j_2.d(contentAlignment, false)
            // Each node reads its own hash right before its composer.j() call. The blocks below
            // repeat this read at the same point, so moving a block also moves its hash read.
            val rootKeyHash = composer.d().hashCode()
            val rootLocalMap = composer.e()
            val rootMaterialized = w0.i_2.c(composer, rootModifier)
            // This one factory is passed to composer.K for all eight nodes in this method.
            val nodeFactory = U0.g_2.a_2.b_4
            // If composer.x() is null, i_2.b() is called and a NullPointerException is thrown, so
            // no node is started. Every block below repeats this guard.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            // There are eight composer.j() calls in this method and eight composer.g() calls.
            // Adding or removing a node means keeping that count equal and in the right nesting.
            composer.j()
            // composer.K(nodeFactory) is used when composer.v() is true; otherwise composer.f() is
            // called instead.
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            val setMeasurePolicy = U0.g_2.a_2.g_4
            // The setters run in this order: measure policy, local map, key hash, init, modifier.
            // The blocks below keep the same order.
            androidx.compose.runtime.Q1_2.c(composer, rootMeasurePolicy, setMeasurePolicy)
            val setLocalMap = U0.g_2.a_2.f_4
            androidx.compose.runtime.Q1_2.c(composer, rootLocalMap, setLocalMap)
            val setKeyHash = U0.g_2.a_2.j
            // The root passes setKeyHash and initNode directly to Q1_2.a and Q1_2.b. The nodes
            // below pass the same two values to ComposeNodes.setKeyHash instead.
            androidx.compose.runtime.Q1_2.a(composer, rootKeyHash, setKeyHash)
            val initNode = U0.g_2.a_2.k
            androidx.compose.runtime.Q1_2.b(composer, initNode)
            val setModifier = U0.g_2.a_2.d_4
            androidx.compose.runtime.Q1_2.c(composer, rootMaterialized, setModifier)

            // Icon button in the corner of the card
            val boxScope = androidx.compose.foundation.layout.p_2.a
            // The same alignment is used again as the header box's alignment.
            val iconAlignment = w0.d_2.a_2.a
            val iconButtonModifier = androidx.compose.foundation.layout.I0_2.f(boxScope.i(emptyModifier, iconAlignment), ScaledDimens.scaledDp(4, composer, 6))
            val onPreview = onPreviewClick
            // A new ActionClickLambda is built and stored with composer.B only when composer.o
            // reports a change in onPreview or the value read back is the sentinel empty.
            // Otherwise the value from composer.G() is passed on unchanged. The two boxes below
            // follow the same pattern.
            val previewChanged = composer.o(onPreview)
            var previewClick = composer.G()
            val empty = androidx.compose.runtime.m_2.a_2.a
            if (previewChanged || previewClick === empty) {
                previewClick = ActionClickLambda(onPreview)
                composer.B(previewClick)
            }
            // The button's content is ComposingSingletons.iconButtonContent, and its modifier
            // places it with iconAlignment inside the root and adds a 4 inset.
            app.material.L0_2.a(previewClick as () -> Unit, iconButtonModifier, false, null, null, ComposingSingletons.iconButtonContent, composer, 1572864, 60)

            // Main column
            val columnModifier = androidx.compose.foundation.layout.c1_2.u(androidx.compose.foundation.layout.c1_2.e(emptyModifier, 1.0f),
                    null, 3)
            val columnArrangement = androidx.compose.foundation.layout.c_2.c
            val horizontalAlignment = w0.d_2.a_2.n
            // horizontalAlignment is shared with the buttons column and the inner apply column.
            val columnMeasurePolicy = androidx.compose.foundation.layout.v_2.a(columnArrangement, horizontalAlignment, composer, 54)
            val columnKeyHash = composer.d().hashCode()
            val columnLocalMap = composer.e()
            val columnMaterialized = w0.i_2.c(composer, columnModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, columnLocalMap, setLocalMap)
            ComposeNodes.setKeyHash(columnKeyHash, composer, setKeyHash, composer, initNode)
            androidx.compose.runtime.Q1_2.c(composer, columnMaterialized, setModifier)
            // The vertical gaps are: 12 here, 6 after the header, 28 after the title, 4 between
            // the two boxes, and 6 after the buttons column.
            ComposeUtils.space(ScaledDimens.scaledDp(12, composer, 6), composer, 0)

            // Header image box
            val headerModifier = androidx.compose.foundation.layout.c1_2.n(emptyModifier, ScaledDimens.scaledDp(60, composer, 6))
            // A square of 60 that uses iconAlignment. Its only child is ComposeUtils.headerImage.
            val headerMeasurePolicy = androidx.compose.foundation.layout.j_2.d(iconAlignment, false)
            val headerKeyHash = composer.d().hashCode()
            val headerLocalMap = composer.e()
            val headerMaterialized = w0.i_2.c(composer, headerModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, headerMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, headerLocalMap, setLocalMap)
            ComposeNodes.setKeyHash(headerKeyHash, composer, setKeyHash, composer, initNode)
            androidx.compose.runtime.Q1_2.c(composer, headerMaterialized, setModifier)
            ComposeUtils.headerImage(composer, 0)
            // Matches the header's composer.j(), so the next space belongs to the main column.
            composer.g()
            ComposeUtils.space(ScaledDimens.scaledDp(6, composer, 6), composer, 0)

            // Title
            val title = Z0.d_2.b(composer, 2131953355)
            val mediumWeight = i1.D_2.l
            val titleSize = ScaledDimens.scaledSp(16, composer, 6)
            // The title uses primaryText, a scaled 16 and mediumWeight; the caption at the bottom
            // reuses mediumWeight.
            h0.g5_2.b(title, null, ThemeColors.current().primaryText, titleSize, null, mediumWeight, null, 0L, null, q1.h_2(3), 0L, 0, false, 0, 0, null, composer,
                    1572864, 0, 261034)
            ComposeUtils.space(ScaledDimens.scaledDp(28, composer, 6), composer, 0)

            // Buttons column
            val buttonsModifier = androidx.compose.foundation.layout.c1_2.e(emptyModifier, 1.0f)
            // The two boxes are separated by a scaled 4, and the explicit space at the end of the
            // remove box adds another 4.
            val buttonsMeasurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.i(ScaledDimens.scaledDp(4,
                    composer, 6)), horizontalAlignment, composer, 48)
            val buttonsKeyHash = composer.d().hashCode()
            val buttonsLocalMap = composer.e()
            val buttonsMaterialized = w0.i_2.c(composer, buttonsModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, buttonsMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, buttonsLocalMap, setLocalMap)
            ComposeNodes.setKeyHash(buttonsKeyHash, composer, setKeyHash, composer, initNode)
            androidx.compose.runtime.Q1_2.c(composer, buttonsMaterialized, setModifier)

            // First button: image background with an upper-case label
            val removeBoxModifier = androidx.compose.foundation.layout.c1_2.e(androidx.compose.foundation.layout.c1_2.g(androidx.compose.foundation.layout.I0_2.h(emptyModifier,
                    ScaledDimens.scaledDp(8, composer, 6), 0.0f, 2), ScaledDimens.scaledDp(46, composer, 6)), 1.0f)
            // The remove box's modifier is an 8 horizontal inset, a height of 46 and a fraction of
            // 1.0f, made clickable below.
            val onRemove = onRemoveClick
            val removeChanged = composer.o(onRemove)
            var removeClick = composer.G()
            if (removeChanged || removeClick === empty) {
                // The wrapper is given the callback and the index 1.
                removeClick = IndexedActionLambda(onRemove, 1)
                composer.B(removeClick)
            }
            // The click goes through ComposeUtils.clickableModifier rather than a button. The
            // modifier wraps the size chain, so the whole 46-high box is the click target.
            val removeButtonModifier = ComposeUtils.clickableModifier(removeBoxModifier, 0L, removeClick as () -> Unit, composer, 0, 3)
            val removeMeasurePolicy = androidx.compose.foundation.layout.j_2.d(contentAlignment, false)
            val removeKeyHash = composer.d().hashCode()
            val removeLocalMap = composer.e()
            val removeMaterialized = w0.i_2.c(composer, removeButtonModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, removeMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, removeLocalMap, setLocalMap)
            ComposeNodes.setKeyHash(removeKeyHash, composer, setKeyHash, composer, initNode)
            androidx.compose.runtime.Q1_2.c(composer, removeMaterialized, setModifier)
            // The image is the box's first child and the label its second, and both are placed by
            // contentAlignment.
            E.v0_2.a(Z0.b_2.a(2131231613, composer, 0), null, androidx.compose.foundation.layout.c1_2.c, null,
                    androidx.compose.ui.layout.j_2.a_2.g, 0.0f, null, composer, 25016, 104)
            // Locale.ROOT makes upper-casing the same on every device. Under a Turkish default
            // locale, for example, a lowercase i would otherwise become a dotted capital.
            val removeLabel = Z0.d_2.b(composer, 2131952999).uppercase(Locale.ROOT)
            val labelColor = D0.A_2.f
            val labelSize = ScaledDimens.scaledSp(12, composer, 6)
            val boldWeight = i1.D_2.k
            val letterSpacing = TextUnits.sp(1)
            // The label is padded by 10 horizontally and 4 vertically, and its letter spacing is
            // 1.
            h0.g5_2.b(removeLabel, androidx.compose.foundation.layout.I0_2.g(emptyModifier, ScaledDimens.scaledDp(10, composer, 6), ScaledDimens.scaledDp(4, composer, 6)), labelColor, labelSize,
                    null, boldWeight, null, letterSpacing, null, null, 0L, 0, false, 1, 0, null, composer, 102236544, 24576, 245416)
            // Matches the remove box's composer.j().
            composer.g()
            ComposeUtils.space(ScaledDimens.scaledDp(4, composer, 6), composer, 0)

            // Second button: bordered box with badge row and caption
            val applyBoxModifier = E.w_2.b(androidx.compose.foundation.layout.c1_2.e(androidx.compose.foundation.layout.c1_2.g(androidx.compose.foundation.layout.I0_2.h(emptyModifier,
                    ScaledDimens.scaledDp(8, composer, 6), 0.0f, 2), ScaledDimens.scaledDp(48, composer, 6)), 1.0f), ScaledDimens.scaledDp(2, composer, 6), ApplyBorderBrush.brush,
                    Q.f_2.b(ScaledDimens.scaledDp(22, composer, 6)))
            val onApply = onApplyClick
            val applyChanged = composer.o(onApply)
            var applyClick = composer.G()
            if (applyChanged || applyClick === empty) {
                // The wrapper takes 0 and onApply, in the opposite argument order from
                // IndexedActionLambda above.
                applyClick = SwitchedActionLambda(0, onApply)
                composer.B(applyClick)
            }
            // The apply box has the same 8 inset as the remove box but a height of 48. A border of
            // width 2 is drawn with ApplyBorderBrush.brush and a shape of 22, and the whole box is
            // clickable.
            val applyButtonModifier = ComposeUtils.clickableModifier(applyBoxModifier, 0L, applyClick as () -> Unit, composer, 0, 3)
            val applyMeasurePolicy = androidx.compose.foundation.layout.j_2.d(contentAlignment, false)
            val applyKeyHash = composer.d().hashCode()
            val applyLocalMap = composer.e()
            val applyMaterialized = w0.i_2.c(composer, applyButtonModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, applyMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, applyLocalMap, setLocalMap)
            ComposeNodes.setKeyHash(applyKeyHash, composer, setKeyHash, composer, initNode)
            androidx.compose.runtime.Q1_2.c(composer, applyMaterialized, setModifier)
            // This column sits inside the apply box and stacks the badge row above the caption.
            val applyColumnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.e,
                    horizontalAlignment, composer, 54)
            val applyColumnKeyHash = composer.d().hashCode()
            val applyColumnLocalMap = composer.e()
            val applyColumnMaterialized = w0.i_2.c(composer, emptyModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, applyColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, applyColumnLocalMap, setLocalMap)
            ComposeNodes.setKeyHash(applyColumnKeyHash, composer, setKeyHash, composer, initNode)
            androidx.compose.runtime.Q1_2.c(composer, applyColumnMaterialized, setModifier)
            // The badge row is padded by 6 horizontally and 2 vertically.
            val badgeModifier = androidx.compose.foundation.layout.I0_2.g(emptyModifier, ScaledDimens.scaledDp(6, composer, 6), ScaledDimens.scaledDp(2, composer, 6))
            val verticalAlignment = w0.d_2.a_2.k
            val badgeMeasurePolicy = androidx.compose.foundation.layout.W0_2.a(androidx.compose.foundation.layout.c_2.a,
                    verticalAlignment, composer, 48)
            val badgeKeyHash = composer.d().hashCode()
            val badgeLocalMap = composer.e()
            val badgeMaterialized = w0.i_2.c(composer, badgeModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            androidx.compose.runtime.Q1_2.c(composer, badgeMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Q1_2.c(composer, badgeLocalMap, setLocalMap)
            ComposeNodes.setKeyHash(badgeKeyHash, composer, setKeyHash, composer, initNode)
            androidx.compose.runtime.Q1_2.c(composer, badgeMaterialized, setModifier)
            val badgeIcon = Z0.b_2.a(2131231349, composer, 0)
            // The same literal is parsed again for the badge text below, so changing the accent
            // means editing both places.
            val accentColor = HexColor.parse("#EC6732")
            val iconTint = D0.s_2(accentColor, 5)
            val badgeIconModifier = androidx.compose.foundation.layout.c1_2.n(emptyModifier, ScaledDimens.scaledDp(18, composer, 6))
            // The icon is 18 square and tinted with the accent-based iconTint.
            E.v0_2.a(badgeIcon, null, badgeIconModifier, null, null, 0.0f, iconTint, composer, 56, 56)
            h0.g5_2.b(Z0.d_2.b(composer, 2131953394), null, HexColor.parse("#EC6732"), ScaledDimens.scaledSp(12, composer, 6), null, boldWeight, null,
                    TextUnits.sp(1), null, null, 0L, 0, false, 0, 0, null, composer, 102236160, 0, 261802)
            // Matches the badge row's composer.j(), so the caption becomes the next child of the
            // apply column.
            composer.g()
            val caption = Z0.d_2.b(composer, 2131951665)
            val captionColor = ThemeColors.current().secondaryText
            // The caption is scaled from 6, much smaller than the 12 used by both labels.
            val captionSize = ScaledDimens.scaledSp(6, composer, 6)
            h0.g5_2.b(caption, E.s_2.a(1, 62, androidx.compose.foundation.layout.I0_2.h(emptyModifier, ScaledDimens.scaledDp(6, composer, 6), 0.0f, 2)), captionColor,
                    captionSize, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 1572864, 24576, 245672)
            // These three calls match, in turn, the apply column, the apply box and the buttons
            // column.
            composer.g()
            composer.g()
            composer.g()
            // This comes after the buttons column is matched, so the 6 gap sits at the bottom of
            // the main column.
            ComposeUtils.space(ScaledDimens.scaledDp(6, composer, 6), composer, 0)
            // This call matches the main column, and the next one matches the root.
            composer.g()
            composer.g()
        } else {
            // This runs only when the check at the top returns false.
            composer.k()
        }
    }
}
