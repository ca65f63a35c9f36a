/*
 * Returns the FirebaseAnalytics instance for the app context when kind is 0, and the result of
 * CrashlyticsWorkers.a() for any other kind.
 */
package app.callbacks

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

class ServiceSupplier(
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppClass.instance.let { FirebaseAnalytics.getInstance(AppClass.contextProvider.getAppContext()) }
        else -> CrashlyticsWorkers.a()
    }
}
