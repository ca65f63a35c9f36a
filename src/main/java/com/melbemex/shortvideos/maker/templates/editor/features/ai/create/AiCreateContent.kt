/*
 * Builds the AI create screen in Compose from state owned by the caller: a dashed upload box
 * (skipped for AI_TEXT_VIDEO and AI_TEXT_IMAGE), a generate button and an optional banner. It
 * keeps no state of its own except a flag that hides the banner. It reads selectedImage, loading
 * and dismissed, and writes selectedImage and pickerOpen, so the owner of those MutableState
 * objects reacts to clicks here. The other states and creditCost pass straight into
 * GenerateAiClickAction, which runs on each generate click.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import ads.rewarded.RewardedAdManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.media.MediaItem
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import app.util.findActivity
import coil.compose.rememberAsyncImagePainter
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAd
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.getBannerId
import config.AppConfig
import dimens.sdp
import dimens.ssp
import modifiers.noRippleClickable

/**
 * Draws the AI create screen as one column with three parts: an image upload box (not for
 * text-only modes), the generate button, and an optional banner.
 */
class AiCreateContent(
    private val mediaType: String,
    private val context: Context,
    private val selectedImage: MutableState<MediaItem?>,
    private val pickerOpen: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val creditCost: Int,
    private val promptState: MutableState<TextFieldValue>,
    private val imageGenerating: MutableState<Boolean>,
    private val videoGenerating: MutableState<Boolean>,
    private val coinsDialogVisible: MutableState<Boolean>,
    private val loadingVisible: MutableState<Boolean>,
    private val dismissed: State<Boolean>,
) {
    /**
     * Must be called from composition, as instance(); each recomposition re-reads the passed
     * states, so a change to selectedImage, loading or dismissed redraws the matching part.
     */
    @Composable
    operator fun invoke() {
        // A bare Modifier kept as the base for every chain below; each chain builds a new
        // modifier, so reusing it never leaks padding or size between children.
        val modifier = Modifier
        Column(modifier.fillMaxWidth()) {
            val isTextToVideo = mediaType == "AI_TEXT_VIDEO"
            val topStart = Alignment.TopStart

            // Media-based generation needs an input image; text-only modes skip the upload box
            if (!isTextToVideo && mediaType != "AI_TEXT_IMAGE") {
                // Color and radius are read here during composition, because the drawBehind lambda
                // runs later in the draw phase and only captures them.
                val dashColor = AppTheme.colors().outline
                // Same 12.sdp as the background shape, so the dashed outline lines up with the
                // filled corners.
                val corner = 12.sdp
                val boxModifier = modifier.fillMaxWidth()
                    .padding(horizontal = 12.sdp, vertical = 6.sdp)
                    .height(100.sdp)
                    .background(AppTheme.colors().uploadBackground, RoundedCornerShape(12.sdp))
                    .drawBehind {
                        // Draws a 2px stroke dashed 12px on and 6px off; it sits behind the box
                        // content, so a selected image covers it.
                        drawRoundRect(
                            dashColor,
                            cornerRadius = CornerRadius(corner.toPx()),
                            style = Stroke(2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(12f, 6f)))
                        )
                    }
                // With an image the box shows it plus two corner buttons; without one the whole
                // box becomes a prompt that opens the picker.
                Box(boxModifier) {
                    val image = selectedImage.value
                    if (image != null) {
                        // Crop fills the full 100.sdp-high box, trimming whichever side of the
                        // image overflows.
                        Image(
                            rememberAsyncImagePainter(image.uri),
                            "Selected Image",
                            Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // Clearing selectedImage makes the next recomposition show the empty-state
                        // prompt instead.
                        Image(
                            painterResource(2131231292),
                            "Delete",
                            modifier.align(topStart).padding(2.sdp).size(24.sdp)
                                .noRippleClickable { selectedImage.value = null }
                        )
                        // Only raises pickerOpen; whoever owns that state must show the picker and
                        // reset the flag.
                        Image(
                            painterResource(2131231301),
                            "Replace",
                            modifier.align(Alignment.TopEnd).padding(2.sdp).size(22.sdp)
                                .noRippleClickable { pickerOpen.value = true }
                        )
                    } else {
                        // The click target covers the whole box, not just the icon and label.
                        Column(
                            Modifier.fillMaxSize().noRippleClickable { pickerOpen.value = true },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val contentColor = AppTheme.colors().uploadContent
                            Image(
                                painterResource(2131231284),
                                "Add Media",
                                modifier.size(32.sdp),
                                colorFilter = ColorFilter.tint(contentColor)
                            )
                            Spacer(modifier.height(4.sdp))
                            Text(
                                stringResource(2131951673),
                                color = contentColor,
                                fontSize = 12.ssp,
                                fontFamily = TextStyles.RegularFont
                            )
                        }
                    }
                }
            }

            // Generate button area; all click logic lives in GenerateAiClickAction, not in the
            // button.
            Box(modifier.padding(horizontal = 6.sdp, vertical = 6.sdp), contentAlignment = topStart) {
                val isLoading = loading.value
                // The shown price comes from AppConfig.generateCoinPrice, while the coin check on
                // click uses creditCost.
                val price = AppConfig.generateCoinPrice.toString()
                // Generation is unlocked by a loaded rewarded ad in mode 1, or always in mode 2
                val unlocked = (AppConfig.premiumMode == 1 && RewardedAdManager.rewardedAd != null) ||
                    AppConfig.premiumMode == 2
                // The action is rebuilt only when mediaType, context or creditCost change; it
                // reads promptState at click time, so prompt edits need no rebuild.
                val onGenerate = remember(mediaType, context, creditCost) {
                    GenerateAiClickAction(
                        promptState,
                        mediaType,
                        context,
                        imageGenerating,
                        videoGenerating,
                        creditCost,
                        coinsDialogVisible,
                        loadingVisible
                    )
                }
                GenerateCoinsButton(isLoading, price, unlocked, onGenerate)
            }

            // Set only by the banner's callback; once true the banner stays gone while this
            // composition lives.
            var bannerHidden by remember { mutableStateOf(false) }

            if (!bannerHidden && !dismissed.value) {
                // When no ad unit resolves (banners off, or a premium user), the banner is skipped.
                val adUnit = context.getBannerId()
                if (adUnit != null) {
                    // A fixed 56.sdp slot with a 2.sdp inset on the banner background color.
                    val bannerModifier = modifier.fillMaxWidth().height(56.sdp).wrapContentHeight()
                        .padding(horizontal = 2.sdp, vertical = 2.sdp)
                        .background(AppTheme.colors().bannerBackground, RectangleShape)
                    Box(bannerModifier, contentAlignment = topStart) {
                        // The !! throws if this context is not tied to an activity, which the
                        // banner needs.
                        val activity = context.findActivity()!!
                        // The trailing lambda hides the whole banner slot when the banner calls
                        // it, for example so an empty slot is not left behind.
                        BannerAd(
                            Modifier.fillMaxSize(),
                            0,
                            R.layout.banner_generate,
                            "ai_create",
                            adUnit,
                            activity,
                            null
                        ) { bannerHidden = true }
                    }
                }
            }
        }
    }
}
