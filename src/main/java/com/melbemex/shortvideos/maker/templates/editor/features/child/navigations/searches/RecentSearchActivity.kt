/*
 * Hosts the recent-search management screen: on creation it calls install(), logs a
 * "recent_search" screen view, then shows ManageRecentSearches, whose back callback finishes the
 * activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches

import analytics.events.AnalyticsCore
import android.os.Bundle
import androidx.activity.compose.setContent
import com.bumble.appyx.navigation.integration.NodeActivity
import app.crash2.install

class RecentSearchActivity : NodeActivity() {

      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            install()

            AnalyticsCore.logViewScreen("recent_search")


            setContent {
                  ManageRecentSearches(onBack = {
                        finish()
                  })
            }

      }

}
