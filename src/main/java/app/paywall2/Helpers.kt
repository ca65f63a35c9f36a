/*
 * Provides a delayed close control for the top of paywall screens, a launcher that maps a short
 * paywall code to a paywall Activity, and an MD5 hex helper. The two composables keep a hidden
 * flag that flips to visible after a timed wait, then draw a text or icon close control at the
 * start or end of a full-width row and report taps through a callback. The Context extension first
 * checks that the purchases SDK is configured, builds an Intent carrying the caller's origin and a
 * readable paywall label, and starts it with custom enter and exit animations. When the SDK is not
 * configured or any step throws an Exception, the caller's optional fallback runs instead. The
 * hash helper stands apart and shares no state with the others.
 */
package app.paywall2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import dimens.scaledDp
import dimens.scaledSp
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import kotlinx.coroutines.delay
import java.security.MessageDigest

/**
 * Close control drawn either as a literal "Close" label or as the close_black icon, chosen by
 * isTextOrIcon (true means text); it draws nothing until explodeAfterMs milliseconds have passed.
 */
@Composable
fun InAppTopGeneral(isTextOrIcon: Boolean, explodeAfterMs: Long, closeButtonPlacement: String, onClick: (expyear: String) -> Unit) {

    // The close control only becomes visible once the delay has passed
    var isShow by remember { mutableStateOf(false) }
    // Keyed on the delay, so passing a new value restarts the wait, but isShow is not reset by
    // that restart; once true it stays true until this composable leaves composition. A value of 0
    // or less makes delay return at once, so the control appears on the next frame.
    LaunchedEffect(explodeAfterMs) {
        delay(explodeAfterMs)
        isShow = true
    }

    // Only the exact lowercase "r" puts the control at the end of the row; any other value,
    // including "R" or an empty string, places it at the start.
    val alignment = if (closeButtonPlacement == "r") {
        Alignment.CenterEnd
    } else {
        Alignment.CenterStart
    }

    if (isShow) {
        // Full-width row with zIndex 10, so it draws above siblings of lower zIndex in the same
        // parent; padding is 12 horizontally and 6 vertically, in scaled dp.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .zIndex(10f).padding(12.scaledDp, 6.scaledDp),
            contentAlignment = alignment
        ) {
            Box(modifier = Modifier.wrapContentSize()) {
                if (isTextOrIcon) {
                    Text(
                        "Close",
                        modifier = Modifier.clickable {
                            // Every tap in both composables passes an empty string, so the
                            // callback's expyear argument is never filled here.
                            onClick("")
                        }.padding(vertical = 4.scaledDp).wrapContentSize(),
                        color = ColorPalette.Primary,
                        fontSize = 14.scaledSp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start
                    )
                } else {
                    Image(painter = painterResource(R.drawable.close_black),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                onClick("")
                            }
                            .size(
                                24.scaledDp
                            ))
                }
            }
        }
    }

}

/**
 * Same delay, placement and tap behaviour as InAppTopGeneral, but with 28 instead of 6 vertical
 * padding, the localized skip string instead of a literal label, and an icon that follows the app
 * theme.
 */
@Composable
fun InAppTopGeneralDN(isTextOrIcon: Boolean, explodeAfterMs: Long, closeButtonPlacement: String, onClick: (expyear: String) -> Unit) {

    // The close control only becomes visible once the delay has passed
    var isShow by remember { mutableStateOf(false) }
    LaunchedEffect(explodeAfterMs) {
        delay(explodeAfterMs)
        isShow = true
    }

    val alignment = if (closeButtonPlacement == "r") {
        Alignment.CenterEnd
    } else {
        Alignment.CenterStart
    }

    if (isShow) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .zIndex(10f).padding(12.scaledDp, 28.scaledDp),
            contentAlignment = alignment
        ) {
            Box(modifier = Modifier.wrapContentSize()) {
                if (isTextOrIcon) {
                    Text(
                        stringResource(R.string.skip),
                        modifier = Modifier.clickable {
                            onClick("")
                        }.padding(vertical = 4.scaledDp).wrapContentSize(),
                        color = ColorPalette.Primary,
                        fontSize = 14.scaledSp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start
                    )
                } else {
                    // When AppTheme.isDarkTheme is false the close_dark drawable is used,
                    // otherwise close_light; the choice is read on each recomposition.
                    Image(painter = painterResource(if (!AppTheme.isDarkTheme) R.drawable.close_dark else R.drawable.close_light),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                onClick("")
                            }
                            .size(
                                24.scaledDp
                            ))
                }
            }
        }
    }

}

/**
 * Opens the paywall named by paywallType and forwards openFrom unchanged as the "from" extra.
 * actionAfterResume runs only when no paywall is started, either because the SDK is not configured
 * or because something threw; after a successful start this function does not call it.
 */
fun Context.launchPaywall(openFrom: String, paywallType: String, actionAfterResume: (() -> Unit)?) {
    // The catch covers java.lang.Exception and its subclasses, so an Error thrown inside still
    // propagates to the caller.
    try {
        // Without a configured purchases SDK no paywall is opened at all and the fallback runs
        // directly.
        if (Purchases.isConfigured) {
            var intentPj: android.content.Intent? = null
            // Codes are exact, case-sensitive matches: "A" through "I", plus the pairs K1/K0 and
            // J1/J0, where 1 picks the trial Activity and 0 the no-trial one. A code such as "k1"
            // or "J" matches no branch and leaves intentPj null. Each branch stores a label like
            // "K1: Weekly Dark Trial" as the "paywallType" extra, not the bare code.
            when (paywallType) {
                "A" -> {
                    intentPj = android.content.Intent(this, InAppWeeklySubsActivity::class.java)
                        .putExtra(
                            "from",
                            openFrom
                        )
                        .putExtra(
                            "paywallType",
                            "A: Weekly"
                        )
                }
                "B" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeeklyUpFrontSubsActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "B: Weekly Up Front"
                            )
                }
                "C" -> {
                    intentPj =
                        android.content.Intent(this, InAppYearlyTrialActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "C: Free Trial"
                            )
                }
                "D" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeekly3DTrialActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "D: Weekly Trial"
                            )
                }
                "E" -> {
                    intentPj =
                        android.content.Intent(this, InAppIntroSubsActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "E: Intro"
                            )
                }
                "F" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeeklySingle3DTrialActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "F: Weekly Single"
                            )
                }
                "G" -> {
                    intentPj =
                        android.content.Intent(this, CoinsPackagesPaywallActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "G: Coins Packages"
                            )
                }
                "H" -> {
                    intentPj =
                        android.content.Intent(this, NorriLinActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "H: Only Coins"
                            )
                }
                "I" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeeklySingleZipoActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "I: Weekly Zipo"
                            )
                }
                "K1" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeeklyDarkTrialActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "K1: Weekly Dark Trial"
                            )
                }
                "K0" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeeklyDarkNoTrialActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "K0: Weekly Dark No Trial"
                            )
                }
                "J1" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeeklySliderTrialActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "J1: Weekly Slider Trial"
                            )
                }
                "J0" -> {
                    intentPj =
                        android.content.Intent(this, InAppWeeklySliderNoTrialActivity::class.java)
                            .putExtra(
                                "from",
                                openFrom
                            )
                            .putExtra(
                                "paywallType",
                                "J0: Weekly Slider No Trial"
                            )
                }
            }
            // An unknown paywall type ends in the fallback action via the thrown exception
            if (intentPj != null) {
                // The options bundle makes the transition use R.anim.enter for the incoming screen
                // and R.anim.exit for the outgoing one.
                startActivity(
                    intentPj, android.app.ActivityOptions.makeCustomAnimation(
                        this, R.anim.enter, R.anim.exit
                    ).toBundle()
                )
            } else {
                startActivity(null)
            }
        } else {
            // The fallback is optional; with null, an unconfigured SDK leaves the call with no
            // visible effect.
            if (actionAfterResume != null) {
                actionAfterResume()
            }
        }
    } catch (e: java.lang.Exception) {
        // Same fallback for any caught exception, for example an ActivityNotFoundException from
        // startActivity when the target Activity cannot be resolved.
        if (actionAfterResume != null) {
            actionAfterResume()
        }
    }
}

// Lowercase hex MD5 of the UTF-8 bytes, or an empty string on failure
fun md5(s: String): String {
    // Algorithm name handed to MessageDigest.getInstance; if the provider lacks it, the thrown
    // exception is caught below and the result is an empty string.
    val MD5 = "MD5"
    try {
        val digest = MessageDigest.getInstance(MD5)
        digest.update(s.toByteArray())
        // An MD5 digest is always 16 bytes, so the finished string is 32 hex characters.
        val messageDigest = digest.digest()

        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Kotlin bytes are signed, so masking with 0xFF maps each to 0..255 before formatting:
            // byte -1 becomes 255 and gives "ff", while byte 10 gives "a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            // Left-pads single-digit values, turning "a" into "0a", so every byte takes exactly
            // two characters and the output length stays fixed.
            while (h.length < 2)
                h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()

    } catch (e: Exception) {
        return ""
    }
}
