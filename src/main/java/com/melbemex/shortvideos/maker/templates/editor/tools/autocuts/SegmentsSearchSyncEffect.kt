/*
 * Asks the segments view model to fetch data, passing the drawer visibility read at call time and
 * false as the second argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

class SegmentsSearchSyncEffect(private val viewModel: SegmentsSearchViewModel, private val visible: MutableState<Boolean>) {
    fun sync() {
        val visibleDrawer = visible.value
        viewModel.fetchSegmentsData(visibleDrawer, false)
    }
}
