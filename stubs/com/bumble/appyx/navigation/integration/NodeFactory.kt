// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// builds the root node of a tree.
package com.bumble.appyx.navigation.integration

import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node

fun interface NodeFactory {
    fun create(nodeContext: NodeContext): Node
}
