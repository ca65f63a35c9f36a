/*
 * Acts as the connection listener for the install-referrer client: only an OK setup result starts
 * InstallReferrerRunnable on a new thread named "install-referrer", which reads the referrer and
 * ends the connection, while other results and disconnects do nothing.
 */
package app.startup

import app.editor.slider.MultiActionFunction
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

internal class InstallReferrerListener(private val amplitude: MultiActionFunction, private val client: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val runnable = InstallReferrerRunnable(amplitude, client)
            Thread(runnable, "install-referrer").start()
        }
    }
    override fun onInstallReferrerServiceDisconnected() {
    }
}
