/*
 * Builds AdError values through a static helper. As an initialization listener, it calls em4.a
 * when onInitializationCompleted is invoked.
 */
package app.dispatch;

import com.google.android.gms.ads.AdError;

import yads.em4;
import yads.g60;

public final class AdErrorFactory implements g60 {
    public static AdError createError(int i, String message, String domain) {
        AdError adError = new AdError(i, message, domain);
        adError.toString();
        return adError;
    }

    @Override // yads.g60
    public final void onInitializationCompleted() {
        em4.a();
    }
}
