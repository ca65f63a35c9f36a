package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.settings.OpenHelpSheet
import com.melbemex.shortvideos.maker.templates.editor.features.settings.showHelpBottomSheet
import com.melbemex.shortvideos.maker.templates.editor.features.settings.SettingsCloseButton
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import app.coins.CoinManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp as getScaledDp
import dimens.scaledSp as getScaledSp
import app.theme.ClickableTintedIcon
import app.theme.ClickableIcon
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import app.deeplink.ui.SupportChatLambda
import app.ui.theme.AppTheme
import app.dispatch.HomeCoinsClickAction

@Composable
fun StartupOptions(moveToNext: (String) -> Unit) {

    val othersVM : OthersUIStateControlsViewModel = koinViewModel()

    val settingsVM : SettingsViewModel = koinViewModel()

    val context  = LocalContext.current
    // The count is read while this composes, so the label shows that value until the next
    // recomposition.
    val cns = CoinManager.getAvailableCoins(context)

    // The height is fixed at a scaled 38, so every icon and the coins pill must fit within it.
    Column(
        Modifier
            .padding(horizontal = getScaledDp(8))
            .fillMaxWidth()
            .height(getScaledDp(38)),

    ) {


        Row(
            verticalAlignment = Alignment.CenterVertically,
            ) {
            ClickableTintedIcon(R.drawable.outline_settings_24,
                horizontalPadding = getScaledDp(2).value
            ){
                // moveToNext is passed through so the settings action can switch the dashboard
                // view.
                SettingsClickAction(moveToNext, 0).invoke()
            }

            HorizontalSpacer(getScaledDp(4))


            // Bottom navigation index 2 shows the videos title; every other index shows the quick
            // text title.
            val text = if(othersVM.bottomNavIndex.intValue == 2)
                stringResource(R.string.main_startup_videos)
            else stringResource(R.string.main_quick_text)

            Text(
                text = text,
                modifier = Modifier.padding(horizontal = getScaledDp(6)).weight(1f),
                color = AppTheme.getThemeStyle().textColor,
                fontSize = getScaledSp(16),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = getScaledSp(16)
            )
            ClickableTintedIcon(R.drawable.support_icon_new,
                getScaledDp(24).value,
                horizontalPadding = getScaledDp(2).value
            ){
               SupportChatLambda(context).invoke()
            }


            ClickableIcon(getScaledDp(28).value, getScaledDp(4).value, 0.dp.value) {
                HelpDialogAction(context,settingsVM ).invoke()
            }


            // coins counter
            Row(
                modifier = Modifier
                    .height(getScaledDp(26))
                    // waits for paywall.coins.CoinsPaywallUi: not in the build yet
                    // .background(CoinsPaywallUi.gradientBrush, RoundedCornerShape(getScaledDp(16)))
                    .debouncedClickable{
                        HomeCoinsClickAction(context, 1).invoke()
                    }
                    .padding(horizontal = getScaledDp(12)),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Image(
                    painterResource(R.drawable.shape_star_xml),
                    null,
                    Modifier.size(getScaledDp(14))
                )
                HorizontalSpacer(getScaledDp(4))
                Text(
                    text = if(cns < 10 ) "0$cns" else cns.toString(),
                    color = Color.White,
                    fontSize = getScaledSp(12),
                    fontWeight = FontWeight.Bold
                )
            }
        }

    }
    // These sheets sit after the Column, outside its fixed-height row. Each one is composed only
    // while its flag is true.
    if (settingsVM.isNotificationsOn.value) {
        OpenHelpSheet()
    }

    if (settingsVM.isSoundOn.value) {
        showHelpBottomSheet()

    }
    if (settingsVM.isAutoSaveOn.value) {
        SettingsCloseButton.Content()
    }

}
