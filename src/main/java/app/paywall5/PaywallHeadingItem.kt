/*
 * Builds the heading block of the paywall list: a centred heading read from shared preferences
 * with a resource fallback, a spacer, and three benefit lines, each with its own drawable. The
 * Context given to the class is used only for that preferences read, which runs on every
 * composition.
 */
package app.paywall5

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.ColorPalette
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import com.melbemex.shortvideos.maker.templates.editor.R

class PaywallHeadingItem(private val context: Context) {

    @Composable
    operator fun invoke(scope: LazyItemScope){
        val defaultHeading = stringResource(R.string.app_open_heading_default)
        // A missing key and a stored null both end at the resource default. The read is not
        // observed state, so a newly stored value shows only when this item recomposes.
        val topHeadingText = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            .getString("app_open_top_heading_text", defaultHeading) ?: defaultHeading

        Text(
            text = buildAnnotatedString {
                // A stored value holding a literal backslash followed by n, such as Go\nPro, is
                // shown as Go and Pro on two lines.
                append(topHeadingText.replace("\\n", "\n"))
            },
            fontSize = scaledSp(22),
            color = ColorPalette.Secondary,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            lineHeight = scaledSp(24)
        )

        VerticalSpacer(scaledDp(16))


        //---------------------------------------
        LabeledOption(
            stringResource(R.string.cancel_anytime),
            R.drawable.validation_pic_bgr
        )

        //---------------------------------------
        LabeledOption(
            stringResource(R.string.no_commitment),
            R.drawable.ic_no_commitment
        )
        LabeledOption(
            stringResource(R.string.secure_payment),
            R.drawable.ic_secure_payment
        )

        //---------------------------------------
        VerticalSpacer(scaledDp(6))
    }

}
