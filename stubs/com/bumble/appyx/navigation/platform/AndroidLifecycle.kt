// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// the host's Android lifecycle handed to the node tree.
package com.bumble.appyx.navigation.platform

import androidx.lifecycle.Lifecycle

class AndroidLifecycle(val lifecycle: Lifecycle)
