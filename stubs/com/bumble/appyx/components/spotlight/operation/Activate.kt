// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// the operation that changes the active element.
package com.bumble.appyx.components.spotlight.operation

import com.bumble.appyx.components.spotlight.Spotlight

fun <InteractionTarget : Any> Spotlight<InteractionTarget>.activate(index: Float) {
    model.activate(index)
}
