/*
 * Sets Compose content when the activity is created: it builds AdsScreenContent with this activity
 * as its argument and invokes the result directly with the current composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import ads2.AdsScreenContent

class AdsDisplayActivity : ComponentActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AdsScreenContent(this).invoke(currentComposer, 0) }
    }
}
