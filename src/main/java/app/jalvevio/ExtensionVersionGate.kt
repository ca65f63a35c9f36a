/*
 * Reads the window SDK extension version once, at construction, and lets callers demand a minimum:
 * a device on 3 that needs 4 throws UnsupportedOperationException, while an equal version passes.
 * Factory builds the WindowSdkExtensions subclass.
 */
package app.jalvevio

internal abstract class ExtensionVersionGate {

    val extensionVersion: Int = androidx.window.WindowSdkExtensions.getInstance().extensionVersion

    fun requireVersion(versionNeeded: Int) {
        val extensionVersion = this.extensionVersion
        if (extensionVersion < versionNeeded) {
            throw UnsupportedOperationException("This API requires extension version $versionNeeded, but the device is on ${extensionVersion}")
        }
    }

    object Factory {

        @JvmStatic
        fun create(): WindowSdkExtensions {
            return WindowSdkExtensions()
        }
    }
}
