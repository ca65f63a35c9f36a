/*
 * Supplies the content of a lazy list as a callable object. Each invocation appends five items in
 * a fixed order. First comes a header: a tinted logo, an uppercase promotional title, a subtitle
 * formatted with title, and a lead-in line. Next is a rounded card of six feature rows, followed
 * by SectionItemContent, the shared ListContentHolder lambda, and MessageItemContent. headerColor
 * only tints the logo, while subtitleColor goes to every feature row and to SectionItemContent.
 * Because the class is a (LazyListScope) -> Unit, an instance can be passed wherever list content
 * is expected.
 */
package app.ui.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.j_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import i1.D_2
import java.util.Locale

class OthersLazyListContent(
    val headerColor: Color,
    val subtitleColor: Color,
    val title: String
) : (LazyListScope) -> Unit {
    /**
     * Every call adds all five items again, so invoking it twice on the same scope lists
     * everything twice.
     */
    override operator fun invoke(listScope: LazyListScope) {
        listScope.item {
            VerticalSpacer(scaledDpInt(26).dp)
            // The empty contentDescription gives the logo no spoken label.
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = "",
                modifier = Modifier.size(
                    scaledDpInt(110).dp,
                ),
                contentScale = j_2.a_2.b,
                colorFilter = ColorFilter.tint(headerColor),
            )
            VerticalSpacer(scaledDpInt(14).dp)
            Text(
                text = stringResource(R.string.GET_HALF_PRICE_PRO).uppercase(Locale.ROOT),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.getThemeStyle().primaryText,
                fontSize = scaledSp(18).sp,
                fontWeight = D_2.l,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(scaledDpInt(6).dp)
            Text(
                text = stringResource(R.string.your_current_projects, title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.getThemeStyle().secondaryText,
                fontSize = scaledSp(10).sp,
                lineHeight = scaledSp(13).sp,
                fontWeight = D_2.i,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(scaledDpInt(14).dp)
            Text(
                text = stringResource(R.string.Unlock_all_these_features),
                color = AppTheme.getThemeStyle().primaryText,
                fontSize = scaledSp(11).sp,
                fontWeight = D_2.l,
            )
            VerticalSpacer(scaledDpInt(8).dp)
        }
        listScope.item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.getThemeStyle().cardBackground,
                        shape = RoundedCornerShape(scaledDpInt(10).dp)
                    )
                    .padding(horizontal = scaledDpInt(4).dp, vertical = scaledDpInt(6).dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The first two feature rows pass true as the second argument and the remaining
                // four pass false; all six share subtitleColor.
                ComposeSections.TitledCard(R.string.Premium_Cut_Suggestions, true , subtitleColor )

                ComposeSections. TitledCard(R.string.Remove_Watermark, true , subtitleColor  )

                ComposeSections.TitledCard(R.string.Full_Access_Editing, false , subtitleColor )
                ComposeSections.TitledCard(R.string.Faster_Backgrounds_Viral_Tools, false,subtitleColor )
                ComposeSections.TitledCard(R.string.Faster_Background_Search_Viral_Tools, false , subtitleColor )
                ComposeSections.TitledCard(R.string.Full_Export_Options, false  , subtitleColor )
            }

            VerticalSpacer(scaledDpInt(10).dp)
        }
        listScope.item {
            SectionItemContent(subtitleColor, title)
        }
        // This passes the holder's single stored lambda instead of creating a new one on each
        // invocation.
        listScope.item(content = ListContentHolder.contentLambda)
        listScope.item {
            MessageItemContent(title)
        }
    }
}
