/*
 * Lays out the scrollable content of the sound help sheet: a bold title, two numbered step items
 * and a tinted row that passes an Android package name to the view model when tapped. Only that
 * row responds to taps, because both step items get empty click handlers. The view model is not
 * resolved here; the caller must pass one in, as the sheet container does.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import dimens.scaledDp
import dimens.scaledSp
import helpsteps.StepItem
import app.compose.lambdas.VerticalSpacer as VerticalSpace
import app.ui.theme.appColors
import uikit.clickableWithoutRipple

@Composable
fun HelpSheetSteps(viewModel: SettingsViewModel) {
    // This is only a second name for the parameter, and both refer to the same instance.
    val model: SettingsViewModel = viewModel

    // verticalScroll lets the steps scroll when they are taller than the sheet, and because
    // padding comes after it, the horizontal inset is applied inside the scrolling content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.scaledDp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpace(8.scaledDp)

        Text(
            text = stringResource(id = R.string.help_sound_trend_title),
            color = appColors().onBackground,
            fontSize = 20.scaledSp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )

        VerticalSpace(12.scaledDp)

        // The description is the resource text followed directly by a literal suffix with no
        // separator, so any space between the two must come from the end of the resource string.
        StepItem(
            title = "Step 1",
            description = stringResource(id = R.string.help_sound_trend_step1) +
                "page on Instagram, then proceed to tap on \"Use Audio\" button",
            iconRes = R.drawable.ic_step_sound,
            onClick = {},
        )

        VerticalSpace(12.scaledDp)

        // The same joining rule applies here: the resource for step 2 must supply its own trailing
        // space before the fixed suffix.
        StepItem(
            title = "Step 2",
            description = stringResource(id = R.string.help_sound_trend_step2) +
                "Reel stock, and you're all set to post!",
            iconRes = R.drawable.ic_step2,
            onClick = {},
        )

        VerticalSpace(8.scaledDp)

        // Modifiers apply from outside in, so the rounded tint covers the whole padded pill, while
        // the tap handler comes after the padding and covers only the area inside it.
        Row(
            modifier = Modifier
                .background(appColors().primary.copy(alpha = 0.5f), RoundedCornerShape(8.scaledDp))
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth()
                .padding(horizontal = 20.scaledDp, vertical = 8.scaledDp)
                .clickableWithoutRipple { model.handleInstagramReelsClick("com.instagram.android") },
        ) {
            // With a null contentDescription, accessibility services skip the icon, and the text
            // beside it carries the meaning.
            Image(
                painterResource(
                    R.drawable.ic_help_main
                ),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
            )

            Spacer(modifier = Modifier.width(6.scaledDp))

            // The explicit fontSize, fontWeight and textDecoration override the matching values in
            // the bodyLarge style, because Text parameters take precedence over the style.
            Text(
                text = stringResource(id = R.string.help_sound_trend_desc),
                color = appColors().onBackground,
                fontSize = 16.scaledSp,
                fontWeight = FontWeight.ExtraLight,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        // This spacer keeps the last row clear of the sheet's bottom edge.
        VerticalSpace(8.scaledDp)
    }

}
