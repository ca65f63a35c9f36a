/*
 * Renders a language picker in Compose. drawLanguageScreen reads the saved code from a
 * Koin-provided LanguageViewModel and lists LanguageUtils.languages as drawLanguageItem rows. It
 * keeps a local selection that reaches onCreate only when the header's next pill is tapped.
 * drawNextButton holds the back icon, the title and that pill, and the pill's fade-in and its
 * click both depend on the forAd flag. For users without premium, a banner card sits below the
 * list until its own callback hides it.
 */
@file:JvmName("LanguageScreenKt")

package com.melbemex.shortvideos.maker.templates.editor.startups.language

import ads2.AdIdHelper
import app.remotes.Remotes
import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.prefs.getBillingCapability
import app.compose.lambdas.debouncedClickable
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils.Language
import components.StartupScreenContainer
import decor.bannerFrame
import dimens.sdp
import dimens.ssp
import kotlinx.coroutines.yield
import app.language.selection.NativeLanguageCard
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.ThemeStyle
import app.ui.theme.ColorPalette
import app.ui.theme.LocalAppTheme as LocalAppColors

/**
 * Draws one row with a title, the native name beneath it and a trailing icon. isSelected swaps the
 * background, text and tint colors, while isCurrentLocale only drives the pulse.
 */
@Composable
fun drawLanguageItem(
    language: Language,
    isSelected: Boolean,
    isCurrentLocale: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(10.sdp)
    // One of two drawable ids, chosen by isSelected and loaded by painterResource in the Image
    // below.
    val checkIcon = if (isSelected) 2131231674 else 2131231675
    // Remembered so the pulse keeps its progress across recompositions; 1f is the resting scale.
    val scale = remember { Animatable(1f) }

    // Briefly pulse the item when it becomes the current locale
    LaunchedEffect(isCurrentLocale) {
        // The effect restarts whenever isCurrentLocale changes. A row losing the flag does
        // nothing, and a row gaining it runs 1 to 1.05 and back to 1, because each animateTo
        // suspends until it finishes.
        if (isCurrentLocale) {
            scale.animateTo(1.05f)
            scale.animateTo(1f)
        }
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 1.sdp)
            .graphicsLayer {
                // The scale is read inside the graphicsLayer block, so each animation frame
                // updates the layer without recomposing the row.
                scaleX = scale.value
                scaleY = scale.value
            }
    ) {
        val bgSelected = if (isSelected) colors.accent else colors.surface
        // The row keeps no selection state of its own. It only reports the tap through onClick,
        // and the caller decides isSelected.
        Row(
            modifier = Modifier
                .height(56.sdp)
                .fillMaxWidth()
                .background(bgSelected, shape)
                .debouncedClickable(200L) { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take all the width that the 30.sdp icon leaves.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.sdp)
            ) {
                val txtColorSelected = if (isSelected) ColorPalette.Primary else colors.textPrimary
                Text(
                    text = stringResource(language.languageTitle),
                    modifier = Modifier.wrapContentWidth(),
                    color = txtColorSelected,
                    fontSize = 13.ssp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 13.ssp
                )
                Text(
                    text = language.nativeName,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 2.sdp),
                    color = if (isSelected) ColorPalette.Primary else colors.textSecondary,
                    fontSize = 8.ssp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 8.ssp
                )
            }
            Image(
                painter = painterResource(checkIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(30.sdp)
                    .padding(end = 12.sdp),
                colorFilter = ColorFilter.tint(if (isSelected) ColorPalette.Primary else colors.textSecondary)
            )
        }
    }
}

/**
 * Wraps the native language card in a Card of fixed 170.sdp height. onClick is passed straight to
 * NativeLanguageCard, and drawLanguageScreen uses it to hide the banner.
 */
@Composable
fun drawBanner(context: Context, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Card(
        modifier = Modifier
            .height(170.sdp)
            .bannerFrame(),
        colors = CardDefaults.cardColors(containerColor = colors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.sdp)
    ) {
        // NativeLanguageCard(context, onClick) yields a content lambda, which is invoked directly
        // here with the Card's scope and the current composer.
        NativeLanguageCard(context, onClick).invoke(this, currentComposer, 0)
    }
}

@Composable
fun drawLanguageScreen(
    activity: Activity?,
    canBack: Boolean,
    onCreate: (String) -> Unit,
    onBack: (() -> Unit)?
) {
    // The callers' names: canBack shows the back arrow, onCreate takes the confirmed code.
    val showBanner = canBack
    val onLanguageSelected = onCreate
    // May be null, so each call site below uses ?.invoke.
    val onNextClick = onBack
    val context = LocalContext.current

    val viewModel = koinViewModel<LanguageViewModel>()
    // collectAsState turns the view model's flow into state. A new saved code therefore recomposes
    // the list and retriggers the row pulse.
    val currentLangCode by viewModel.languageCodeFlow.collectAsState()
    val colors = LocalAppColors.current

    LaunchedEffect(Unit) {
        if (showBanner) yield()
    }

    // Keyed on currentLangCode, so an unconfirmed pick survives recompositions but a new value
    // from the flow replaces it. Example: the saved code is "en", the user taps "fr", then the
    // flow emits "de", and the selection becomes "de".
    val selectedLanguageCode = remember(currentLangCode) { mutableStateOf(currentLangCode) }

    // Banner ad unit, only for users without premium
    val adsVersion = Remotes.bannerThroughoutAppId
    // Recomputed only when the remote banner id changes. Premium users get null, which keeps the
    // banner hidden and shouldLoadAd false.
    val bannerAdId = remember(adsVersion) {
        if (!context.getBillingCapability().isPremium()) {
            AdIdHelper.checkAdId(Remotes.bannerThroughoutAppId, "banner_rect_language")
        } else {
            null
        }
    }

    // Saveable and keyed on adsVersion, so a dismissed banner stays hidden across configuration
    // changes until the remote id changes. It starts visible only when an id was obtained.
    val bannerVisible = rememberSaveable(adsVersion) { mutableStateOf(bannerAdId != null) }
    val clickCount = remember { mutableIntStateOf(0) }
    val screenReady = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        screenReady.value = true
    }

    // Starts as canBack, and the effect below sets it to true after the first composition. With
    // canBack false, the next pill fades from alpha 0 to 1 over 200 ms and ignores taps until the
    // flag flips. With canBack true, it is visible at once.
    val nextVisible = remember { mutableStateOf(showBanner) }

    LaunchedEffect(screenReady.value) {
        if (screenReady.value) nextVisible.value = true
    }

    val adRequested = rememberSaveable { mutableStateOf(false) }
    val shouldLoadAd = rememberSaveable(adsVersion) { mutableStateOf(!bannerAdId.isNullOrEmpty()) }

    DisposableEffect(Unit) {
        onDispose { }
    }

    LaunchedEffect(shouldLoadAd.value) {
        if (shouldLoadAd.value && !adRequested.value) {
            adRequested.value = true
        }
    }

    // The lambda sends the container's back action to onBack when that is non-null.
    StartupScreenContainer(true, false, { onNextClick?.invoke() }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.surface)
        ) {
            // showButton is canBack and controls the back icon. forAd is nextVisible and controls
            // both the pill's alpha and whether its tap counts. onAdComplete sends the local
            // selection, not the saved code, to onCreate.
            drawNextButton(
                showButton = showBanner,
                forAd = nextVisible.value,
                onNextClick = { onNextClick?.invoke() },
                onAdComplete = {
                    clickCount.intValue++
                    onLanguageSelected(selectedLanguageCode.value)
                }
            )
            // weight(1f) makes the list fill the space between the header and the banner, so the
            // banner keeps its full 170.sdp height at the bottom.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // isSelected compares against the local pick and isCurrentLocale against the saved
                // code. Two different rows can therefore be marked at once: the tapped one
                // recolored and the saved one pulsing.
                items(LanguageUtils.languages) { language ->
                    drawLanguageItem(
                        language = language,
                        isSelected = language.code == selectedLanguageCode.value,
                        isCurrentLocale = language.code == currentLangCode,
                        onClick = { selectedLanguageCode.value = language.code }
                    )
                }
            }
            // Both conditions must hold: an id must exist, and the banner must not have been
            // dismissed through its card callback.
            if (bannerVisible.value && bannerAdId != null) {
                drawBanner(context) { bannerVisible.value = false }
            }
        }
    }
}

/**
 * Draws the header row with an optional back icon, a one-line scrolling title and the next pill.
 * At alpha 0 the pill still takes its space and receives taps, but a tap is ignored unless forAd
 * is true.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawNextButton(showButton: Boolean, forAd: Boolean, onNextClick: () -> Unit, onAdComplete: () -> Unit) {
    val colors = LocalAppColors.current
    // Compares the whole theme value with ThemeStyle.Dark to choose between two drawable ids for
    // the back icon.
    val isDark = colors == ThemeStyle.Dark
    val alph = if (forAd) 1f else 0f
    // Eases alpha to 1f or 0f over 200 ms whenever forAd flips; the label only names the animation
    // for tooling.
    val nextAlpha = animateFloatAsState(
        targetValue = alph,
        animationSpec = tween(200),
        label = "nextAlpha"
    )

    Row(
        modifier = Modifier.height(36.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showButton) {
            Image(
                painter = painterResource(if (isDark) 2131231494 else 2131231495),
                contentDescription = null,
                modifier = Modifier
                    .size(24.sdp)
                    .debouncedClickable { onNextClick() }
            )
        }
        // weight(1f) gives the title whatever width the icon and pill leave. basicMarquee scrolls
        // the text when one line cannot hold it, which is why maxLines is 1.
        Text(
            text = stringResource(2131951720),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.sdp)
                .basicMarquee(),
            color = colors.textPrimary,
            fontSize = 16.ssp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
        // The alpha applies to the whole pill, background included. Because debouncedClickable
        // comes after the padding, only the inner text-and-arrow area takes taps, while the
        // background covers the padded shape.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .graphicsLayer { alpha = nextAlpha.value }
                .background(colors.surface, RoundedCornerShape(16.sdp))
                .padding(horizontal = 12.sdp, vertical = 6.sdp)
                .debouncedClickable { if (forAd) onAdComplete() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131952852),
                color = ColorPalette.Primary,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Medium
            )
            // The padding follows size, so the 5.sdp start padding comes out of the 15.sdp box and
            // leaves 10.sdp by 15.sdp for the drawable.
            Image(
                painter = painterResource(2131231471),
                contentDescription = "next",
                modifier = Modifier
                    .size(15.sdp)
                    .padding(start = 5.sdp),
                colorFilter = ColorFilter.tint(ColorPalette.Primary)
            )
        }
    }
}
