/*
 * Renders the theme settings row: an icon for the appearance now in effect, a label, and a card
 * holding the theme choices. The mode comes from a Koin-provided ThemeViewModel flow. SYSTEM is
 * resolved against the configuration's night-mode bits, so the icon and the initial selection
 * match what is actually displayed. ThemeOption draws a single choice as a pill styled by its
 * selected flag, and it reports taps with its own mode.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeMode
import app.measurement.Color2
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel
import dimens.dpInt
import dimens.spSafe
import fonts.CaptionFontWeight
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.AppTheme
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable

@Composable
fun ThemeSelector() {
    val vm: ThemeViewModel = koinViewModel()
    // Through collectAsState, the row recomposes whenever the view model emits a new mode.
    val mode by vm.themeFlow.collectAsState()
    val effectiveDark = when (mode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        // The mask keeps only the night bits of uiMode. When the device is in night mode they
        // equal UI_MODE_NIGHT_YES, so SYSTEM counts as dark.
        ThemeMode.SYSTEM -> (LocalConfiguration.current.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
    }
    // This is an index into options, 1 for DARK and 0 for LIGHT. remember has no key, so the index
    // is taken from effectiveDark only on first composition and is not recomputed here when the
    // mode changes.
    val selected = remember {
        mutableIntStateOf(if (effectiveDark) 1 else 0)
    }

    // Order matters because selected indexes into this list, with LIGHT at 0 and DARK at 1. SYSTEM
    // is not offered.
    val options = listOf(
        ThemeMode.LIGHT,
        ThemeMode.DARK,
    )
    Box(
        modifier = Modifier.wrapContentSize().padding(horizontal = 8.dpInt, vertical = 4.dpInt)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    AppTheme.getThemeStyle().sectionBackground,
                    RoundedCornerShape(10.dpInt)
                )
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 6.dpInt)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalSpacer(6.dpInt)
                // The icon follows the effective appearance rather than the stored mode, so under
                // SYSTEM it shows the light or dark drawable according to the device setting.
                Image(
                    painter = painterResource(
                        id = if (!effectiveDark)
                            R.drawable.ic_light_24
                        else R.drawable.ic_dark_24
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(18.dpInt),
                    alignment = Alignment.CenterStart,
                )
                HorizontalSpacer(6.dpInt)
                // weight(1f) gives the label all leftover width, which pushes the option card to
                // the end of the row.
                Text(
                    text = stringResource(R.string.settings_theme),
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    color = AppTheme.getThemeStyle().titleText,
                    fontSize = 12.spSafe,
                    fontWeight = CaptionFontWeight.standard,
                )
                Card(
                    modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(6.dpInt),
                    shape = RoundedCornerShape(10.dpInt),
                    colors = CardDefaults.cardColors(containerColor = AppTheme.getThemeStyle().cardBackground),
                ) {
                    // selected is passed as the state object rather than its value, so any change
                    // made to it inside is shared with this composable's remembered state.
                    ThemeOptionsContent(
                        options,
                        vm,
                        selected
                    )
                }
            }
        }
    }
}
/**
 * Draws one theme choice as a rounded pill. Its background, text color and font weight depend on
 * selected, and a tap passes toggle to onClick.
 */
@Composable
fun ThemeOption(
    toggle: ThemeMode,
    selected: Boolean,
    onClick: (ThemeMode) -> Unit,
) {
    // In the modifier chain, background and the click handler come before padding, so both the
    // color and the tap area cover the padded pill.
    Box(
        Modifier
            .wrapContentSize()
            .background(
                if (selected) AppTheme.getThemeStyle().selectedBackground else Color2.unselectedBackground,
                RoundedCornerShape(8.dpInt)
            )
            .debouncedClickable(100, { onClick(toggle) })
            .padding(horizontal = 8.dpInt, vertical = 4.dpInt),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = when (toggle) {
                ThemeMode.DARK -> stringResource(R.string.theme_dark)
                ThemeMode.LIGHT -> stringResource(R.string.theme_light)
                ThemeMode.SYSTEM -> stringResource(R.string.theme_system)
            },
            color = if (selected) Color2.highlightedText else AppTheme.getThemeStyle().optionText,
            fontSize = 13.spSafe,
            fontWeight = if (selected) CaptionFontWeight.highlighted else CaptionFontWeight.standard,
        )
    }
}
