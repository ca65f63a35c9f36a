// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// a node with no children.
package com.bumble.appyx.navigation.node

import com.bumble.appyx.navigation.modality.NodeContext

open class LeafNode(nodeContext: NodeContext) : Node(nodeContext)
