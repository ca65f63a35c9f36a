/*
 * Lays the bar out as one row, 44 scaled units high with 8 of side padding, and the title fills
 * the width the icon leaves. The bar keeps no state of its own. Its only output is the "settings"
 * string it hands to onLink, and what happens next is up to the caller.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp

/** The dashboard's top bar: the app's name, and the settings button, which opens the "settings" link. */
@Composable
fun NewTopActionBar(onLink: (String) -> Unit) {
    val colors = AppTheme.colors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(44))
            .padding(horizontal = scaledDp(8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1 makes the title take all the free width, which pushes the icon to the end
        // of the row.
        Text(
            text = stringResource(R.string.app_name),
            color = colors.textColor,
            fontSize = scaledSp(16),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.weight(1f)
        )
        // The icon is 26 scaled units and tinted with the theme icon colour. It carries the
        // settings string as its accessibility description.
        Image(
            painter = painterResource(R.drawable.outline_settings_24),
            contentDescription = stringResource(R.string.settings),
            colorFilter = ColorFilter.tint(colors.iconTint),
            modifier = Modifier
                .size(scaledDp(26))
                .debouncedClickable { onLink("settings") }
        )
    }
}
