/*
 * Draws the centred label row of the save button inside a Column, since Content is a ColumnScope
 * extension. A premium icon comes before the "continue to save" text only when the user has not
 * purchased and isPremiumState is true. Billing is queried again on each recomposition of the row.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp
import app.prefs.getBillingCapability
import app.ui.theme.White

class PremiumBadgeContent(
    private val context: Context,
    private val isPremiumState: MutableState<Boolean>
) {

    @Composable
    fun ColumnScope.Content() {

        Row(
            Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = scaledDp(12)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because of the && short-circuit, isPremiumState.value is read only when this is
            // false. A purchased user's row therefore does not read, and does not subscribe to,
            // that flag.
            val isPremium = context.getBillingCapability().isPurchased()
            if (!isPremium && isPremiumState.value)
                Image(
                    painterResource(R.drawable.ic_premium),
                    "premium",
                    Modifier
                        .size(scaledDp(20))
                        .padding(end = scaledDp(3))
                )
            // The text is always shown, whether or not the icon is drawn.
            Text(
                stringResource(R.string.continue_to_save),
                color = White,
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Medium
            )
        }
    }
}
