package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import D0.e0_2
import E.v0_2
import ads.AdUnits
import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.State
import billing.BillingState
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAd
import config.AppConfig
import dimens.ScaledSize
import app.material.g5_2
import images.ImageLoading
import media.MediaItem
import theme.AppColors
import theme.AppFonts
import ui.ClickModifiers
import ui.LayoutHelpers
import util.ActivityFinder

/**
 * Draws the AI create screen as one column with three parts: an image upload box (not for
 * text-only modes), the generate button, and an optional banner. Every node opened here is closed
 * by a matching endNode, and every group by a matching endReplaceGroup.
 */
class AiCreateContent(
    private val mediaType: String,
    private val context: Context,
    private val selectedImage: MutableState<MediaItem?>,
    private val pickerOpen: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val creditCost: Int,
    private val promptState: MutableState<k1.H_2>,
    private val imageGenerating: MutableState<Boolean>,
    private val videoGenerating: MutableState<Boolean>,
    private val coinsDialogVisible: MutableState<Boolean>,
    private val loadingVisible: MutableState<Boolean>,
    private val dismissed: State<Boolean>,
) : Function3<B.r_2, Composer, Int, Unit> {
    override fun invoke(
        scope: B.r_2,
        composer: Composer,
        changed: Int,
    ) {
        val modifier = Modifier.a_2.b
        val columnModifier = c1_2.e(modifier, 1.0f)
        val columnMeasurePolicy = androidx.compose.foundation.layout.v_2.a(
            androidx.compose.foundation.layout.c_2.c,
            w0.d_2.a_2.m,
            composer,
            0
        )
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = w0.i_2.c(composer, columnModifier)
        val nodeConstructor = U0.g_2.a_2.b_4
        if (composer.applier == null) {
            androidx.compose.runtime.i_2.b()
        }
        // Every layout node here follows the same steps. It starts a reusable node, creates it on
        // first insertion or reuses it on recomposition, then passes in its properties. The outer
        // column stays open until the final endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = U0.g_2.a_2.g_4
        Q1_2.c(composer, columnMeasurePolicy, setMeasurePolicy)
        val setLocals = U0.g_2.a_2.f_4
        Q1_2.c(composer, columnLocals, setLocals)
        val setKeyHash = U0.g_2.a_2.j
        Q1_2.a(composer, columnKeyHash, setKeyHash)
        val reconcile = U0.g_2.a_2.k
        Q1_2.b(composer, reconcile)
        val setModifier = U0.g_2.a_2.d_4
        Q1_2.c(composer, columnMaterialized, setModifier)

        val isTextToVideo = mediaType == "AI_TEXT_VIDEO"
        val topStart = w0.d_2.a_2.a
        val empty = Composer.Empty

        // Media-based generation needs an input image; text-only modes skip the upload box
        if (!isTextToVideo && mediaType != "AI_TEXT_IMAGE") {
            // The group opened here, or the one in the else branch, is closed by the shared
            // endReplaceGroup after the branch. So each branch must open exactly one group.
            composer.startReplaceGroup(-473281235)
            val boxModifier = DashedBorder.dashedBorder(
                E.p_2.b(
                    c1_2.g(
                        I0_2.g(
                            c1_2.e(modifier, 1.0f),
                            ScaledSize.dp(12, composer, 6),
                            ScaledSize.dp(6, composer, 6)
                        ),
                        ScaledSize.dp(100, composer, 6)
                    ),
                    AppColors.current().uploadBackground,
                    Q.f_2.b(ScaledSize.dp(12, composer, 6))
                ),
                composer,
                12,
                6
            )
            val boxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = w0.i_2.c(composer, boxModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Q1_2.c(composer, boxMeasurePolicy, setMeasurePolicy)
            Q1_2.c(composer, boxLocals, setLocals)
            Q1_2.a(composer, boxKeyHash, setKeyHash)
            Q1_2.b(composer, reconcile)
            Q1_2.c(composer, boxMaterialized, setModifier)

            // The image is read from state, so setting or clearing it recomposes this box.
            val image = selectedImage.value
            val shown: Unit?
            if (image == null) {
                // This branch opens and closes an empty group so that both image branches leave
                // the same group structure.
                composer.startReplaceGroup(1009913104)
                composer.endReplaceGroup()
                shown = null
            } else {
                composer.startReplaceGroup(1009913105)
                v0_2.a(
                    ImageLoading.rememberImagePainter(image.uri, context, null, composer, 0, 12),
                    "Selected Image",
                    c1_2.c,
                    null,
                    androidx.compose.ui.layout.j_2.a_2.a,
                    0.0f,
                    null,
                    composer,
                    25016,
                    104
                )
                val deleteIcon = Z0.b_2.a(2131231292, composer, 0)
                val iconLayer = w0.q_2.a(modifier, 1.0f)
                val boxScope = androidx.compose.foundation.layout.p_2.a
                val deleteModifier = c1_2.n(
                    I0_2.f(boxScope.i(iconLayer, topStart), ScaledSize.dp(2, composer, 6)),
                    ScaledSize.dp(24, composer, 6)
                )
                // The click lambdas are remembered without keys. They are built on first
                // composition and then reused, holding the state objects passed at that time.
                var onDelete = composer.rememberedValue()
                if (onDelete === empty) {
                    // Clearing the image makes the next composition show the add placeholder
                    // instead.
                    onDelete = { selectedImage.value = null }
                    composer.updateRememberedValue(onDelete)
                }
                @Suppress("UNCHECKED_CAST")
                v0_2.a(
                    deleteIcon,
                    "Delete",
                    ClickModifiers.noRippleClickable(deleteModifier, 0L, onDelete as () -> Unit, composer, 3072, 3),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                val replaceIcon = Z0.b_2.a(2131231301, composer, 0)
                val replaceModifier = c1_2.n(
                    I0_2.f(
                        boxScope.i(w0.q_2.a(modifier, 1.0f), w0.d_2.a_2.c),
                        ScaledSize.dp(2, composer, 6)
                    ),
                    ScaledSize.dp(22, composer, 6)
                )
                var onReplace = composer.rememberedValue()
                if (onReplace === empty) {
                    // Replace and add both open the picker; neither clears the current image
                    // first.
                    onReplace = { pickerOpen.value = true }
                    composer.updateRememberedValue(onReplace)
                }
                @Suppress("UNCHECKED_CAST")
                v0_2.a(
                    replaceIcon,
                    "Replace",
                    ClickModifiers.noRippleClickable(replaceModifier, 0L, onReplace as () -> Unit, composer, 3072, 3),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                composer.endReplaceGroup()
                shown = Unit
            }

            // The placeholder appears only when no image is selected, so the box always holds
            // either the image with its controls or the add prompt.
            if (shown == null) {
                composer.startReplaceGroup(1011954858)
                val fillSize = c1_2.c
                var onAddMedia = composer.rememberedValue()
                if (onAddMedia === empty) {
                    onAddMedia = { pickerOpen.value = true }
                    composer.updateRememberedValue(onAddMedia)
                }
                @Suppress("UNCHECKED_CAST")
                val placeholderModifier = ClickModifiers.noRippleClickable(
                    fillSize,
                    0L,
                    onAddMedia as () -> Unit,
                    composer,
                    3078,
                    3
                )
                val placeholderMeasurePolicy = androidx.compose.foundation.layout.v_2.a(
                    androidx.compose.foundation.layout.c_2.e,
                    w0.d_2.a_2.n,
                    composer,
                    54
                )
                val placeholderKeyHash = composer.compositeKeyHashCode.hashCode()
                val placeholderLocals = composer.currentCompositionLocalMap
                val placeholderMaterialized = w0.i_2.c(composer, placeholderModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Q1_2.c(composer, placeholderMeasurePolicy, setMeasurePolicy)
                Q1_2.c(composer, placeholderLocals, setLocals)
                Q1_2.a(composer, placeholderKeyHash, setKeyHash)
                Q1_2.b(composer, reconcile)
                Q1_2.c(composer, placeholderMaterialized, setModifier)
                val addIcon = Z0.b_2.a(2131231284, composer, 0)
                val addIconModifier = c1_2.n(modifier, ScaledSize.dp(32, composer, 6))
                val contentColor = AppColors.current().uploadContent
                v0_2.a(
                    addIcon,
                    "Add Media",
                    addIconModifier,
                    null,
                    null,
                    0.0f,
                    D0.s_2(contentColor, 5),
                    composer,
                    56,
                    56
                )
                e1_2.a(composer, c1_2.g(modifier, ScaledSize.dp(4, composer, 6)))
                val label = Z0.d_2.b(composer, 2131951673)
                val labelSize = ScaledSize.sp(12, composer, 6)
                val fontFamily = AppFonts.primary
                g5_2.b(
                    label, null, AppColors.current().uploadContent, labelSize, null, null, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 12582912, 0, 261994
                )
                // This closes the placeholder column; the endNode after the branch closes the
                // upload box itself.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1075799866)
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.startReplaceGroup(-496012698)
        }
        composer.endReplaceGroup()

        val buttonBoxModifier = I0_2.g(modifier, ScaledSize.dp(6, composer, 6), ScaledSize.dp(6, composer, 6))
        val buttonBoxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
        val buttonBoxKeyHash = composer.compositeKeyHashCode.hashCode()
        val buttonBoxLocals = composer.currentCompositionLocalMap
        val buttonBoxMaterialized = w0.i_2.c(composer, buttonBoxModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.i_2.b()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Q1_2.c(composer, buttonBoxMeasurePolicy, setMeasurePolicy)
        Q1_2.c(composer, buttonBoxLocals, setLocals)
        Q1_2.a(composer, buttonBoxKeyHash, setKeyHash)
        Q1_2.b(composer, reconcile)
        Q1_2.c(composer, buttonBoxMaterialized, setModifier)

        val isLoading = loading.value
        // The price is read from config as text on each composition, not taken from creditCost.
        val price = AppConfig.generateCoinPrice.toString()
        // Generation is unlocked by an active purchase in mode 1, or always in mode 2
        val unlocked = (AppConfig.premiumMode == 1 && BillingState.activePurchase != null) ||
            AppConfig.premiumMode == 2
        // Only mediaType, context and creditCost rebuild the callback. The prompt and flag states
        // keep the instances that were passed when it was built.
        val invalid = composer.changed(mediaType) or composer.changedInstance(context) or composer.changed(creditCost)
        var onGenerate = composer.rememberedValue()
        if (invalid || onGenerate === empty) {
            onGenerate = GenerateAiClickAction(
                promptState,
                mediaType,
                context,
                imageGenerating,
                videoGenerating,
                creditCost,
                coinsDialogVisible,
                loadingVisible
            )
            composer.updateRememberedValue(onGenerate)
        }
        @Suppress("UNCHECKED_CAST")
        GenerateButton.render(isLoading, price, unlocked, onGenerate as () -> Unit, composer, 0)
        // This closes the button box; the outer column remains open.
        composer.endNode()

        // This flag starts false. Once the banner reports itself hidden, it stays removed for as
        // long as this composition lives.
        var bannerHidden = composer.rememberedValue()
        if (bannerHidden === empty) {
            bannerHidden = mutableStateOf(false)
            composer.updateRememberedValue(bannerHidden)
        }
        @Suppress("UNCHECKED_CAST")
        val bannerHiddenState = bannerHidden as MutableState<Boolean>

        // The banner shows only when it has not hidden itself and the screen has not been
        // dismissed.
        if (!bannerHiddenState.value && !dismissed.value) {
            composer.startReplaceGroup(1786100989)
            // When no ad unit resolves for this key, the banner is skipped, but a group is still
            // opened so the closing endReplaceGroup stays balanced.
            val adUnit = AdUnits.resolve(context, AppConfig.aiCreateBannerKey)
            if (adUnit == null) {
                composer.startReplaceGroup(-465444188)
            } else {
                composer.startReplaceGroup(-465444187)
                val bannerModifier = E.p_2.b(
                    I0_2.g(
                        c1_2.u(LayoutHelpers.fullWidthWithHeight(56, composer, 6, modifier, 1.0f), null, 3),
                        ScaledSize.dp(2, composer, 6),
                        ScaledSize.dp(2, composer, 6)
                    ),
                    AppColors.current().bannerBackground,
                    e0_2.a
                )
                val bannerMeasurePolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
                val bannerKeyHash = composer.compositeKeyHashCode.hashCode()
                val bannerLocals = composer.currentCompositionLocalMap
                val bannerMaterialized = w0.i_2.c(composer, bannerModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Q1_2.c(composer, bannerMeasurePolicy, setMeasurePolicy)
                Q1_2.c(composer, bannerLocals, setLocals)
                Q1_2.a(composer, bannerKeyHash, setKeyHash)
                Q1_2.b(composer, reconcile)
                Q1_2.c(composer, bannerMaterialized, setModifier)
                val fillSize = c1_2.c
                // The context must resolve to an activity; otherwise this throws a
                // NullPointerException.
                val activity = ActivityFinder.find(context)!!
                var onBannerHidden = composer.rememberedValue()
                if (onBannerHidden === empty) {
                    onBannerHidden = { bannerHiddenState.value = true }
                    composer.updateRememberedValue(onBannerHidden)
                }
                @Suppress("UNCHECKED_CAST")
                BannerAd.render(
                    fillSize,
                    0,
                    R.layout.banner_generate,
                    "ai_create",
                    adUnit,
                    activity,
                    null,
                    onBannerHidden as () -> Unit,
                    composer,
                    100666422,
                    192
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-496012698)
        }
        composer.endReplaceGroup()
        // This closes the outer column opened at the start of invoke.
        composer.endNode()
    }
}
