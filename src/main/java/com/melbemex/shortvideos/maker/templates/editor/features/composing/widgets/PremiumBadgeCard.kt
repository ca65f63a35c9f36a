/*
 * Renders a centered row holding a label and, for users who have not purchased, a premium icon in
 * front of it. The icon needs both conditions: PurchasePrefs must report no purchase and
 * showPremium must be true. The label is always shown.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import dimens.scaledSp
import theme.Palette
import app.prefs.PurchasePrefs

@Composable
fun ColumnScope.PremiumBadgeCard(
    context: Context,
    showPremium: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = scaledDp(12)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The purchase state is read from prefs on each recomposition, so a purchase takes effect
        // the next time this row recomposes.
        if (!PurchasePrefs.getInstance(context).isPurchased() && showPremium) {
            Image(
                painter = painterResource(2131231596),
                contentDescription = "premium",
                modifier = Modifier
                    .size(scaledDp(20))
                    .padding(end = scaledDp(3)),
            )
        }
        Text(
            text = stringResource(2131952361),
            color = Palette.label,
            fontSize = scaledSp(12),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
