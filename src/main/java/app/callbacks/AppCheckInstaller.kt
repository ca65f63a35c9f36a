/*
 * Installs the Play Integrity provider for Firebase App Check and logs the outcome under the
 * AppCheck_LOG tag; any failure is caught and logged instead of rethrown, so callers never see an
 * exception from it.
 */
package app.callbacks

import android.util.Log
import app.util.DebugLog
import app.dispatch.ConcatenationHelper
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

class AppCheckInstaller {
    fun installAppCheck() {
        try {
            val providerFactory = PlayIntegrityAppCheckProviderFactory.getInstance()
            val appCheck = FirebaseAppCheck.getInstance()
            appCheck.installAppCheckProviderFactory(providerFactory)
            DebugLog.write("AppCheck_LOG", "installed (background): " + PlayIntegrityAppCheckProviderFactory::class.java.simpleName)
        } catch (e: Throwable) {
            val name = e.javaClass.name
            val message = e.message
            val stackTraceString = Log.getStackTraceString(e)
            DebugLog.write(
                "AppCheck_LOG",
                ConcatenationHelper.joinFive("install FAILED: ", name, ": ", message, "\n").append(stackTraceString).toString()
            )
        }
    }
}
