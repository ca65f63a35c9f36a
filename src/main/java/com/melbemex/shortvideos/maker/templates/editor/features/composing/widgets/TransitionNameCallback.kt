/*
 * Sets or clears the transition of one item in mediaItemsState. A name other than "None" that is
 * not empty is searched for across every transition group held by the TransitionsViewModel fetched
 * through Koin. A match is copied with the new price; an unknown name becomes a fresh
 * TransitionLayer with only a name and a price. "None" or an empty name sets the transition to
 * null.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.TransitionLayer
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel

import java.util.ArrayList

class TransitionNameCallback(val clipIndex: Int, val viewModel: PelroLioSelectionViewModel,
):Function2<String, Float, Unit> {
    override fun invoke(transitionName: String, price: Float) {
        // An index of -1 leaves the list alone. So does any other index outside the list: with 3
        // items, index 3 changes nothing.
        if (clipIndex != -1) {
            val mList = viewModel.mediaItemsState
            if (clipIndex in 0 until mList.value.size) {
                // The edit is made on a copy, and the whole copy is set as mList's value. The list
                // held by mediaItemsState is not changed in place.
                val freezeValueInt = mList.value.toMutableList()
                val download = freezeValueInt[clipIndex]
                freezeValueInt[clipIndex] = download.copy(
                    transition = if (transitionName !="None" && transitionName.isNotEmpty()) {
                        var element: TransitionLayer? = null
                        // The view model is resolved on each call, and its current transitions
                        // value is read once here.
                        val transitions = org.koin.java.KoinJavaComponent.get<TransitionsViewModel>(TransitionsViewModel::class.java).transitions.value
                        val createTabLaunchIntent = ArrayList<TransitionLayer>()
                        for (style4 in transitions) {
                            // A group whose transitions are null counts as empty, and all groups
                            // are flattened into one list in their order.
                            val values: List<TransitionLayer> = style4.transitions ?: emptyList()
                            createTabLaunchIntent.addAll(values)
                        }
                        // The search is linear and stops at the first match. If two groups both
                        // hold a layer with the same name, the one from the earlier group is used.
                        val iterator = createTabLaunchIntent.iterator()
                        while (true) {
                            if (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next.name == transitionName) {
                                    element = next
                                    break
                                }
                            } else {
                                break
                            }
                        }
                        // The copy keeps every other field of the matched layer and replaces only
                        // its price.
                        element?.copy(price = price) ?: TransitionLayer(
                            name = transitionName,
                            price = price
                        )
                    } else null
                )
                mList.value = freezeValueInt
            }
        }
    }
}
