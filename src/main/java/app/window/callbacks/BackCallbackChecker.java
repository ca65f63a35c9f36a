/*
 * Reports whether an object implements OnBackInvokedCallback; null gives false.
 */
package app.window.callbacks;

import android.window.OnBackInvokedCallback;

public final class BackCallbackChecker {
    public static boolean isBackCallback(Object obj) {
        return obj instanceof OnBackInvokedCallback;
    }
}
