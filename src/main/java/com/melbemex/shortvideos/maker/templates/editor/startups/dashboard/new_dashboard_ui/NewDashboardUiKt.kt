/*
 * Builds the dashboard header as a fixed-height box holding a top bar with a leading icon, title,
 * two action icons and a coin badge. When isSmall is true and the isOthersUIControlsShow value is
 * 0, it adds an animated promo banner, a tappable offer caption and a row of two action cards. The
 * offer and the card pair are both picked from two variants by the guide animation count. Tapping
 * the offer or a card writes a string into selectedTool, which OnToolItemClicked reads; its
 * dismiss callback sets it back to null. Three settings flags each add their own sheet after the
 * header.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.settings.Content
import com.melbemex.shortvideos.maker.templates.editor.features.settings.OpenHelpSheet
import com.melbemex.shortvideos.maker.templates.editor.features.settings.showHelpBottomSheet
import buttons.ClickableTintedIcon
import buttons.IconActionButton
import app.coins.CoinManager
import colors.CoinBadgeBackground
import common.HorizontalSpacer
import common.clickableItem
import dimens.sdp
import dimens.ssp
import locals.LocalSettingsViewModel
import locals.LocalStateControlsViewModelOthers
import models.CardData
import models.OfferTag
import prefs.getGuideAnimationCount
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.dashboard.tools.OnToolItemClicked

@Composable
fun showDashboard(moveToNext: (String) -> Unit) {
    val stateControlsViewModel = LocalStateControlsViewModelOthers.current


    val settingsViewModel = LocalSettingsViewModel.current
    val context = LocalContext.current


    val totalCoins = CoinManager.getAvailableCoins(context)

    // Derived state, so only changes to isTablet recompose readers of isSmall.
    val isSmall by remember { derivedStateOf { stateControlsViewModel.isTablet.value } }

    // The small layout gets much more vertical room around the top bar, 20.sdp against 2.sdp.
    val verticalPadding = if (isSmall) 20.sdp else 2.sdp
    val horizontalPadding = if (isSmall) 12.sdp else 8.sdp

// --- Promo cards ---
    // One of two variants is picked, switching every three counts
    val discountTag = listOf(
        OfferTag(
            "SLIDE_EFFECT",
            stringResource(id = R.string.off_half),
            stringResource(id = R.string.young_rich),
            48
        ),
        OfferTag(
            "BLUR_VIDEO",
            stringResource(id = R.string.plus_feature),
            stringResource(id = R.string.blur_video),
            96
        )
    )[getGuideAnimationCount(context) / 3 % 2]

    // Picked by the same index as discountTag, so the offer and the card pair switch together. For
    // example, counts 0–2 give index 0, 3–5 give index 1 and 6–8 give index 0 again (7 / 3 = 2, 2
    // % 2 = 0).
    val actionCards = listOf(
        CardData(
            stringResource(id = R.string.image_project),
            stringResource(id = R.string.pro_tools_txt),
            1.0f,
            stringResource(id = 2131951692),
            stringResource(id = 2131952434),
            1.0f
        ),
        CardData("New Video", "Edit Clips & Photos", 1.2f, "AI Photo", "Generate", 0.8f)
    )[getGuideAnimationCount(context) / 3 % 2]

    // Null means no tool is chosen. The offer caption sets it to the offer's toolKey, and each
    // action card sets it to that card's displayed title.
    var selectedTool by remember { mutableStateOf<String?>(null) }

    // Called on every composition with the current selection. The dismiss callback clears the
    // selection, so the same tool can be picked again later.
    OnToolItemClicked(context, selectedTool, onDismiss = { selectedTool = null })

    // Drives the layout below. Only 0 shows the banner, caption and cards and animates the
    // heights. 1 and 2 also choose their own titles.
    val saveTemplateDialogState = stateControlsViewModel.isOthersUIControlsShow.intValue
    // Read so that a change of this state recomposes the screen
    stateControlsViewModel.isPremiumStateShow.value

    // Animation target for the outer box: 220.sdp on the small layout, otherwise 38.sdp.
    val loadingHeightWeight = if (isSmall) 220.sdp else 38.sdp
    // With state 0 the height animates over 350 ms toward the target. Any other state uses a fixed
    // 38.sdp with no animation.
    val modifiedTopHeightWeight = if (saveTemplateDialogState == 0) animateDpAsState(
        targetValue = loadingHeightWeight,
        animationSpec = tween(350),
        label = "outerHeight"
    ).value else 38.sdp

    // The inner box target is 30.sdp less than the outer one on the small layout. That leaves room
    // at the outer box's bottom for the card row, which is aligned to the outer box.
    val loadingDescHeightWeight = if (isSmall) 190.sdp else 38.sdp
    val modifiedDescHeightWeight = if (saveTemplateDialogState == 0) animateDpAsState(
        targetValue = loadingDescHeightWeight,
        animationSpec = tween(350),
        label = "innerHeight"
    ).value else 38.sdp


    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(modifiedTopHeightWeight)
    ) {
        // Holds the banner, top bar and offer caption. Its height animates in step with the outer
        // box.
        Box(modifier = Modifier.height(modifiedDescHeightWeight)) {
            if (saveTemplateDialogState == 0) {
                // Enter runs in 200 ms. Exit runs in 350 ms, the same length as the height
                // animation, so the banner slides up and shrinks while the box collapses.
                AnimatedVisibility(
                    visible = isSmall,
                    enter = slideInVertically(tween(200)) { -it } +
                            expandVertically(tween(200)) +
                            fadeIn(tween(200)),
                    exit = slideOutVertically(tween(350)) { -it } +
                            shrinkVertically(tween(350)) +
                            fadeOut(tween(350))
                ) {
                    GifLoader(discountTag)
                }
            }

//    starting title
            Row(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                    .align(Alignment.TopStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same colour rule as the title: Primary on the small layout, otherwise the
                // theme's surface colour.
                val startIcon = if (isSmall) ColorPalette.Primary else AppTheme.getThemeStyle().onSurface
                // Clicking calls moveToNext with an empty string.
                ClickableTintedIcon(
                    icon = 2131231573,
                    tint = startIcon,
                    padding = 2.sdp,
                    onClick = { moveToNext("") })

                HorizontalSpacer(4.sdp)

                // Title text depends on the control state: one string for 1, another for 2, and a
                // default for every other value, including 0.
                val startingTitleTxt = when (stateControlsViewModel.isOthersUIControlsShow.intValue) {
                    1 -> stringResource(id = 2131953154)
                    2 -> stringResource(id = 2131952841)
                    else -> stringResource(id = 2131951721)
                }

                // Weight 1f lets the title take the row's spare width and pushes the icons and
                // coin badge to the end.
                Text(
                    startingTitleTxt,
                    modifier = Modifier
                        .padding(horizontal = 4.sdp)
                        .weight(1f),
                    color = if (isSmall) ColorPalette.Primary else AppTheme.getThemeStyle().onBackground,
                    fontSize = 16.ssp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.ssp
                )

                // The small layout shows a plain, non-clickable image here. Otherwise the slot is
                // a clickable icon that calls shareApp.
                if (isSmall) {
                    Image(
                        painterResource(id = 2131231410),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.sdp)
                            .padding(horizontal = 2.sdp)
                    )
                } else {
                    ClickableTintedIcon(
                        icon = 2131231277,
                        size = 24.sdp,
                        padding = 2.sdp,
                        onClick = { shareApp(context) })
                }

                // Same pattern as the slot before: an image plus a 2.sdp spacer on the small
                // layout, otherwise a button that runs showHelpAdAction.
                if (isSmall) {
                    Image(
                        painterResource(id = 2131231416),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.sdp)
                            .padding(horizontal = 2.sdp)
                    )
                    HorizontalSpacer(2.sdp)
                } else {
                    IconActionButton(28.sdp, 4.sdp, 0.dp) {
                        showHelpAdAction(settingsViewModel = settingsViewModel, context = context)
                    }
                }

//        coins
                Row(
                    modifier = Modifier
                        .height(26.sdp)
                        .background(CoinBadgeBackground, RoundedCornerShape(16.sdp))
                        .clickableItem(onClick = { openCoinStore(context) })
                        .padding(horizontal = 16.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coin badge: a rounded pill that calls openCoinStore when tapped.
                    Image(
                        painterResource(id = R.drawable.dollar_coins),
                        contentDescription = null,
                        modifier = Modifier.size(14.sdp)
                    )
                    HorizontalSpacer(4.sdp)
                    // Add a leading zero if totalCoins is less than 10
                    val formattedCoins = if (totalCoins < 10) "0$totalCoins" else "$totalCoins"

                    Text(
                        formattedCoins,
                        color = Color.White,
                        fontSize = 12.ssp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // The offer caption needs both conditions. It is pinned 40.sdp above the inner box's
            // bottom-left.
            if (isSmall && saveTemplateDialogState == 0) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.sdp, bottom = 40.sdp)
                        .align(Alignment.BottomStart)
                        .wrapContentSize()
                        .clickableItem(onClick = { selectedTool = discountTag.toolKey })
                ) {
                    // Light title over a semibold subtitle with a trailing image, all in Primary.
                    Text(
                        discountTag.title,
                        modifier = Modifier,
                        color = ColorPalette.Primary,
                        fontSize = 13.ssp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start,
                        lineHeight = 13.ssp
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            discountTag.subtitle,
                            modifier = Modifier,
                            color = ColorPalette.Primary,
                            fontSize = 13.ssp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            lineHeight = 13.ssp
                        )
                        HorizontalSpacer(4.sdp)
                        Image(
                            painterResource(id = 2131231415),
                            contentDescription = null,
                            modifier = Modifier.size(16.sdp)
                        )
                    }
                }
            }
        }

//    buttons
        if (isSmall && saveTemplateDialogState == 0) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 6.sdp, vertical = 6.sdp)
                    .height(52.sdp)
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights set the width split. The first variant gives 1.0 and 1.0, an even
                // split; the second gives 1.2 and 0.8, so the first card takes 60% of the row.
                showActionCard(
                    modifier = Modifier.weight(actionCards.firstWeight),
                    firstText = actionCards.firstTitle,
                    secondText = actionCards.firstSubtitle,
                    firstIcon = 2131231429,
                    secondIcon = 2131231430,
                    onClick = { selectedTool = actionCards.firstTitle }
                )
                showActionCard(
                    modifier = Modifier.weight(actionCards.secondWeight),
                    firstText = actionCards.secondTitle,
                    secondText = actionCards.secondSubtitle,
                    firstIcon = 2131231418,
                    secondIcon = 2131231419,
                    onClick = { selectedTool = actionCards.secondTitle }
                )
            }
        }
    }

    // Each flag is checked on its own, so more than one of these sheets can be composed at once.
    if (settingsViewModel.isNotificationsOn.value) {
        OpenHelpSheet()
    }
    if (settingsViewModel.isSoundOn.value) {
        showHelpBottomSheet()
    }
    if (settingsViewModel.isAutoSaveOn.value) {
        Content()
    }

}

/**
 * Draws one action card. The second icon is stretched to fill the card's whole width as a
 * background. On top sit the first icon at 32.sdp and two single-line texts, each of which scrolls
 * once when it is too wide. Any tap on the card calls onClick.
 */
@Composable
fun showActionCard(
    modifier: Modifier,
    firstText: String,
    secondText: String,
    firstIcon: Int,
    secondIcon: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .padding(horizontal = 4.sdp)
            .wrapContentSize(Alignment.CenterStart)
            .clickableItem(onClick = { onClick() })
    ) {
        Image(
            painterResource(id = secondIcon),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 2.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(id = firstIcon),
                contentDescription = null,
                modifier = Modifier.size(32.sdp)
            )
            HorizontalSpacer(2.sdp)
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    firstText,
                    modifier = Modifier.basicMarquee(iterations = 1),
                    color = ColorPalette.Secondary,
                    fontSize = 11.ssp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                Text(
                    secondText,
                    modifier = Modifier.basicMarquee(iterations = 1),
                    color = ColorPalette.Secondary,
                    fontSize = 9.ssp,
                    fontWeight = FontWeight.Light,
                    maxLines = 1
                )
            }
        }
    }
}
