// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// the fading look of a spotlight: only the active element is visible.
package com.bumble.appyx.components.spotlight.ui.fader

import com.bumble.appyx.interactions.ui.context.UiContext

class SpotlightFader<InteractionTarget : Any>(
    val uiContext: UiContext,
)
