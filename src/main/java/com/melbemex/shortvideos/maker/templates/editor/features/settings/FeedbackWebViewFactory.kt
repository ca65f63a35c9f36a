/*
 * Builds the feedback WebView as a (Context) -> WebView function object, so an instance can be
 * passed wherever a view factory is expected. The view fills its parent, runs JavaScript with DOM
 * storage, and reports loading through FeedbackPageLoadListener on the shared loadingState.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class FeedbackWebViewFactory(
   private val loadingState: MutableState<Boolean>
) : (Context) -> WebView {
   override fun invoke(context: Context): WebView {
      return WebView(context).apply {
         isVerticalScrollBarEnabled = true
         isNestedScrollingEnabled = true
         layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
         )
         settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Wide viewport with overview mode zooms the page out to fit the view's width.
            useWideViewPort = true
            loadWithOverviewMode = true
         }
         webViewClient = FeedbackScreen.FeedbackPageLoadListener(loadingState)
         loadUrl("https://feedback.example/form")
      }
   }
}
