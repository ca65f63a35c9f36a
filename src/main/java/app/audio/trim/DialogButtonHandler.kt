/*
 * Handles two kinds of callback, and caseSwitch picks which. Case 0 maps a dialog button label and
 * a confirm flag onto view-model changes, closing the editor or opening the dashboard, then clears
 * isDialogVisible on every path. Any other value logs a paywall purchase outcome through
 * PurchaseAnalytics, with debug output on failure. instance must be the activity type its branch
 * casts to, or the cast throws.
 */
package app.audio.trim

import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity
import analytics.events.PurchaseAnalytics
import app.dashboard.compose.DashboardLauncher
import app.util.DebugLog

class DialogButtonHandler(instance: AppCompatActivity, num: Int) :
    Function2<Any?, Any?, Unit>
{
    val instance: AppCompatActivity
    val caseSwitch: Int = num
    override fun invoke(
        p0: Any?,
        p1: Any?
    )
    {
        when(caseSwitch)
        {
            0 ->
            {
                instance as VideoEditingActivity
                val value = p0 as String
                val bool = p1 as Boolean
                if (bool)
                {
                    // Labels are matched in order, and the first match wins: Replace, then
                    // Proceed, then the four finish labels (two literals and two string
                    // resources). Any other label just closes the editor.
                    when (value)
                    {
                        ("Replace") ->
                            instance.viewModel().replaceRequested.value = true
                        ("Proceed") ->
                            instance.dialogViewModel().pendingAction.value = null
                        ("Finish Process"), ("Finish process"), (instance.getString(2131952409)), (instance.getString(2131952961)) ->
                        {
                            // The view model is reset before the editor closes, and the dashboard
                            // is opened last.
                            instance.viewModel().resetState()
                            instance.closeEditor()
                            DashboardLauncher.openMainDashboard(2, instance, null, true)
                        }
                        else ->
                            instance.closeEditor()
                    }
                }
                else
                {
                    // With confirm false, only "Close" and the exact "Finish Process" close the
                    // editor. Any other label, including "Finish process", only hides the dialog.
                    when(value) {
                        ("Close") -> instance.closeEditor()
                        ("Finish Process") -> instance.closeEditor()
                    }
                }
                instance.viewModel().isDialogVisible.value = false
            }
            else->{
                instance as InAppWeeklySliderTrialActivity
                val ex = p0 as PurchasesError?
                if(p1 as Boolean)
                    PurchaseAnalytics.logPurchaseSucceeded(instance.funnelContext,instance.placement,"close_after_start","user_cancelled")
                else{
                    PurchaseAnalytics.logPurchaseFailed(instance.funnelContext,instance.placement,
                        "error_purchasing", "purchase_error",
                        "message:"+(ex!!.message)+"-code:"+
                                (ex.code),ex.underlyingErrorMessage)
                    DebugLog.writeDebug("REV---purchase err "+ex.toString())
                }
            }
        }

    }

    init
    {
        this.instance = instance
    }
}
