/*
 * Routes dashboard taps to template, see-all and personalized screens. navigateByTarget maps a
 * target string to a screen. Template targets go through navigateToTemplate, which picks the AI or
 * details activity and, when an origin is given, runs moveToNextScreen with ad keys before
 * starting it. startActivityWithAnimation applies a custom animation only for AI templates.
 * finishWithTransition closes an activity with an exit animation chosen by SDK level.
 */
package app.dashboard.compose

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import app.common.TransitionCompat
import app.util.ActivityUtils
import app.util.DebugLog
import ads.interstitial.moveToNextScreen
import paywall.coins.ActivityNavigationLambda
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity
import com.melbemex.shortvideos.maker.templates.editor.features.new_categories.SeeAllActivity
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetailsActivity

object TemplateNavigator {

    // ------------------------------------------------------------------
    // Pure Navigation Logic (callable outside @Composable)
    // ------------------------------------------------------------------

    @JvmStatic
    fun navigateByTarget(
        context: Context,
        moveTo: String,
        selectedCategory: String?,
        selectedTemplate: String?
    ) {
        DebugLog.logKmp(
            message = "selectedTemplate-MoveNext:$moveTo, $selectedTemplate and $selectedCategory"
        )
        // Example: "details" and "ai_details" both reach navigateToTemplate with origin
        // "dashboard", so the templates ad keys apply; unknown targets do nothing.
        when (moveTo) {
            "details", "ai_details" -> {
                navigateToTemplate(context, selectedTemplate, "dashboard")
            }

            "category" -> {
                // The elvis branch starts SeeAllActivity directly, with category and origin
                // extras, when the let yields null, as with no activity behind the context.
                ActivityUtils.findActivity(context)?.let {
                    it.moveToNextScreen(
                        "dashboard_see_all",
                        "enable_dashboard_see_all_inter_ad",
                        NativeAdType(context, selectedCategory)
                    )
                } ?: context.startActivity(
                    Intent(context, SeeAllActivity::class.java).apply {
                        putExtra("categoryName", selectedCategory)
                        putExtra("openFrom", "dashboard")
                    }
                )
            }

            "personalized" -> {
                // Unlike "category", the activity path here passes an ActivityNavigationLambda,
                // and the fallback sets only openFrom, with no category extra.
                ActivityUtils.findActivity(context)?.let {
                    it.moveToNextScreen(
                        "dashboard_see_all",
                        "enable_dashboard_see_all_inter_ad",
                        ActivityNavigationLambda(context, 3) as () -> Unit
                    )
                } ?: context.startActivity(
                    Intent(context, SeeAllActivity::class.java).apply {
                        putExtra("openFrom", "personalized")
                    }
                )
            }

            else -> {}
        }
    }

    @JvmStatic
    fun navigateToTemplate(context: Context, template: String?, origin: String?) {
        DebugLog.logKmp(
            message = "selectedTemplate-MoveNextActivity:$template and $origin"
        )
        // A null template or "simple" in any case gives the details screen. Any other value, such
        // as "ai", counts as AI and also gets the custom animation.
        val isAiTemplate = template?.let { !it.equals("simple", ignoreCase = true) } ?: false
        val intent = if (isAiTemplate) {
            Intent(context, AiTemplateActivity::class.java)
        } else {
            Intent(context, TemplateDetailsActivity::class.java)
        }
        if (origin != null) {
            // Only the exact origin "favorite" uses the favorites ad keys; any other non-null
            // origin, such as "dashboard", uses the templates keys.
            val (adKey, adEnable) = if (origin == "favorite") {
                "dashboard_favorites" to "enable_dashboard_favorites_inter_ad"
            } else {
                "dashboard_templates" to "enable_dashboard_templates_inter_ad"
            }
            ActivityUtils.findActivity(context)?.let {
                it.moveToNextScreen(
                    adKey,
                    adEnable,
                    StartIntentAction(context, intent, isAiTemplate)
                )
            } ?: (
                    ActivityUtils.findActivity(context)?.let {
                        startActivityWithAnimation(it, intent, isAiTemplate)
                    })
        } else {
            // With no origin, no ad step runs: the intent starts at once, or not at all when no
            // activity is found.
            ActivityUtils.findActivity(context)?.let {
                startActivityWithAnimation(it, intent, isAiTemplate)
            }
        }
    }

    // ------------------------------------------------------------------
    // Animation Helpers
    // ------------------------------------------------------------------

    fun startActivityWithAnimation(activity: ComponentActivity, intent: Intent, isAiTemplate: Boolean) {
        if (isAiTemplate) {
            // enter / exit animation resource ids
            activity.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    activity,
                    2130772022,
                    2130772021
                ).toBundle()
            )
        } else {
            // Non-AI templates start with the platform's default transition.
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    fun finishWithTransition(activity: Activity) {
        // finish() comes first because overridePendingTransition takes effect for the finish just
        // before it. From SDK 34, TransitionCompat handles the transition instead.
        activity.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionCompat.applyFinishTransition(activity)
        } else {
            // enter / exit animation resource ids
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(
                2130772021,
                2130772023
            )
        }
    }
}
