/*
 * Forwards each system back event to l_2.b along with the host given at construction.
 */
package app.window.callbacks;

import android.window.OnBackInvokedCallback;

import com.vungle.ads.internal.ui.l_2;

public final class BackInvokedListener implements OnBackInvokedCallback {
    public final l_2 host;

    public BackInvokedListener(l_2 host) {
        this.host = host;
    }

    public final void onBackInvoked() {
        l_2.b(this.host);
    }
}
