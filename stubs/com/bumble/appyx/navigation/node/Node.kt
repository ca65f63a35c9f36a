// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// a screen of the tree that shows its content.
package com.bumble.appyx.navigation.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.navigation.modality.NodeContext

abstract class Node(val nodeContext: NodeContext) {

    @Composable
    open fun Content(modifier: Modifier) {
    }

    /** Leaves this node; at the root that leaves the host. */
    open fun navigateUp() {
        nodeContext.integrationPoint.handleUpNavigation()
    }
}
