/*
 * Routes a StarterActivity to its next screen. Any tag other than 0 throws
 * IllegalArgumentException. For tag 0 it launches a coroutine that, whenever the activity reaches
 * RESUMED and has not yet routed, picks the destination in a fixed order. A selected font leads to
 * DeepLinkActivity, flow mode or a remote skip leads to launchOnboarding, and otherwise one of
 * four onboarding screens is chosen by remote flags and its flow name is logged. The host's
 * languageSet flag keeps that choice from running again while it stays true.
 */
package app.startup

import analytics.events.AnalyticsCore
import analytics.events.AnalyticsTracker
import analytics.events.PurchaseAnalytics
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads2.FloatPacker
import app.onboarding2.SwitchAction
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.OnBoardingActivityIndicators
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.OnBoardingActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros_two.OnBoardingActivityNew
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The tag picks the behaviour: 0 needs a StarterActivity host. (Other tags were an ad SDK's runnable
 * that the shrinker had merged here; they are not kept.)
 */
class DelayedActionRunnable(
    private val host: Any,
    private val tag: Int,
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val starter = host as StarterActivity
                PurchaseAnalytics.ignoredUserActions
                val eventBundle = Bundle()
                val country = Locale.getDefault().country
                eventBundle.putString("user_category", AnalyticsCore.userCategory)
                eventBundle.putString("payment_plan", AnalyticsCore.paymentPlan)
                eventBundle.putString("status", AnalyticsCore.subscriptionStatus)
                eventBundle.putString("store_country", "")
                eventBundle.putString("local_region", country)
                // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed.
                starter.lifecycleScope.launch {
                    // The block runs each time the activity enters RESUMED and is cancelled when
                    // it drops below, so routing waits until the activity is actually resumed.
                    starter.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // The flag is set before any navigation, so a later resume, such as coming
                        // back from the started screen, finds it true and does nothing.
                        if (!starter.languageSet) {
                            DebugLog.write("Interstitial_AD_LOG", "Resumed")
                            starter.languageSet = true
                            FloatPacker.flagB = false
                            // A non-null lastSelectedFont outranks every onboarding choice. This
                            // path starts DeepLinkActivity with a fade transition and, unlike the
                            // onboarding branches, does not finish the starter.
                            if (UiUtils.lastSelectedFont != null) {
                                val direct = Intent(starter, DeepLinkActivity::class.java)
                                val anim = ActivityOptions.makeCustomAnimation(starter, R.anim.fade_in, R.anim.fade_out)
                                starter.startActivity(direct, anim.toBundle())
                            } else {
                                // Flow mode records onboarding as done before launching, so a
                                // later run without flow mode takes the skip path below when
                                // onboardingRequired is false.
                                if (starter.flowModeActive) {
                                    PreferenceUtils.putValue(starter, true, "onBoardingDone")
                                    starter.launchOnboarding()
                                } else {
                                    // && binds tighter than ||, so onboarding is skipped when it
                                    // is disabled remotely, or when it is not required and already
                                    // done. Example: enabled true, required true and done true
                                    // gives false, so onboarding is shown again.
                                    if (!Remotes.onboardingRequired && PreferenceUtils.getBoolean(starter, "onBoardingDone", false) || !Remotes.onboardingEnabled) {
                                        starter.launchOnboarding()
                                    } else {
                                        // Flags are checked in priority order: indicators, then
                                        // intro, then newOnboardingEnabled (short or new), with
                                        // old as the fallback. The first true flag wins, and each
                                        // activity branch finishes the starter.
                                        if (Remotes.indicatorsOnboarding) {
                                            AnalyticsTracker.tracker.trackJson(JSONObject().put("onboarding flow", "intro_indicators"))
                                            starter.startActivity(Intent(starter, OnBoardingActivityIndicators::class.java))
                                            starter.finish()
                                        } else {
                                            // Only the intro flow is handed to SwitchAction after
                                            // a 300 ms delay; here no activity is started and the
                                            // starter is not finished.
                                            if (Remotes.introOnboarding) {
                                                AnalyticsTracker.tracker.trackJson(JSONObject().put("onboarding flow", "intro"))
                                                @Suppress("UNCHECKED_CAST")
                                                UiUtils.runDelayed(300L, SwitchAction(starter, 1) as () -> Unit)
                                            } else {
                                                if (Remotes.newOnboardingEnabled) {
                                                    if (Remotes.shortOnboarding) {
                                                        AnalyticsTracker.tracker
                                                            .trackJson(JSONObject().put("onboarding flow", "short"))
                                                        starter.startActivity(
                                                            Intent(
                                                                starter,
                                                                OnBoardingActivityShort::class.java,
                                                            ),
                                                        )
                                                        starter.finish()
                                                    } else {
                                                        AnalyticsTracker.tracker.trackJson(JSONObject().put("onboarding flow", "new"))
                                                        starter.startActivity(Intent(starter, OnBoardingActivityNew::class.java))
                                                        starter.finish()
                                                    }
                                                } else {
                                                    AnalyticsTracker.tracker.trackJson(JSONObject().put("onboarding flow", "old"))
                                                    starter.startActivity(Intent(starter, OnBoardingActivity::class.java))
                                                    starter.finish()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> throw IllegalArgumentException("DelayedActionRunnable tag $tag")
        }
    }
}
