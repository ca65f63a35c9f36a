/*
 * Lays out a bottom-sheet area inside a column and hosts an Appyx node tree in it, bound to the
 * caller's integration point and lifecycle. The caller invokes it with its own ColumnScope, and
 * the node factory built from onCreateNode is kept across recompositions.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumble.appyx.navigation.integration.IntegrationPoint
import com.bumble.appyx.navigation.integration.NodeHost
import com.bumble.appyx.navigation.platform.AndroidLifecycle
import dimens.scaledDp

class BottomSheetNodeHost(private val integrationPoint: IntegrationPoint, val onCreateNode: () -> Unit) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // navigationBarsPadding comes before height, so the fixed height applies inside the
        // navigation bar padding and the sheet grows by that inset.
        val sheetModifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(scaledDp(400))
        val inset = scaledDp(0)
        Box(
            with(columnScope) {
                sheetModifier
                    .windowInsetsPadding(WindowInsets(inset, inset, inset, inset))
                    .align(Alignment.CenterHorizontally)
            }
        ) {
            // The lifecycle wraps the current LocalLifecycleOwner. The factory is rebuilt only
            // when the onCreateNode lambda changes identity.
            NodeHost(
                lifecycle = AndroidLifecycle(LocalLifecycleOwner.current.lifecycle),
                integrationPoint = integrationPoint,
                factory = remember(onCreateNode) { ContentNodeFactory(onCreateNode) }
            )
        }
    }
}
