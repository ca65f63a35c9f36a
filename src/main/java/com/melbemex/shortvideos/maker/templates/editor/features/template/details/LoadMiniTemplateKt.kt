/*
 * Builds one pager page for a template: a full-screen player, a back button, a bottom sheet over a
 * gradient, and a favorite icon animated at the tapped point. State created here ties the pieces
 * together. isVideoVertical goes to the player callbacks and the sheet, and the overlay taps clear
 * it. animateFavoriteTrigger is handed to the player launch callback and drives
 * AnimatedVisibility. All children sit in one Box, so later ones are drawn over earlier ones.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
// import ai.bottomsheet.AiNewBottomSheetLayout (the AI details sheet is out of the build, see below)
import ai.bottomsheet.newBottomSheetLayout
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import effects.MiniTemplateAction
import androidx.compose.runtime.currentComposer
import androidx.media3.exoplayer.ExoPlayer
import org.koin.androidx.compose.koinViewModel
import dimens.scaledDpInt
import app.remote.templates.MiniTemplate
import app.media3.Palettes.bottomGradient
import app.util.AppSettings
import app.util.UiUtils

@Composable
fun LoadMiniTemplate(
    miniTemplate: MiniTemplate, pagerState: PagerState, index: Int,
    tabName: String = "details",
    configuration: Configuration = LocalConfiguration.current,
    onRetry: (() -> Unit)? = null
) {
    val context = LocalContext.current

    val viewModel = koinViewModel< FavoritesViewModel>()
    val videoSizeLogger = koinViewModel<OthersUIStateControlsViewModel>()
    val density = LocalDensity.current
    // Keyed on index, so a page at a new index starts with the overlay hidden instead of keeping
    // another page's flag.
    val isVideoVertical = remember(index) { mutableStateOf(false) }
    val isBottomsheetOpen = remember { mutableStateOf(false) }
    // Starts hidden with Offset.Unspecified, which leaves the favorite icon without an offset
    // until a tap supplies one.
    val animateFavoriteTrigger = remember { mutableStateOf(Triple(Offset.Unspecified, false, 0f)) }
    // One player slot shared by the player callbacks and the back action, so each of them can
    // reach the same player.
    val popupOpenJob = remember { mutableStateOf<ExoPlayer?>(null) }
    // Collected as state so a language change recomposes the page and changes the player key
    // below.
    val selectedLanguage by AppSettings.state.collectAsState()
    // The action is remembered per template, so SideEffect gets the same instance after every
    // recomposition until miniTemplate changes.
    SideEffect(remember(miniTemplate) { MiniTemplateAction(miniTemplate, 1) })
    Box(modifier = Modifier.wrapContentSize()) {
        // Although named isPremiumActive, this reads the purchase-dialog visibility from the view
        // model; it picks the back button's padding and is passed to the player and the sheet.
        val isPremiumActive by videoSizeLogger.isPurchaseDialogVisible
        // Language and video link are joined, so changing either one gives the player a different
        // key.
        val key = "$selectedLanguage${miniTemplate.mainVideoLink}"
        // Each callback is remembered on its inputs, so the player receives the same instances
        // across recompositions; PlayerStateSetter is created only once.
        FullScreenVideoPlayer(
            isPremiumActive,
            key,
            UiUtils.resolveAssetUrl(miniTemplate.thumbnailLink.toString()),
            pagerState,
            index,
            remember(configuration, isVideoVertical) { VideoSizeLogger(configuration, isVideoVertical, popupOpenJob) },
            remember(miniTemplate, viewModel) { PlayerLaunchEffect(popupOpenJob, miniTemplate, viewModel, animateFavoriteTrigger) },
            remember { PlayerStateSetter(popupOpenJob) },
            isVideoVertical,
            isBottomsheetOpen
        )
        // Full-height overlay; tapping it or its icon hides it again
        if (isVideoVertical.value) {
            // Covers the scaled screen height; a tap on the box or on its centered icon sets
            // isVideoVertical to false.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(scaledDpInt(configuration.screenHeightDp))
                    .debouncedClickable { isVideoVertical.value = false }
            ) {
                Image(
                    painter = painterResource(2131231662), contentDescription = null,
                    modifier = Modifier.size(scaledDpInt(60)).align(Alignment.Center)
                        .debouncedClickable { isVideoVertical.value = false }
                )
            }
        }
        // 20 scaled dp from the top while the purchase dialog state is true, 56 otherwise.
        val padding = if (isPremiumActive) scaledDpInt(20) else scaledDpInt(56)
        // Rebuilt only when tabName, onRetry or context changes; it shares popupOpenJob with the
        // player callbacks.
        val onBackClick = remember(tabName, onRetry, context) { PlayerExitAction(tabName, onRetry, context, popupOpenJob) }
        Image(
            painter = painterResource(2131231497), contentDescription = null,
            modifier = Modifier.padding(horizontal = scaledDpInt(4), vertical = padding)
                .size(scaledDpInt(28))
                .align(Alignment.TopStart)
                .debouncedClickable(onClick = onBackClick)
        )
        // Drawn after the player, so the gradient and sheet sit over the bottom of the video.
        Box(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
                .background(bottomGradient)
                .align(Alignment.BottomCenter)
        ) {
            VerticalSpacer(scaledDpInt(16))
            Column(modifier = Modifier.padding(vertical = scaledDpInt(0))) {
                // A null or "simple" templateType uses the standard sheet; any other value uses
                // the AI sheet.
                // waits for the AI details sheet (ai/bottomsheet/AiNewDetailsBottomSheetKt): not in the build yet.
                if (miniTemplate.templateType != null && miniTemplate.templateType != "simple") { /* AiNewBottomSheetLayout(index,
                miniTemplate, isPremiumActive,
                isVideoVertical,
                remember(isVideoVertical, context, miniTemplate) { OpenAiEditorAction(miniTemplate, context, isBottomsheetOpen, isVideoVertical) }) */ }
                else newBottomSheetLayout(index, miniTemplate, isPremiumActive, isVideoVertical,
                remember(isVideoVertical, context, miniTemplate) { OpenEditorAction(miniTemplate,
                context, isBottomsheetOpen,
                isVideoVertical) })
            }
        }
        // The offset subtracts half of this size, 55 dp, from the tap point: a tap at 300 px on a
        // density-2 screen is 150 dp, so the icon's left edge lands at 95 dp.
        val iconSize = 110.dp
        // Shows while the trigger's flag is true and enters with a springy scale from 1.3x; when
        // the flag turns false, shrink, fade and slide-out run together for 600 ms.
        AnimatedVisibility(
            visible = animateFavoriteTrigger.value.second,
            modifier = if (animateFavoriteTrigger.value.first != Offset.Unspecified) {
                // Center the icon on the tapped position
                Modifier.offset(
                    x = with(density) { animateFavoriteTrigger.value.first.x.toInt().toDp() } + -(iconSize / 2),
                    y = with(density) { animateFavoriteTrigger.value.first.y.toInt().toDp() } + -(iconSize / 2)
                )
            } else {
                // Before any tap the offset is Unspecified, so the icon keeps the Box's default
                // top-start place.
                Modifier
            },
            enter = scaleIn(animationSpec = spring(dampingRatio = 0.5f), initialScale = 1.3f),
            exit = scaleOut(animationSpec = tween(600), targetScale = 0f) +
                fadeOut(animationSpec = tween(600)) +
                slideOutVertically(animationSpec = tween(600))
        ) {
            // Receives the whole trigger, including the random value set with each tap.
            FavoriteAnimationContent(iconSize, animateFavoriteTrigger)
        }
    }
}
