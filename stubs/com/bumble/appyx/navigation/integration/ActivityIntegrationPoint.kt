// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// an activity as the host of a node tree.
package com.bumble.appyx.navigation.integration

import android.os.Bundle
import androidx.activity.ComponentActivity

class ActivityIntegrationPoint(
    val activity: ComponentActivity,
    val savedInstanceState: Bundle?,
) : IntegrationPoint() {

    // Up from the root goes through the activity's back dispatcher, so the activity's own back
    // callbacks still run before it finishes.
    override fun handleUpNavigation() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
