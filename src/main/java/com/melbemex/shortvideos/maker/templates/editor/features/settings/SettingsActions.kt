package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import app.dispatch.ContactLauncher
import app.dispatch.ContextActionSupplier
import app.dispatch.ReviewLauncher
import app.startup.ActionDispatcher
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import dimens.scaledDp
import dimens.scaledSp
import java.io.File
import org.koin.androidx.compose.koinViewModel
import preferences.FeaturePreferences

// The actions of the settings page. Each one goes through the app's own launcher for it where the
// app has one (store review, feedback mail, share, terms, community, privacy policy).

fun rateApp(context: Context) {
    ReviewLauncher(context, 1).invoke()
}

fun sendFeedback(context: Context) {
    ContactLauncher(context, 2).invoke()
}

fun shareApp(context: Context) {
    ShareAppAction(context).invoke()
}

fun openTermsAndConditions(context: Context) {
    ContextActionSupplier(context, 1).invoke()
}

fun joinCommunity(context: Context) {
    ActionDispatcher(context, 2).invoke()
}

/** The GDPR entry opens the privacy policy page. */
fun openGdprDialog(context: Context) {
    SettingsClickHandler(context, 0).invoke()
}

/** A request for the user's data goes to support by mail, as feedback does. */
fun requestGdprData(context: Context) {
    ContactLauncher(context, 2).invoke()
}

/** A request to delete the user's data goes to support by mail, as feedback does. */
fun deleteUserData(context: Context) {
    ContactLauncher(context, 2).invoke()
}

/** Copyright terms are part of the terms page. */
fun openCopyrightWarning(context: Context) {
    ContextActionSupplier(context, 1).invoke()
}

/** Shows the system page of this app (version, storage, permissions). */
fun openAboutApp(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Tapping the new-feature banner marks it seen, so it is not shown again. */
fun openBetaFeature(context: Context) {
    FeaturePreferences.getInstance(context).setBannerHidden(true)
}

/** Empties the app's cache folder; the files and preferences stay. */
fun clearCache(context: Context) {
    context.cacheDir.listFiles()?.forEach(File::deleteRecursively)
}

/** Back arrow and the page title. */
@Composable
fun SettingsTopBar(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.scaledDp)
            .padding(horizontal = 12.scaledDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.left_arrow),
            contentDescription = null,
            modifier = Modifier.size(20.scaledDp).debouncedClickable(onClick = onClick),
            colorFilter = ColorFilter.tint(appColors.textColor),
        )
        HorizontalSpacer(12.scaledDp)
        Text(
            text = stringResource(R.string.settings),
            color = appColors.textColor,
            fontSize = 18.scaledSp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** Shown while the watermark switch is on; OK turns it off again. */
@Composable
fun WatermarkDialog() {
    val viewModel: SettingsViewModel = koinViewModel()
    AlertDialog(
        onDismissRequest = { viewModel.toggleWatermark() },
        confirmButton = {
            TextButton(onClick = { viewModel.toggleWatermark() }) { Text(stringResource(android.R.string.ok)) }
        },
        text = { Text(stringResource(R.string.watermark_free)) },
    )
}

/** Body of the help sheet: contact us by mail, or open the feedback form (no native ad card here). */
@Composable
fun SettingsSheetBody() {
    val viewModel: SettingsViewModel = koinViewModel()
    val context = LocalContext.current
    val showNativeAd = remember { mutableStateOf(false) }
    Column { SettingsBottomSheetContent(viewModel, showNativeAd, context).run { content() } }
}

/** The feedback form page in a web view, with a loader while a page loads. */
@Composable
fun FeedbackDialogContent(viewModel: SettingsViewModel) {
    val loading = remember { mutableStateOf(true) }
    Box(
        Modifier.fillMaxWidth().height(480.scaledDp),
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = remember { FeedbackWebViewFactory(loading) },
            modifier = Modifier.fillMaxWidth().height(480.scaledDp),
        )
        if (loading.value) {
            CircularProgressIndicator(color = appColors.accent)
        }
        TextButton(onClick = { viewModel.toggleHaptics() }, modifier = Modifier.align(Alignment.TopEnd)) {
            Text(stringResource(android.R.string.ok), color = appColors.textColor)
        }
    }
}
