/*
 * Lays out the settings page as one vertically scrolling column. From top to bottom it holds a top
 * bar that closes the hosting activity, an optional beta-feature banner, the FPS, theme and
 * language sections, and three rounded cards of SettingsItem rows whose clicks call helpers with
 * the current context. Two view models come from Koin: UIStateControlsViewModel feeds the FPS
 * section, and SettingsViewModel handles one row's click and holds the flags that add extra
 * composables at the very end. The preference and config checks run during composition, so they
 * are evaluated again whenever their scope recomposes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import components.SettingsItem
import config.AppConfig
import dimens.scaledDp
import dimens.scaledSp
import org.koin.androidx.compose.koinViewModel
import preferences.FeaturePreferences
import theme.BannerTextColor
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors

@Composable
fun SettingsScreen() {
    val context = LocalContext.current
    // Both view models are fetched through Koin rather than created here, so repeated
    // recompositions get the same instances instead of new ones.
    val viewModel: SettingsViewModel = koinViewModel()
    val uiStateControlsViewModel: UIStateControlsViewModel = koinViewModel()

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The safe cast makes the back action do nothing when the composition's context is not an
        // Activity. It never throws.
        SettingsTopBar(
            onClick = {
                (context as? Activity)?.finish()
            })
        // The banner is shown unless the feature preference marks it hidden. The check is a plain
        // call made during composition, not an observed state.
        if (!FeaturePreferences.getInstance(context).isBannerHidden()) {
            // The whole banner area, image and text together, forms a single click target that
            // opens the beta feature.
            Box(
                Modifier
                    .fillMaxWidth()
                    .debouncedClickable(
                        onClick = {
                            openBetaFeature(context)
                        }
                    )
            ) {
                Image(
                    painter = painterResource(2131231532),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = scaledDp(8), vertical = scaledDp(8)),
                    contentScale = ContentScale.FillWidth,
                )
                // The row is placed inside the same box as the background image and aligned to its
                // start, so the icon and message are drawn on top of the picture.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.CenterStart)
                        .padding(horizontal = scaledDp(12)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HorizontalSpacer(scaledDp(8))
                    // The description is null because the message text beside the icon already
                    // conveys the banner's meaning.
                    Image(
                        painter = painterResource(R.drawable.ic_new_feature),
                        contentDescription = null,
                        modifier = Modifier.size(scaledDp(18)),
                        alignment = Alignment.CenterStart,
                    )
                    HorizontalSpacer(scaledDp(8))
                    // weight(1f) gives the message all the width left after the spacers and icon.
                    // Long translations therefore wrap within the banner instead of pushing past
                    // its edge.
                    Text(
                        text = stringResource(
                            R.string.beta_new_feature_message
                        ),
                        modifier = Modifier.weight(1f),
                        color = BannerTextColor,
                        fontSize = scaledSp(12),
                        fontWeight = FontWeight.ExtraBold,
                    )
                }
            }
        }
// fps settings
        FpsSettings(uiStateControlsViewModel, context)
//        Theme settings
        ThemeSelector()

        LanguageSettingsScreen.Content()

        // Every card follows the same pattern. The outer box adds 8dp of spacing around the card.
        // In the inner column, the 2dp horizontal padding comes before the background in the
        // modifier chain, so the rounded background is inset by that amount too.
        Box(
            Modifier
                .wrapContentHeight()
                .padding(horizontal = scaledDp(8), vertical = scaledDp(8))
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = scaledDp(2))
                    .background(appColors().cardBackground, RoundedCornerShape(scaledDp(10)))
            ) {
                SettingsItem(
                    drawableId = R.drawable.ic_rate_us,
                    titleText = stringResource(R.string.rate_us),
                    onClick = { rateApp(context) },
                )
                SettingsItem(
                    drawableId = R.drawable.ic_help_feedback,
                    titleText = stringResource(R.string.help_feedback),
                    onClick = { sendFeedback(context) },
                )
                SettingsItem(
                    drawableId = R.drawable.id_share,
                    titleText = stringResource(R.string.share),
                    onClick = { shareApp(context) },
                )
            }
        }

        // In this card the privacy row is the only conditional row. Every other row here is always
        // shown.
        Box(
            Modifier
                .wrapContentHeight()
                .padding(horizontal = scaledDp(8), vertical = scaledDp(8))
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = scaledDp(2))
                    .background(appColors().cardBackground, RoundedCornerShape(scaledDp(10)))
            ) {
                // Shown only when enabled in the app config
                if (AppConfig.showPrivacyOptions) {
                    SettingsItem(
                        drawableId = R.drawable.ic_ads,
                        titleText = stringResource(R.string.privacy_policy),
                        onClick = { SettingsClickHandler(context, 0).invoke() },
                    )
                }

                SettingsItem(
                    drawableId = R.drawable.ic_privacy,
                    titleText = stringResource(R.string.gdpr_dialog),
                    onClick = { openGdprDialog(context) },
                )

                SettingsItem(
                    drawableId = R.drawable.ic_getdata,
                    titleText = stringResource(R.string.gdpr_dialog_get_data),
                    onClick = { requestGdprData(context) },
                )

                SettingsItem(
                    drawableId = R.drawable.ic_about_app,
                    titleText = stringResource(
                        2131952414
                    ),
                    onClick = { openAboutApp(context) },
                )


                SettingsItem(
                    drawableId = R.drawable.ic_terms_condition,
                    titleText = stringResource(R.string.terms_condition),
                    onClick = { openTermsAndConditions(context) },
                )
                SettingsItem(
                    drawableId = R.drawable.ic_community,
                    titleText = stringResource(R.string.join_community),
                    onClick = { joinCommunity(context) },
                )

                SettingsItem(
                    drawableId = R.drawable.ic_copyright,
                    titleText = stringResource(R.string.copyright_warning_txt),
                    onClick = { openCopyrightWarning(context) },
                )
            }
        }

        // This card has two cache-related entries: the self-contained ClearCacheItem composable,
        // and a plain row that calls clearCache directly with the context.
        Box(
            Modifier
                .wrapContentHeight()
                .padding(horizontal = scaledDp(8), vertical = scaledDp(8))
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = scaledDp(2))
                    .background(appColors().cardBackground, RoundedCornerShape(scaledDp(10)))
            ) {
                SettingsItem(
                    drawableId = R.drawable.ic_guide,
                    titleText = stringResource(R.string.help_guide),
                    onClick = { viewModel.toggleSound() },
                )
//----------------------------------------------------cache--------------------------------------
                ClearCacheItem()

                SettingsItem(
                    drawableId = R.drawable.ic_clear_cache,
                    titleText = stringResource(
                        R.string.clear_cache
                    ),
                    onClick = { clearCache(context) },
                )
                SettingsItem(
                    drawableId = R.drawable.ic_delete_data,
                    titleText = stringResource(R.string.delete_your_data),
                    onClick = { deleteUserData(context) },
                )
            }
        }


        // Each of the following view-model values is read during composition. When one is true,
        // its composable is emitted after the last card, inside the same scrolling column, so it
        // takes part in the column's layout and scrolling.
        if (viewModel.isNotificationsOn.value) {
            OpenHelpSheet()
        }

        if (viewModel.isSoundOn.value) {
            showHelpBottomSheet()
        }

        if (viewModel.isAutoSaveOn.value) {
            SettingsCloseButton.Content()
        }

        if (viewModel.isWatermarkOn.value) {
            WatermarkDialog()
        }

        if (viewModel.isHapticsOn.value) {
            FeedbackScreen.Content()
        }
    }

}
