// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// the composable that builds the root node once and shows its content.
package com.bumble.appyx.navigation.integration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.platform.AndroidLifecycle

/**
 * Builds the root node with [factory] once per integration point and factory, and composes its
 * content. [customisations] is accepted for the callers' form and not read.
 */
@Composable
fun NodeHost(
    lifecycle: AndroidLifecycle,
    integrationPoint: IntegrationPoint,
    modifier: Modifier = Modifier,
    customisations: Any? = null,
    factory: NodeFactory,
) {
    val node = remember(integrationPoint, factory) {
        factory.create(NodeContext(lifecycle.lifecycle, integrationPoint))
    }
    node.Content(modifier)
}
