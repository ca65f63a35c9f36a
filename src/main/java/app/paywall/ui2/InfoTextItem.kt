package app.paywall.ui2

import L.e_2
import androidx.compose.runtime.Composer
import app.ads.nativead.NativeAdLoadListener2
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.material.TextComposables
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.PaywallMainConfig
import styledtext.AnnotatedText
import styledtext.ParsedItem
import text.TextAlignment
import typography.CaptionFontWeight

/**
 * Renders the heading and body text block; a null item or a null field falls back to a string
 * resource.
 */
class InfoTextItem(
    private val viewModel: OthersUIStateControlsViewModel,
    private val item: PaywallMainConfig?
) : Function3<e_2, Composer, Int, Unit> {
    operator override fun invoke(scope: e_2, composer: Composer, changed: Int) {
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            VerticalSpacer(scaledDpInt(8, composer, 6), composer, 0)
            // The heading shows either the top heading, with its second line highlighted, or the
            // supportive text.
            val isSupportiveTextShown = viewModel.isSupportiveTextShown.value as Boolean
            val item = item
            val headingText = if (!isSupportiveTextShown) {
                composer.p(1688019695)
                val topHeading = if (item != null) item.topHeadingText else null
                val query = if (topHeading == null) {
                    NativeAdLoadListener2.stringResourceInGroup(
                        composer,
                        -1192472266,
                        2131953121,
                        composer
                    )
                } else {
                    composer.p(-1192473196)
                    composer.m()
                    topHeading
                }
                // Only the first two lines are used, e.g. "A\nB\nC" shows A, then B highlighted,
                // and drops C. Unlike the other texts, literal backslash-n sequences are not
                // converted here.
                val lines = query.split("\n")
                val annotator = AnnotatedText.AnnotatedTextBuilder()
                val firstLine = lines.firstOrNull()
                val line = if (firstLine == null) {
                    NativeAdLoadListener2.stringResourceInGroup(
                        composer,
                        -633692470,
                        2131953120,
                        composer
                    )
                } else {
                    composer.p(-633693183)
                    composer.m()
                    firstLine
                }
                annotator.append(line)
                if (lines.size > 1) {
                    // The highlight covers the newline and the second line. Popping in finally
                    // keeps the style stack balanced even if append throws.
                    val e = annotator.pushStyle(
                        ParsedItem(AppTheme.getThemeStyle().highlightColor)
                    )
                    try {
                        annotator.append("\n" + lines.get(1))
                    } finally {
                        annotator.pop(e)
                    }
                }
                annotator.build()
            } else {
                composer.p(1688451928)
                val subtitle = if (item != null) item.supportiveText else null
                val query = if (subtitle == null) {
                    NativeAdLoadListener2.stringResourceInGroup(
                        composer,
                        -1192458091,
                        2131951931,
                        composer
                    )
                } else {
                    composer.p(-1192459021)
                    composer.m()
                    subtitle
                }
                // Annotated text assembled from a plain builder without any styled ranges
                val builder = StringBuilder(16)
                ArrayList<Any?>()
                val list = ArrayList<AnnotatedText.AnnotatedTextBuilder.PendingRange>()
                ArrayList<Any?>()
                // Literal backslash-n sequences from config become real line breaks, e.g. "a\\nb"
                // renders on two lines.
                builder.append(query.replace("\\n", "\n"))
                val string = builder.toString()
                val list2 = ArrayList<Any?>(list.size)
                var index = 0
                val size = list.size
                while (index < size) {
                    list2.add(list.get(index).toRange(builder.length))
                    ++index
                }
                AnnotatedText(string, list2)
            }
            composer.m()
            // Heading size and line height are both 24, scaled the same way.
            val headingSize = scaledSp(24, composer, 6)
            val headingColor = ColorPalette.headingColor
            val headingLineHeight = scaledSp(24, composer, 6)
            TextComposables.annotatedText(
                headingText,
                null,
                headingColor,
                headingSize,
                CaptionFontWeight.heading,
                null,
                0L,
                TextAlignment(3),
                headingLineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                1573248,
                0,
                521130
            )
            VerticalSpacer(scaledDpInt(6, composer, 6), composer, 0)
            val other = if (item != null) item.otherText else null
            val query = if (other == null) {
                NativeAdLoadListener2.stringResourceInGroup(
                    composer,
                    -1192444716,
                    2131952862,
                    composer
                )
            } else {
                composer.p(-1192445491)
                composer.m()
                other
            }
            // Escaped newlines are converted, then the text is split and rejoined with real
            // newlines. Apart from that conversion it is unchanged, e.g. "x\\ny" becomes "x", a
            // newline, then "y".
            val strings = query.replace("\\n", "\n")
                .split("\n")
            composer.p(-1192439198)
            val builder2 = StringBuilder(16)
            ArrayList<Any?>()
            val arrayList2 = ArrayList<AnnotatedText.AnnotatedTextBuilder.PendingRange>()
            ArrayList<Any?>()
            val firstLine = strings.firstOrNull()
            val string = if (firstLine == null) {
                NativeAdLoadListener2.stringResourceInGroup(
                    composer,
                    -822662780,
                    2131952862,
                    composer
                )
            } else {
                composer.p(-822663493)
                composer.m()
                firstLine
            }
            builder2.append(string)
            if (strings.size > 1) {
                var i = 1
                val size2 = strings.size
                while (i < size2) {
                    builder2.append("\n")
                    builder2.append(strings.get(i))
                    ++i
                }
            }
            val string2 = builder2.toString()
            // arrayList2 is never filled, so this body text carries no styled ranges.
            val list3 = ArrayList<Any?>(arrayList2.size)
            var index2 = 0
            val size3 = arrayList2.size
            while (index2 < size3) {
                list3.add(arrayList2.get(index2).toRange(builder2.length))
                ++index2
            }
            val textAnnotatedString = AnnotatedText(string2, list3)
            composer.m()
            // The body text is 12 with a line height of 14, both scaled.
            val bodySize = scaledSp(12, composer, 6)
            val bodyColor = AppTheme.getThemeStyle().textColor
            val bodyLineHeight = scaledSp(14, composer, 6)
            TextComposables.annotatedText(
                textAnnotatedString,
                null,
                bodyColor,
                bodySize,
                CaptionFontWeight.body,
                null,
                0L,
                TextAlignment(3),
                bodyLineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                1572864,
                0,
                521130
            )
            VerticalSpacer(scaledDpInt(20, composer, 6), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
