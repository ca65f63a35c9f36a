// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// an activity that hosts a node tree through its integration point.
package com.bumble.appyx.navigation.integration

import android.os.Bundle
import androidx.activity.ComponentActivity

open class NodeActivity : ComponentActivity() {

    lateinit var appyxIntegrationPoint: ActivityIntegrationPoint
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appyxIntegrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
    }
}
