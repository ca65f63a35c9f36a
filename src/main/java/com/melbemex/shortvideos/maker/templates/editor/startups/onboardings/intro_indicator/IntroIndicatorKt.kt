/*
 * Builds a paged onboarding flow in Compose. IntroScreen owns one PagerState over
 * onboardingScreens and shares it with a HorizontalPager, which renders each entry through
 * IntroPage, and with IntroControls, which shows PageDots and a forward button. Arrow keys, the
 * system back button and the controls' finish callback all go through IntroScreen's navigate
 * lambda. navigate blocks overlapping animations with isNavigating and calls onFinish when asked
 * to go forward from the last page. A skip row at the top appears from the second page on and
 * calls onFinish directly.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable as throttledClickable
import dimens.scaledDp
import dimens.scaledSp
import app.ui.fonts.appFontFamily
import kotlinx.coroutines.launch
import app.inapp.models.ScreenContent
import onboarding.onboardingScreens
import app.ui.theme.LocalAppTheme as LocalAppColors

/**
 * Lays out one onboarding entry with a cropped image anchored to the top of a height-wrapping box
 * and the title and description column anchored to its bottom. The title string is also used as
 * the image's content description.
 */
@Composable
fun IntroPage(item: ScreenContent.Content2) {
    val colors = LocalAppColors.current
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = scaledDp(1))
        ) {
            // The box wraps to its tallest child, so when the text column is shorter than the
            // 380-tall image, it is drawn over the image's lower part.
            Image(
                painter = painterResource(item.drawableRes),
                contentDescription = stringResource(item.titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(380))
                    .padding(horizontal = scaledDp(8), vertical = scaledDp(6))
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )

            // The two padding calls add up, so the text sits 8 + 12 = 20 scaled dp below the
            // column's top edge and 12 above its bottom.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = scaledDp(8))
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(16), vertical = scaledDp(12)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(item.titleRes),
                    color = colors.primary,
                    fontSize = scaledSp(22),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily(FontWeight.Black),
                    textAlign = TextAlign.Center,
                    lineHeight = scaledSp(22)
                )
                Text(
                    text = stringResource(item.descriptionRes),
                    color = colors.secondary,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily(FontWeight.SemiBold),
                    textAlign = TextAlign.Center,
                    lineHeight = scaledSp(14)
                )
            }
        }
    }
}

/**
 * Draws the bottom bar, with page dots at the start and a bordered text button at the end. The
 * dots count and highlight only the Content2 entries. The button's last-page test compares
 * pagerState.currentPage with the full pagerItems list.
 */
@Composable
fun IntroControls(
    pagerItems: List<ScreenContent>,
    pagerState: PagerState,
    currentItem: ScreenContent.Content2,
    onFinish: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val items = pagerItems.filterIsInstance<ScreenContent.Content2>()
    // indexOf gives the first equal entry, or -1 when currentItem is not in the list; with -1
    // PageDots highlights no dot.
    val currentIndex = items.indexOf(currentItem)
    val shape = RoundedCornerShape(scaledDp(28))
    val colors = LocalAppColors.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(12), vertical = scaledDp(12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PageDots(items.size, currentIndex)

        // The border is applied before the click handler and the fixed height after it. The click
        // passes 200L to throttledClickable.
        Box(
            modifier = Modifier
                .padding(vertical = scaledDp(4))
                .border(scaledDp(1), colors.primary, shape)
                .throttledClickable(200L) {
                    // Last page finishes the onboarding, otherwise move one page forward
                    if (pagerState.currentPage == pagerItems.lastIndex) {
                        onFinish()
                    } else {
                        // The scroll runs in this composable's remembered scope, so it is
                        // cancelled if IntroControls leaves composition. It does not pass through
                        // IntroScreen's isNavigating guard.
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }
                }
                .height(scaledDp(24)),
            contentAlignment = Alignment.Center
        ) {
            // Reading currentPage during composition recomposes the label when the page changes,
            // so the text and its weight switch together on the last page.
            val isLast = pagerState.currentPage == pagerItems.lastIndex
            Text(
                text = if (isLast) stringResource(2131952247) else stringResource(2131952852),
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = scaledDp(12))
                    .align(Alignment.Center),
                color = colors.primary,
                fontSize = scaledSp(12),
                fontWeight = if (isLast) FontWeight.Bold else FontWeight.SemiBold
            )
        }
    }
}

/**
 * Draws one marker per page: the current index gets a 16×5 rounded pill, and every other index
 * gets an 8.dp circle. For example, totalPages = 3 and currentIndex = 1 gives circle, pill,
 * circle. An index outside 0 until totalPages gives only circles.
 */
@Composable
fun PageDots(totalPages: Int, currentIndex: Int) {
    val colors = LocalAppColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(scaledDp(6)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 0 until totalPages) {
            val color = if (index == currentIndex) colors.primary else colors.secondary
            if (index == currentIndex) {
                Box(
                    modifier = Modifier
                        .size(scaledDp(16), scaledDp(5))
                        .background(color, RoundedCornerShape(scaledDp(5)))
                )
            } else {
                // The clip to CircleShape is what makes these markers round, because the
                // background itself is drawn as a rectangle.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(color, RectangleShape)
                )
            }
        }
    }
}


/**
 * Hosts the whole onboarding and keeps per-page state: the time the page was reached, whether the
 * user has dragged or scrolled on it, and whether the lifecycle is started or resumed.
 */
@Composable
fun IntroScreen(
    onFinish: () -> Unit,
) {
    val screens = onboardingScreens
    // The page count is read through a lambda, so the pager follows the size of screens.
    val pagerState = rememberPagerState(pageCount = { screens.size })
    val colors = LocalAppColors.current
    var isResumed by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Seeding with the initial page makes the collector below ignore its first emission, so the
    // timer and flag are reset only on a real page change.
    var previousPage by remember { mutableStateOf(pagerState.currentPage) }
    val interactionSource = remember { MutableInteractionSource() }
    // True while the user is dragging the pager with a finger.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    var userInteracted by remember { mutableStateOf(false) }
    val userScrollEnabled by remember { mutableStateOf(true) }
    var startTime by remember { mutableStateOf(System.currentTimeMillis()) }

    LaunchedEffect(isDragged) {
        if (isDragged) userInteracted = true
    }

    LaunchedEffect(pagerState.isScrollInProgress) {
        if (pagerState.isScrollInProgress) userInteracted = true
    }

    // snapshotFlow emits each time currentPage changes. Every new page restarts startTime and
    // clears userInteracted.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page != previousPage) {
                previousPage = page
                startTime = System.currentTimeMillis()
                userInteracted = false
            }
        }
    }

    // START and RESUME mark the screen resumed, while PAUSE and STOP clear it. The observer is
    // removed on dispose and registered again if the lifecycle owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> isResumed = true
                Lifecycle.Event.ON_RESUME -> isResumed = true
                Lifecycle.Event.ON_PAUSE -> isResumed = false
                Lifecycle.Event.ON_STOP -> isResumed = false
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    var isNavigating by remember { mutableStateOf(false) }
    val layoutDirection = LocalLayoutDirection.current

    // Moves one page forward or back; moving forward from the last page finishes the onboarding
    val navigate: (Boolean) -> Unit = { forward ->
        if (!isNavigating) {
            val current = pagerState.currentPage
            // With 4 screens, lastIndex is 3, so going forward on page 3 calls onFinish instead of
            // scrolling.
            if (forward && current >= screens.lastIndex) {
                onFinish()
            } else {
                val target = if (forward) current + 1 else current - 1
                // Going back from page 0 gives target -1 and does nothing.
                if (target >= 0) {
                    // The flag is set before the coroutine starts, so a second key or back press
                    // during the animation is ignored.
                    isNavigating = true
                    scope.launch {
                        try {
                            pagerState.animateScrollToPage(target)
                            startTime = System.currentTimeMillis()
                        } finally {
                            // The reset sits in finally so that a cancelled animation, for example
                            // one interrupted by a swipe, does not leave navigation blocked.
                            isNavigating = false
                        }
                    }
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // In right-to-left layouts the arrows are swapped: Right goes back and Left goes
                // forward. Only key-down events are handled, and a handled arrow returns true to
                // consume the event.
                val isRtl = layoutDirection == LayoutDirection.Rtl
                when (event.key) {
                    Key.DirectionRight -> {
                        navigate(!isRtl)
                        true
                    }
                    Key.DirectionLeft -> {
                        navigate(isRtl)
                        true
                    }
                    else -> false
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        var skipModifier = Modifier
            .padding(top = scaledDp(24), end = scaledDp(8))
            .wrapContentWidth()
            .height(scaledDp(32))
            .align(Alignment.End)
        // On page 0 the row keeps its 32-tall slot but has no click handler and no content, so the
        // pager below does not jump when the skip row appears.
        if (pagerState.currentPage != 0) {
            skipModifier = skipModifier.throttledClickable { onFinish() }
        }

        Row(
            modifier = skipModifier,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (pagerState.currentPage != 0) {
                Text(
                    text = stringResource(2131953109),
                    modifier = Modifier
                        .wrapContentWidth()
                        .alignByBaseline(),
                    color = colors.primary,
                    fontSize = scaledSp(13),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                )
                Image(
                    painter = painterResource(2131231348),
                    contentDescription = "Skip",
                    modifier = Modifier
                        .size(scaledDp(18))
                        .padding(scaledDp(2)),
                    colorFilter = ColorFilter.tint(colors.primary)
                )
            }
        }

        // weight(1f) gives the pager all the height left over by the skip row and the controls.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .indication(interactionSource, null)
                .weight(1f),
            userScrollEnabled = userScrollEnabled
        ) { page ->
            IntroPage(screens[page])
        }

        // Passed to IntroControls so that it can locate the current dot.
        val currentPage = screens[pagerState.currentPage]

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(height = scaledDp(6))

            // The controls' finish callback goes through navigate(true), so it is guarded by
            // isNavigating and, on the last page, ends in IntroScreen's onFinish.
            IntroControls(
                pagerItems = screens, pagerState = pagerState, currentItem = currentPage,
                onFinish = { navigate(true) },
            )

            VerticalSpacer(height = scaledDp(15))
        }
    }

    // Back always moves one page back. On page 0 the press is still consumed here and does
    // nothing.
    BackHandler {
        navigate(false)
    }
}
