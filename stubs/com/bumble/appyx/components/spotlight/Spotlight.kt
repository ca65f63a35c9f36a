// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// a component over a model whose one active element is shown, drawn by its visualisation.
package com.bumble.appyx.components.spotlight

import com.bumble.appyx.interactions.ui.context.UiContext

class Spotlight<InteractionTarget : Any>(
    val model: SpotlightModel<InteractionTarget>,
    val visualisation: (UiContext) -> Any?,
)
