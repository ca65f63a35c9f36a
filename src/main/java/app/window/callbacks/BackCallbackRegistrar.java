/*
 * Registers the listener with the dispatcher at priority 0, the default priority for back
 * callbacks.
 */
package app.window.callbacks;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, BackInvokedListener callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
