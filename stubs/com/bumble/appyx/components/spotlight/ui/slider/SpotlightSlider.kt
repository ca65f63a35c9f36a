// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// the sliding look of a spotlight: elements side by side, the active one in view.
package com.bumble.appyx.components.spotlight.ui.slider

import com.bumble.appyx.components.spotlight.SpotlightModel
import com.bumble.appyx.interactions.ui.context.UiContext

class SpotlightSlider<InteractionTarget : Any>(
    val uiContext: UiContext,
    val initialState: SpotlightModel.State<InteractionTarget>,
)
