/*
 * Receives a loaded consent form and either shows it over the host's activity or, when that
 * activity is finishing or destroyed, skips showing it and runs the dismiss handler at once.
 */
package app.callbacks;

import app.compose.PaywallCloseHandler;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoader implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager host;
    public final PaywallCloseHandler onDismiss;

    public ConsentFormLoader(ConsentManager host, PaywallCloseHandler onDismiss) {
        this.host = host;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        Activity activity = host.getActivity();
        // Calling the handler here keeps the caller's flow moving, because an unshown form never
        // fires its own dismissal callback.
        if (activity.isFinishing() || activity.isDestroyed()) {
            onDismiss.invoke();
        } else {
            form.show(activity, new ConsentDismissListener(onDismiss));
        }
    }
}
