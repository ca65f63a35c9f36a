// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// where the node tree hands work back to its host.
package com.bumble.appyx.navigation.integration

abstract class IntegrationPoint {
    /** Called when the root node navigates up: the host leaves this screen. */
    abstract fun handleUpNavigation()
}
