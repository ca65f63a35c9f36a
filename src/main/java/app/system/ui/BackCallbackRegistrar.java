/*
 * Registers the given back handler on a dispatcher at priority 0, the platform's default priority.
 */
package app.system.ui;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void registerCallback(OnBackInvokedDispatcher backDispatcher, BackInvokeHandler onBackInvokedCallback) {
        backDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }
}
