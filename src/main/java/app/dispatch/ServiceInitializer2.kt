/*
 * Runs a no-argument action on the bound target, chosen by kind. Kind 1 ends onboarding and opens
 * the dashboard. Kind 2 reports whether a setSplitInfoCallback method taking a Consumer can be
 * used. Kind 0 and all other kinds pass the target to an SDK call.
 */
package app.dispatch

import android.content.Context
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import embedding.MethodChecks
import embedding.SplitCallbackSupport
import kotlin.Unit
import kotlin.jvm.functions.Function0
import app.dashboard.compose.DashboardLauncher
import app.prefs.PreferenceUtils
import app.util.UiUtils
import yads.bx2

/**
 * No-argument callback bound to [target]; one kind finishes onboarding, another checks whether
 * a split-info callback can be registered.
 */
class ServiceInitializer2(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> bx2.j2(target as bx2)
            1 -> {
                val context = target as Context
                // The flag and the saved onBoardingDone preference are both set before the
                // dashboard is opened.
                UiUtils.initialized = true
                PreferenceUtils.putValue(context, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(6, context, null, true)
                Unit
            }
            2 -> {
                val factory = target as SplitCallbackSupport
                val loaderHolder = factory.loaderHolder
                // When the class loader can't load java.util.function.Consumer, the result is
                // false and the method is never looked up.
                val consumerClass: Class<*>? = try {
                    loaderHolder.classLoader.loadClass("java.util.function.Consumer")
                } catch (e: ClassNotFoundException) {
                    null
                }
                if (consumerClass == null) {
                    false
                } else {
                    // getMethod throws NoSuchMethodException if the component class has no public
                    // setSplitInfoCallback(Consumer).
                    val method = factory.componentClass().getMethod("setSplitInfoCallback", consumerClass)
                    MethodChecks.isPublic(method, method, "<this>")
                }
            }
            else -> ServiceProvider.l(target as ServicesRegistry)
        }
    }
}
