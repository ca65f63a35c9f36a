package app.callbacks

import android.util.Log
import app.util.DebugLog
import app.dispatch.ConcatenationHelper

class AppCheckInstaller {
    fun installAppCheck() {
        try {
            val providerFactory = e8.b_2.a
            val appCheck = O7.f_2.c().b(Y7.d_2::class.java)
            appCheck.b()
            DebugLog.write("AppCheck_LOG", "installed (background): " + e8.b_2::class.java.simpleName)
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
