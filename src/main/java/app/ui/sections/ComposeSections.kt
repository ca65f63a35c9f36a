/*
 * Builds the Compose pieces of a paywall screen: small icon and divider glyphs, titled and rated
 * rows, and a full-screen selection dialog. SelectionDialog reads remote colors and the shared
 * PaywallProducts list, shows an optional top option and pins a continue bar to the bottom. The
 * purchase-dialog flag in a Koin-provided view model is shared state. The top option's close
 * handler clears it, it decides whether PaywallTitle appears, and it picks which toast the
 * continue check shows. TitledCard composes ColorIcon and Divider, while RatingRow stands alone.
 */
package app.ui.sections

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.compose.koinViewModel
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable as clickableWithDebounce
import app.components.PaywallTitle
import app.util.OnboardingIntentHelper
import app.util.UiUtils
import android.content.Context
import app.paywall2.InAppTopGeneral as showTopGeneralPaywall
import app.remotes.Remotes
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import dimens.scaledDp
import dimens.scaledSp

/**
 * Draws a tinted drawable over a smaller white rounded square. Box stacks children in order, so
 * the 16dp image sits on top of the 12dp backdrop and its tinted edges reach past it.
 */
@Composable
@JvmName("ColorIcon")
fun ColorIcon(color: ComposeColor) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        //-> rounded backdrop behind the tinted icon
        Box(
            Modifier
                .size(12.scaledDp())
                .background(ColorPalette.White, RoundedCornerShape(3.scaledDp()))
        )
        // ColorFilter.tint recolors the whole drawable with the given color, so one drawable
        // serves every color.
        Image(
            painter = painterResource(R.drawable.f_gradient_preset_is),
            contentDescription = "",
            modifier = Modifier.size(16.scaledDp()),
            colorFilter = ColorFilter.tint(color),
        )
    }
}

/**
 * A short muted bar. The 1dp corner radius is half its 2dp height, so both ends come out fully
 * rounded.
 */
@Composable
fun Divider() {
    Box(
        Modifier
            .width(10.scaledDp())
            .height(2.scaledDp())
            .background(
                AppTheme.colors().secondaryText.copy(alpha = 0.6f),
                RoundedCornerShape(1.scaledDp())
            )
    )
}

/**
 * Full-screen paywall with the first product's price, an optional top option and a continue bar.
 * Cancel and continue are reported through the callbacks.
 */
@Composable
fun SelectionDialog(
    paywallMainConfig: PaywallMainConfig?,
    isUserReuse: Boolean,
    selectedValue: Int,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (isLabsItem: Boolean, selectedPro: Int) -> Unit
) {
    // The composition's Context, handed to onContinue so it can show its toasts.
    val launch = LocalContext.current

    //-> model
    val othersUIStateControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()

    // Starts at 0 and is the value the continue click passes as selectedPro.
    val selectedOption = remember { mutableIntStateOf(0) }

    //-> primary color
    var primaryC: ComposeColor = ComposeColor(0xFFF4553C)
    // Color.parseColor throws on a missing or malformed remote string. The empty catch keeps the
    // fallback color, so the screen still renders.
    try {
        primaryC = ComposeColor(Color.parseColor(Remotes.primaryColor))
    } catch (e: java.lang.Exception) {
    }

    //-> secondary color
    var secondaryColor = ComposeColor(0xFFF4553C)
    try {
        secondaryColor = ComposeColor(Color.parseColor(Remotes.secondaryColor))
    } catch (e: java.lang.Exception) {
    }

    //-> get the products
    val list = PaywallProducts.products

    //-> get the first one
    val firstOne = list.firstOrNull()
    // With an empty product list the price text becomes an empty string instead of failing.
    val currentPrice: String = firstOne?.amount ?: ""

    // Later children of a Box draw over earlier ones. The bottom bar therefore covers the list
    // where they overlap, and the top option is drawn first, beneath the content column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors().background)
    ) {

        //-> top option
        if (selectedValue != 0) {
            // A selectedValue of 0 hides this option. A positive value takes delay and suffix from
            // OnboardingIntentHelper, and a negative one falls back to the config, then to
            // defaults. For example, selectedValue -1 with a null config gives cancel-text flag
            // false, delay 100L and suffix "r".
            showTopGeneralPaywall(
                paywallMainConfig?.isCancelText ?: false,
                if (selectedValue > 0) OnboardingIntentHelper.getDelayMillis(selectedValue) else paywallMainConfig?.cancelDelayTime ?: 100L,
                if (selectedValue > 0) OnboardingIntentHelper.getSideSuffix(selectedValue) else paywallMainConfig?.cancelText ?: "r"
            )
            { _: String ->
                // The close control reports no flag of its own; as on the dark trial paywall, a
                // close passes false.
                val isUserReuse1 = false
                // The view-model flag is set to false before onCancel runs, so anything the
                // callback triggers already sees the dialog as hidden.
                othersUIStateControlsViewModel.setPurchaseDialogVisible(isUserReuse1)
                onCancel(isUserReuse1)
            }
        }

        Column {
            //-> spacer
            VerticalSpacer(20.scaledDp())

            //-> shown only while the purchase dialog is hidden
            if (!othersUIStateControlsViewModel.isPurchaseDialogVisible.value) {
                // A close from the top option sets the flag to false, which brings this title
                // back.
                PaywallTitle()
            }

            // Fills the whole box under the title, so its lower part lies beneath the bottom bar
            // drawn later.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 14.scaledDp()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A single item showing the price text in the secondary color on a primary-color
                // band.
                item {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(primaryC)
                    ) {
                        Text(text = currentPrice, color = secondaryColor)
                    }
                }
            }
        }

        //-> bottom bar with the continue button
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(AppTheme.colors().background)
                .padding(horizontal = 16.scaledDp(), vertical = 4.scaledDp()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The secondary color also fills the continue button, so the price text and the button
            // share one remote color.
            Box(
                modifier = Modifier
                    .background(secondaryColor, RoundedCornerShape(12.scaledDp()))
                    .fillMaxWidth()
                    .clickableWithDebounce(200L) {
                        // onContinue only shows a toast and blocks nothing. onSelectionOrContinue
                        // therefore runs on every handled click, with false and the current
                        // selectedOption.
                        othersUIStateControlsViewModel.onContinue(launch, paywallMainConfig)
                        onSelectionOrContinue(false, selectedOption.intValue)
                    }
                    .height(44.scaledDp()),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.good_to_see_you_again),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 20.scaledDp(), vertical = 4.scaledDp()),
                    color = ColorPalette.White,
                    fontSize = 14.scaledSp(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }

            //-> spacer
            VerticalSpacer(6.scaledDp())

            //-> check if the list is empty or not
            if (list.isNotEmpty()) {
                // list[0] is read only inside the non-empty check, so an empty list skips the
                // description instead of throwing. maxLines caps long descriptions at three lines.
                Text(
                    text = list[0].getDescriptionText(),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors().secondaryText,
                    fontSize = 8.scaledSp(),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )
            }

            //-> spacer
            VerticalSpacer(22.scaledDp())
        }
    }
}

/**
 * A card with a title, a fixed row of stars and a subtitle, both texts given as string resource
 * ids.
 */
@Composable
fun RatingRow(titleResId: Int, subtitleResId: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors().cardBackground, RoundedCornerShape(8.scaledDp()))
            .padding(horizontal = 10.scaledDp(), vertical = 8.scaledDp())
    ) {

        //-> title and rating row
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all width left after the stars, pushing the stars to the
            // row's end.
            Text(
                text = stringResource(titleResId),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors().primaryText,
                fontSize = 10.scaledSp(),
                fontWeight = FontWeight.SemiBold
            )

            // The loop index is not used, so five identical star images are drawn whatever the
            // texts say.
            Row(verticalAlignment = Alignment.Top) {
                (0 until 5).forEach { idx ->
                    Image(
                        painter = painterResource(R.drawable.ic_explore_prebuilt_avatar_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 1.scaledDp())
                            .size(11.scaledDp())
                    )
                }
            }
        }

        //-> spacer
        VerticalSpacer(4.scaledDp())

        Text(
            text = stringResource(subtitleResId),
            color = AppTheme.colors().secondaryText,
            fontSize = 9.scaledSp(),
            fontWeight = FontWeight.Normal,
            lineHeight = 11.scaledSp()
        )
    }
}


/**
 * A titled row with two fixed 28dp columns at its end. The first shows ColorIcon when isGIF is
 * true and a Divider otherwise, and the second always shows ColorIcon with the same color.
 */
@Composable
@JvmName("TitledCard")
fun TitledCard(titleResId: Int, isGIF: Boolean, userBgColorId: ComposeColor) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.scaledDp(),
                vertical = 5.scaledDp()
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(titleResId),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors().primaryText,
            fontSize = 10.scaledSp(),
            fontWeight = FontWeight.Medium
        )

        // Fixed widths keep both columns aligned across stacked rows, whatever the title length.
        Box(
            modifier = Modifier.width(28.scaledDp()),
            contentAlignment = Alignment.Center
        ) {
            if (isGIF) {
                ColorIcon(userBgColorId)
            } else {
                Divider()
            }
        }

        Spacer(modifier = Modifier.width(6.scaledDp()))

        Box(
            modifier = Modifier.width(28.scaledDp()),
            contentAlignment = Alignment.Center
        ) {
            ColorIcon(userBgColorId)
        }
    }
}

/**
 * The continue button's check before the plan callback: without the purchase dialog's sign-in the
 * user is told the login failed; without a loaded config, that the config failed.
 */
private fun OthersUIStateControlsViewModel.onContinue(context: Context, config: PaywallMainConfig?) {
    // The checks run in order, so a hidden purchase dialog wins over a missing config and at most
    // one toast shows. With the dialog visible and a config present, nothing happens.
    if (!isPurchaseDialogVisible.value) {
        UiUtils.showToastById(context, R.string.auth_failed_to_login)
    } else if (config == null) {
        UiUtils.showToastById(context, R.string.comet_config_failed)
    }
}
