package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.m0_2
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.MediaFrameModifiers
import app.functions.Clickable
import composeutils.ComposerSetters
import app.talnedor.processors.ScreenDimensionsKt
import E.v0_2
import app.material.g5_2
import app.prefs.ImageLoadersKt
import app.ai.models.AiPromptSlot
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles

/**
 * Content for one media slot in a lazy list. An empty slot shows an add placeholder; a filled slot
 * shows a draggable preview with replace and delete buttons. Selection, drag and bounds state is
 * passed in as shared holders, so every item reads and writes the same values.
 */
class MediaListItem(
    val mediaList: SnapshotStateList<AiPromptSlot>,
    val selectedIndex: MutableIntState,
    val activeIndex: MutableIntState,
    val dragController: K0.a_2,
    val dragThreshold: Float,
    val isTrimming: MutableState<Boolean?>,
    val onEdit: MutableState<Boolean?>,
    val onPreview: MutableState<Boolean?>,
    val isExpanded: MutableState<Boolean?>,
    val itemBounds: v0.u_2<Int, C0.f_2>,
    val offsetState: MutableState<C0.d_2>,
    val pointerOffset: MutableState<Boolean?>,
    val draggingIndex: MutableIntState,
    val dragOffsetY: p0_2,
    val onDragEnd: () -> Unit,
    val context: Context,
    val onReplace: MutableState<Boolean?>
) : (L.e_2, Int, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: L.e_2, index: Int, composer: Composer, flags: Int) {
        // Collect which parameters changed since the last composition.
        var dirty: Int = if ((flags and 6) == 0) {
            (if (composer.o(lazyItemScope)) 4 else 2) or flags
        } else {
            flags
        }
        // For the index, 32 means changed and 16 means unchanged. Later checks test (dirty and
        // 0x70) == 32 to rebuild lambdas that capture the index.
        if ((flags and 0x30) == 0) {
            dirty = dirty or if (composer.s(index)) 32 else 16
        }
        // When the composer reports nothing to redo, the else branch skips the whole item and
        // keeps its previous output.
        if (((dirty and 0x93) != 146 || !composer.skipping)) {
            // Throws if index is outside mediaList, so the size check below always sees at least
            // one item.
            val aiPromptSlot = mediaList[index]
            val isSelect = selectedIndex.intValue == index
            // G returns the remembered value, or the empty sentinel on first composition, and B
            // stores a new one. The alpha animatable starts fully opaque at 1.0.
            var alphaAnimatable = composer.rememberedValue()
            val empty = Composer.Empty
            if (alphaAnimatable === empty) {
                alphaAnimatable = C.e_2.a(1.0f)
                composer.updateRememberedValue(alphaAnimatable)
            }
            val alpha = alphaAnimatable as C.c_2<*, *>
            // The effect object is rebuilt when selection flips or a different animatable is
            // stored, so it never holds a stale isSelect.
            val alphaChanged = composer.q(isSelect) or composer.changedInstance(alpha)
            var alphaEffect = composer.rememberedValue()
            if (alphaChanged || alphaEffect === empty) {
                alphaEffect = AlphaEffect(isSelect, alpha, selectedIndex, null)
                composer.updateRememberedValue(alphaEffect)
            }
            // Keyed on isSelect, so the effect restarts each time this item gains or loses
            // selection.
            androidx.compose.runtime.V_2.d(composer, isSelect, alphaEffect as AlphaEffect)
            val count = mediaList.size
            // The fraction depends on item count: one item takes 1.0, two take 0.5 each, three or
            // more take 0.444 each, so two items cover 0.889 and a third shows in part. Height is
            // 90 scaled dp, with 4 and 2 scaled dp of padding.
            val itemModifier = I0_2.g(
                c1_2.g(
                    when {
                        count == 1 -> lazyItemScope.a(1.0f)
                        count == 2 -> lazyItemScope.a(0.5f)
                        count > 2 -> lazyItemScope.a(0.44444445f)
                        else -> lazyItemScope.a(0.44444445f)
                    },
                    ScreenDimensionsKt.scaledDp(90, composer, 6)
                ),
                ScreenDimensionsKt.scaledDp(4, composer, 6),
                ScreenDimensionsKt.scaledDp(2, composer, 6)
            )
            // Alpha is read inside the layer block rather than during composition, so animating it
            // does not rebuild this item.
            val alphaBlockChanged = composer.changedInstance(alpha)
            var alphaBlock = composer.rememberedValue()
            if (alphaBlockChanged || alphaBlock === empty) {
                alphaBlock = AlphaLayerBlock(alpha)
                composer.updateRememberedValue(alphaBlock)
            }
            val alphaModifier = D0.N_2.a(itemModifier, alphaBlock as AlphaLayerBlock)
            val elevatedModifier = w0.q_2.a(alphaModifier, if (activeIndex.intValue == index) 100.0f else 0.0f)
            val topStart = w0.d_2.a_2.a
            val boxPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
            val keyHash = composer.d().hashCode()
            val localMap = composer.e()
            val materializedModifier = w0.i_2.c(composer, elevatedModifier)
            val createNode = U0.g_2.a_2.b_4
            // Outer box node.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            // On first insertion a new node is created; on recomposition the existing node is
            // reused and only the setters below run.
            composer.j()
            if (composer.v()) {
                composer.K(createNode)
            } else {
                composer.f()
            }
            val setMeasurePolicy = U0.g_2.a_2.g_4
            // Every node here sets, in this order, the measure policy, the local map, the key
            // hash, then the modifier.
            Q1_2.c(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = U0.g_2.a_2.f_4
            Q1_2.c(composer, localMap, setLocalMap)
            val setKeyHash = U0.g_2.a_2.j
            Q1_2.a(composer, keyHash, setKeyHash)
            val reuse = U0.g_2.a_2.k
            Q1_2.b(composer, reuse)
            val setModifier = U0.g_2.a_2.d_4
            Q1_2.c(composer, materializedModifier, setModifier)
            val pathLength = aiPromptSlot.media.path.length
            val modifierCompanion = Modifier.a_2.b
            // An empty path marks a slot with no media yet. Each branch opens its own group key,
            // so their remembered values never mix when a slot fills or empties.
            if (pathLength == 0) {
                // Empty slot: "add media" placeholder.
                composer.p(-2121132808)
                val placeholderModifier = E.p_2.b(
                    c1_2.c,
                    AppTheme.colors().slotBackground,
                    Q.f_2.b(ScreenDimensionsKt.scaledDp(6, composer, 6))
                )
                val indexChanged = (dirty and 0x70) == 32
                // The add action is rebuilt when the slot object or its index changes, so a tap
                // never acts on an old position.
                val addActionChanged = composer.changedInstance(aiPromptSlot) or indexChanged
                var addAction = composer.rememberedValue()
                if (addActionChanged || addAction === empty) {
                    addAction = SelectIndexAction(index, isTrimming, onEdit, aiPromptSlot, onPreview, isExpanded)
                    composer.updateRememberedValue(addAction)
                }
                val clickableModifier = E.N_2.c(placeholderModifier, false, null, null, addAction as SelectIndexAction, 15)
                val columnPolicy = androidx.compose.foundation.layout.v_2.a(
                    androidx.compose.foundation.layout.c_2.e,
                    w0.d_2.a_2.n,
                    composer,
                    54
                )
                val columnKeyHash = composer.d().hashCode()
                val columnLocalMap = composer.e()
                val columnModifier = w0.i_2.c(composer, clickableModifier)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                    throw NullPointerException()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(createNode)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, columnPolicy, setMeasurePolicy)
                Q1_2.c(composer, columnLocalMap, setLocalMap)
                ComposerSetters.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, reuse)
                Q1_2.c(composer, columnModifier, setModifier)
                val addIcon = Z0.b_2.a(2131231284, composer, 0)
                val tint = AppTheme.colors().slotContent
                val tintFilter = D0.s_2(tint, 5)
                v0_2.a(
                    addIcon,
                    "Add Media",
                    c1_2.n(modifierCompanion, ScreenDimensionsKt.scaledDp(24, composer, 6)),
                    null,
                    androidx.compose.ui.layout.j_2.a_2.b,
                    0.0f,
                    tintFilter,
                    composer,
                    24632,
                    40
                )
                val label = Z0.d_2.b(composer, 2131953077)
                val labelSize = ScreenDimensionsKt.scaledSp(10, composer, 6)
                val fontFamily = TextStyles.fontFamily
                g5_2.b(
                    label, null, AppTheme.colors().slotContent, labelSize, null, null, fontFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 12582912, 0, 261994
                )
                // g closes the column node and m closes the placeholder group.
                composer.g()
                composer.m()
            } else {
                // Filled slot: media preview with drag, replace and delete.
                composer.p(-2119036743)
                val fillMaxSize = c1_2.c
                // Every object below that captures the index is rebuilt only when these bits
                // report an index change.
                val indexBits = dirty and 0x70
                val positionChanged = indexBits == 32
                var positionListener = composer.rememberedValue()
                val bounds = itemBounds
                // Stores this item's bounds under its index; the drag handler gets the same map
                // and can read where each slot sits.
                if (positionChanged || positionListener === empty) {
                    positionListener = ItemPositionListener(bounds, index)
                    composer.updateRememberedValue(positionListener)
                }
                val positionedModifier = m0_2.a(fillMaxSize, positionListener as ItemPositionListener)
                // activeIndex and offsetState are state holders read inside the block, so only an
                // index change needs a new block.
                val offsetChanged = indexBits == 32
                var offsetBlock = composer.rememberedValue()
                val offset = offsetState
                if (offsetChanged || offsetBlock === empty) {
                    offsetBlock = SelectedItemGraphicsBlock(index, activeIndex, offset)
                    composer.updateRememberedValue(offsetBlock)
                }
                val offsetModifier = D0.N_2.a(positionedModifier, offsetBlock as SelectedItemGraphicsBlock)
                // The pointer input key is a constant Unit; the handler object itself is rebuilt
                // when the index, controller or threshold changes.
                val dragKey = Unit
                val dragChanged = (indexBits == 32) or composer.changedInstance(dragController) or composer.r(dragThreshold)
                var dragHandler = composer.rememberedValue()
                if (dragChanged || dragHandler === empty) {
                    dragHandler = DragPointerHandler(
                        mediaList,
                        index,
                        dragController,
                        bounds,
                        activeIndex,
                        offset,
                        pointerOffset,
                        draggingIndex,
                        dragOffsetY,
                        dragThreshold,
                        onDragEnd
                    )
                    composer.updateRememberedValue(dragHandler)
                }
                val dragModifier = P0.S_2.a(offsetModifier, dragKey, dragHandler as PointerInputEventHandler)
                val mediaBoxPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
                val mediaKeyHash = composer.d().hashCode()
                val mediaLocalMap = composer.e()
                val mediaModifier = w0.i_2.c(composer, dragModifier)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                    throw NullPointerException()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(createNode)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, mediaBoxPolicy, setMeasurePolicy)
                Q1_2.c(composer, mediaLocalMap, setLocalMap)
                ComposerSetters.setCompositeKeyHash(mediaKeyHash, composer, setKeyHash, composer, reuse)
                Q1_2.c(composer, mediaModifier, setModifier)
                // Highlight the slot currently targeted by a drag.
                if (draggingIndex.intValue == index && activeIndex.intValue != -1) {
                    // The overlay shows only while a drag is active (activeIndex is not -1) and
                    // this slot is the drag target. Both arms open a group so the m below always
                    // has one to close.
                    composer.p(-881908773)
                    androidx.compose.foundation.layout.j_2.a(
                        w0.q_2.a(
                            E.p_2.b(
                                fillMaxSize,
                                D0.A_2.c(0.5f, AppTheme.colors().highlight),
                                Q.f_2.b(ScreenDimensionsKt.scaledDp(6, composer, 6))
                            ),
                            5.0f
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.p(-920660013)
                }
                composer.m()
                v0_2.a(
                    ImageLoadersKt.rememberPainter(aiPromptSlot.media.path, context, null, composer, 0, 12),
                    "Media",
                    MediaFrameModifiers.frame(
                        E.p_2.b(
                            fillMaxSize,
                            AppTheme.colors().slotBackground,
                            Q.f_2.b(ScreenDimensionsKt.scaledDp(6, composer, 6))
                        ),
                        composer,
                        6,
                        6
                    ),
                    null,
                    androidx.compose.ui.layout.j_2.a_2.a,
                    0.0f,
                    null,
                    composer,
                    24632,
                    104
                )
                val replaceIcon = Z0.b_2.a(2131231301, composer, 0)
                val topEnd = w0.d_2.a_2.c
                val boxScope = androidx.compose.foundation.layout.p_2.a
                val replaceModifier = c1_2.n(
                    I0_2.f(boxScope.i(modifierCompanion, topEnd), ScreenDimensionsKt.scaledDp(2, composer, 6)),
                    ScreenDimensionsKt.scaledDp(18, composer, 6)
                )
                val replaceChanged = indexBits == 32
                var replaceAction = composer.rememberedValue()
                if (replaceChanged || replaceAction === empty) {
                    replaceAction = ReplaceAction(index, onReplace, isExpanded)
                    composer.updateRememberedValue(replaceAction)
                }
                v0_2.a(
                    replaceIcon,
                    "Replace",
                    Clickable.clickable(replaceModifier, 0L, replaceAction as ReplaceAction, composer, 0, 3),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                val deleteIcon = Z0.b_2.a(2131231292, composer, 0)
                val deleteModifier = c1_2.n(
                    I0_2.f(boxScope.i(modifierCompanion, topStart), ScreenDimensionsKt.scaledDp(2, composer, 6)),
                    ScreenDimensionsKt.scaledDp(18, composer, 6)
                )
                val deleteChanged = indexBits == 32
                var deleteAction = composer.rememberedValue()
                if (deleteChanged || deleteAction === empty) {
                    // The delete action captures mediaList and this index, so it must be rebuilt
                    // whenever the item's index changes.
                    deleteAction = DeleteAction(mediaList, index)
                    composer.updateRememberedValue(deleteAction)
                }
                v0_2.a(
                    deleteIcon,
                    "Delete",
                    Clickable.clickable(deleteModifier, 0L, deleteAction as DeleteAction, composer, 0, 3),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                composer.g()
                composer.m()
            }
            // Closes the outer box node opened before the branch.
            composer.g()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
