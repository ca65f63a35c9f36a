// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// the scope a component's visualisation runs in.
package com.bumble.appyx.interactions.ui.context

import kotlinx.coroutines.CoroutineScope

class UiContext(val coroutineScope: CoroutineScope)
