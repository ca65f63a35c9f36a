/*
 * Builds list contents and a settings callback behind one one-argument function chosen by
 * function. Branches 1 and 2 give p1 an item count, a null argument, a key provider and a
 * v_2-wrapped item lambda. Branch 1 takes these from an effect list and branch 2 from a filtered
 * sticker list. Branch 0 delegates to rj3.a, and the last branch stores a float and reports it
 * under a setting name. The second constructor fixes function at 2 and puts callback, ids and
 * selection into the fields that branch 2 reads.
 */
package app.dispatch

import M.N_2
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerGridItem
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerKeyFunction
import app.models.StickerCategory.Sticker
import onboarding.VibesNode
import r0.v_2
import yads.qy1
import yads.rj3

class GridListBuilder : (Any?) -> Any? {
    val function: Int
    val opCall: Any?
    val opArg: Any?
    val opName: Any?

    constructor(
        function: Int,
        opCall: Any?,
        opArg: Any?,
        opName: Any?,
    ) {
        this.function = function
        this.opCall = opCall
        this.opArg = opArg
        this.opName = opName
    }

    /**
     * callback goes into opCall, ids into opArg and the selection into opName, which matches the
     * casts in branch 2.
     */
    constructor(selectedIds: List<*>, selIndex: q0_2, callback: Function1<*, *>) {
        this.function = 2
        this.opArg = selectedIds
        this.opName = selIndex
        this.opCall = callback
    }

    override fun invoke(p1: Any?): Any? {
        when (function) {
            0 -> return rj3.a(
                opCall as Function1<Any?, Any?>,
                opArg as rj3,
                opName as qy1,
                p1
            )
            1 -> {
                // The effect list's size sets the item count, and the same list backs the keys and
                // the content.
                val onEffectClick = opCall as SnapshotStateList<*>
                val clipper = opArg as VibesNode
                val items = opName as SnapshotStateList<*>
                val lz = p1 as N_2
                lz.a(
                    onEffectClick.size,
                    null,
                    VibesNode.ItemIndexLookup(onEffectClick),
                    v_2(
                        -1942245546,
                        VibesNode.ItemContent(onEffectClick, clipper, onEffectClick, items),
                        true
                    )
                )
                return Unit
            }
            2 -> {
                val selectedIds = opArg as List<*>
                val selIndex = opName as q0_2
                val callback = opCall as Function1<Any?, Any?>
                val lz = p1 as N_2
                // Stickers whose stickerUrl is null or empty are dropped first, and the count, the
                // keys and the content all use the filtered list, so indices stay aligned; for
                // example, 5 stickers with 2 lacking a URL give 3 items.
                val stickers = selectedIds.filter { sticker ->
                    !(sticker as Sticker).stickerUrl.isNullOrEmpty() }
                lz.a(
                    stickers.size,
                    null,
                    StickerKeyFunction(stickers),
                    v_2(
                        -1942245546,
                        StickerGridItem(stickers, selIndex, callback),
                        true
                    )
                )
                return Unit
            }
            else -> {
                val justAppliedSettings = opCall as Function2<Any?, Any?, Any?>
                val settingName = opArg as String
                val justApplied = opName as p0_2
                // k receives the new float before the callback runs, and the callback gets
                // settingName and whatever e returns.
                justApplied.k(p1 as Float)
                justAppliedSettings.invoke(settingName, justApplied.e())
                return Unit
            }
        }
    }
}
