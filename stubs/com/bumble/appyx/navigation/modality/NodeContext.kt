// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// what a node is built with: its host's lifecycle and integration point.
package com.bumble.appyx.navigation.modality

import androidx.lifecycle.Lifecycle
import com.bumble.appyx.navigation.integration.IntegrationPoint

class NodeContext(
    val lifecycle: Lifecycle,
    val integrationPoint: IntegrationPoint,
)
