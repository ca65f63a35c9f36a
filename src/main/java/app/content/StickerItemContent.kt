/*
 * Composes one grid tile: a bordered square holding a sticker preview or a placeholder image, then
 * a small spacer and a caption, all inside a clickable column. The tile is built directly through
 * the Composer, which emits a column node and a nested box node and sets each one's measure
 * policy, locals, key hash and modifier. A tap runs a FrameSelectAction, which is remembered in
 * the composition and rebuilt when its tracked inputs change. The border uses the primary colour
 * when the tile's name equals selectedName.
 */
package app.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import app.ui.dimens.scaledDpInt
import app.ui.dimens.scaledSp
import app.ui.images.stickerImage
import app.ui.modifiers.debouncedClickable
import app.ui.theme.AppColors
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase as StickerAnimationPhase
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationCatalog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationModel
import editor.models.AnimationPhase
import editor.models.StickerLayer

/**
 * The fields are handed on unchanged from StickerGridContent. Several of them are used only to
 * build the click action, not to draw the tile.
 */
class StickerItemContent(
    @JvmField val stickers: List<StickerAnimationModel?>,
    @JvmField val selectedName: String?,
    @JvmField val onSelect: (String?, Int?, Boolean) -> Unit,
    @JvmField val showNone: Boolean,
    @JvmField val itemWidth: Float,
    @JvmField val itemHeight: Float,
    @JvmField val spacing: Float,
    @JvmField val modeState: MutableState<StickerLayer?>,
    @JvmField val frameText: MutableState<StickerAnimationPhase>,
    @JvmField val frameDuration: MutableState<String?>,
    @JvmField val frameCount: MutableIntState,
    @JvmField val frameAnim: MutableState<AnimationPhase?>,
    @JvmField val leftAnim: MutableState<AnimationPhase?>,
    @JvmField val rightAnim: MutableState<AnimationPhase?>,
    @JvmField val totalLength: MutableState<StickerAnimationPhase?>,
    @JvmField val colors: AppColors,
    @JvmField val columns: Int,
    @JvmField val previewInfo: StickerLayer?
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        item: LazyGridItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // When the caller has not said whether index changed (both bits of 0x30 clear), the
        // composer is asked and 32 or 16 is recorded, so the skip check below can rely on it.
        var modifierFlags = flags
        if ((modifierFlags and 0x30) == 0) {
            modifierFlags = modifierFlags or if (composer.changed(index)) 32 else 16
        }
        // When the flags show no change and the composer permits skipping, the whole tile is kept
        // from the last composition.
        if (!composer.shouldExecute((modifierFlags and 0x91) != 144, modifierFlags and 1)) {
            composer.skipToGroupEnd()
            return
        }

        // stickers[index] may be null, which draws the placeholder and the None caption. A null
        // sticker counts as selected when selectedName is null, because null == null.
        val sticker = stickers[index]
        val isSelected = sticker?.name == selectedName
        val padding = Modifier.padding(scaledDpInt(3, composer, 6))

        // The click handler is rebuilt only when one of its inputs changes.
        val invalid = composer.changedInstance(onSelect) or
            composer.changed(showNone) or
            composer.changed(itemWidth) or
            composer.changed(itemHeight) or
            composer.changed(spacing) or
            composer.changedInstance(modeState) or
            composer.changed(sticker)
        // rememberedValue returns Composer.Empty on the first composition, which also forces the
        // action to be built.
        var clickAction = composer.rememberedValue()
        if (invalid || clickAction === Composer.Empty) {
            // Arguments go in by position. itemWidth becomes the action's startOffset, spacing its
            // endOffset and itemHeight its totalLength. frameText is passed as the phase state,
            // frameDuration as the name state and frameCount as the duration state. totalLength
            // becomes the selected phase state and modeState the sheet state.
            clickAction = FrameSelectAction(
                sticker,
                onSelect,
                showNone,
                itemWidth,
                spacing,
                frameText,
                frameDuration,
                frameCount,
                frameAnim,
                leftAnim,
                rightAnim,
                itemHeight,
                totalLength,
                modeState
            )
            composer.updateRememberedValue(clickAction)
        }
        // The action goes through debouncedClickable with a 200 ms window, applied on top of the
        // padding modifier.
        @Suppress("UNCHECKED_CAST")
        val clickModifier = debouncedClickable(padding, 200L, clickAction as () -> Unit, composer, 48, 2)

        // Column: tile, spacer and caption.
        val columnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
        // The column node takes the current composite key hash and composition locals. Its
        // modifier is materialized against this composer before it is set.
        val hash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val nodeMod = composer.materialize(clickModifier)
        val nodeFactory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // While inserting, a new node is created from ComposeUiNode.Constructor, and on
        // recomposition the existing node is reused. This node is closed by the final endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Updater.set writes a value only when the node is new or the value differs, so an
        // unchanged tile does no node work.
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(nodeMod, ComposeUiNode.SetModifier)

        // Bordered tile holding the preview.
        val tileSize = Modifier.size(scaledDpInt(44, composer, 6))
        val width = scaledDpInt(1, composer, 6)
        val tileModifier = tileSize.border(
            width,
            if (isSelected) colors.primary else colors.outline,
            RoundedCornerShape(scaledDpInt(8, composer, 6))
        )
        // Box content is centred and min constraints are not propagated, so the preview sits in
        // the middle of the 44-size tile.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMod = composer.materialize(tileModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // This nested box node is closed by the first endNode, before the spacer and caption are
        // added to the column.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(boxHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(boxMod, ComposeUiNode.SetModifier)

        if (sticker == null) {
            // Replaceable groups with distinct keys keep the placeholder branch and the preview
            // branch from sharing slot state when a tile switches between them.
            composer.startReplaceableGroup(1337955559)
            Image(
                painterResource(columns, composer, 0),
                null,
                Modifier.size(scaledDpInt(16, composer, 6)),
                null,
                null,
                0f,
                null,
                composer,
                56,
                120
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1338332333)
            val previewModifier = Modifier.size(scaledDpInt(32, composer, 6))
            // A long state starting at 0 is remembered per tile and passed to
            // removeLastFrameContents. It survives recomposition but not the removal of the tile.
            var frameClock = composer.rememberedValue()
            if (frameClock === Composer.Empty) {
                frameClock = mutableLongStateOf(0L)
                composer.updateRememberedValue(frameClock)
            }
            // The preview layer's animation flag is true only while the shared phase is FRAMES.
            val isFrames = frameText.value == StickerAnimationPhase.FRAMES
            val animatedModifier = StickerAnimationCatalog.removeLastFrameContents(
                previewModifier,
                sticker.name,
                sticker.defaultDuration,
                IntSize(100, 100),
                true,
                frameClock as MutableLongState,
                StickerLayer(
                    animation = isFrames,
                    posX = 10f,
                ),
                0L,
                composer,
                224256,
                64
            )
            // previewInfo is shared by all tiles, so every non-null tile loads the same url, and
            // only the animation name and duration differ. A null url, or a null resolved url,
            // gives an empty string, and the bundled drawable is shown instead.
            val previewUrl = previewInfo?.url?.let { UiUtils.resolveAssetUrl(it) }.orEmpty()
            if (previewUrl.isEmpty()) {
                composer.startReplaceableGroup(1339682755)
                Image(
                    painterResource(2131231374, composer, 0),
                    null,
                    animatedModifier,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    120
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1340038139)
                // stickerImage loads previewUrl using the context from LocalContext. Both branches
                // draw with the same animated modifier.
                stickerImage(
                    animatedModifier,
                    previewUrl,
                    composer.consume(LocalContext),
                    false,
                    null,
                    null,
                    composer,
                    3072,
                    48
                )
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        }
        // Closes the tile box, so the spacer and caption that follow go into the column.
        composer.endNode()

        Spacer(Modifier.height(scaledDpInt(2, composer, 6)), composer, 0)
        // The caption falls back to "None" for a null sticker and is drawn centred in
        // secondaryText at SemiBold weight.
        Text(
            sticker?.name ?: "None",
            null,
            colors.secondaryText,
            scaledSp(8, composer, 6),
            null,
            FontWeight.SemiBold,
            null,
            0L,
            null,
            TextAlign.Center,
            0L,
            2,
            false,
            1,
            0,
            null,
            composer,
            1572864,
            24960,
            240554
        )
        // Closes the clickable column node opened at the start of the tile.
        composer.endNode()
    }
}
