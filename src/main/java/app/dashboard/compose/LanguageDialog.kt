/*
 * Re-provides LocalContext and LocalLayoutDirection from LanguageViewModel state, so nested
 * content resolves resources for the saved language. Both composables read languageCodeFlow and
 * isRtlFlow from a Koin-supplied view model and build a wrapped context with
 * wrapWithSavedLanguage. They then hand that context down through CompositionLocalProvider.
 * LanguageDialogContent does this inside a full-width Dialog whose dismissal is gated by
 * isVisible, and LocalizedContent does it inline.
 */
package app.dashboard.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.wrapWithSavedLanguage
import org.koin.androidx.compose.koinViewModel

@Composable
fun LanguageDialogContent(
    isVisible: Boolean,
    isRtl: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    val model: LanguageViewModel = koinViewModel()
    val languageCode by model.languageCodeFlow.collectAsState()
    val rtl by model.isRtlFlow.collectAsState()
    val context = androidx.compose.ui.platform.LocalContext.current

    // Keyed on languageCode, so a new language emission runs wrapWithSavedLanguage again and the
    // content recomposes with the new resources; otherwise the same wrapped context is reused.
    val localized = remember(languageCode) { wrapWithSavedLanguage(context) }
    // While isVisible is false, back press, an outside tap and onDismissRequest all do nothing, so
    // the dialog stays up until the caller removes it.
    Dialog(
        onDismissRequest = { if (isVisible) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = isVisible,
            dismissOnClickOutside = isVisible,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Right-to-left is chosen only when the caller's isRtl and the view model's isRtlFlow are
        // both true; if either is false the layout is Ltr.
        CompositionLocalProvider(
            androidx.compose.ui.platform.LocalContext provides localized,
            androidx.compose.ui.platform.LocalLayoutDirection provides (if (isRtl && rtl) LayoutDirection.Rtl else LayoutDirection.Ltr)
        ) {
            content()
        }
    }
}

@Composable
fun LocalizedContent(content: @Composable () -> Unit) {
    val model: LanguageViewModel = koinViewModel()
    val languageCode by model.languageCodeFlow.collectAsState()
    val rtl by model.isRtlFlow.collectAsState()
    val context = androidx.compose.ui.platform.LocalContext.current

    val localized = remember(languageCode) { wrapWithSavedLanguage(context) }
    CompositionLocalProvider(
        androidx.compose.ui.platform.LocalContext provides localized,
        androidx.compose.ui.platform.LocalLayoutDirection provides (if (rtl) LayoutDirection.Rtl else LayoutDirection.Ltr)
    ) {
        content()
    }
}
