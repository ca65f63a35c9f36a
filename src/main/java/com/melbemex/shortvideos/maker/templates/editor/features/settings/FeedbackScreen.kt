/*
 * Shows the feedback dialog and tracks page loading. Content takes the SettingsViewModel from Koin
 * and hands it to FeedbackDialogContent inside a dialog. FeedbackPageLoadListener sets a shared
 * Boolean state to true when a page starts and to false when it finishes, so any composable
 * reading that state can show progress.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import org.koin.androidx.compose.koinViewModel

object FeedbackScreen {
   @JvmStatic
   @Composable
   fun Content() {
      val viewModel: SettingsViewModel = koinViewModel()
      // usePlatformDefaultWidth = false lets the content set the dialog's width instead of the
      // platform's narrower default width.
      Dialog(
         onDismissRequest = {},
         properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
         )
      ) {
         FeedbackDialogContent(viewModel)
      }

   }

   class FeedbackPageLoadListener(
      private val loadingState: MutableState<Boolean>
   ) : WebViewClient() {
      override fun onPageStarted(
         view: WebView?, url: String?, favicon: Bitmap?
      ) {
         loadingState.value = true
      }

      override fun onPageFinished(view: WebView?, url: String?) {
         loadingState.value = false
      }
   }

}
