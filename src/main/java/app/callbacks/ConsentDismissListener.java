/*
 * Forwards the consent form's dismissal callback to a stored handler and runs it whether or not
 * the form reports an error.
 */
package app.callbacks;

import app.compose.PaywallCloseHandler;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final PaywallCloseHandler onDismiss;

    public ConsentDismissListener(PaywallCloseHandler onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The FormError argument is not examined, so a failed form and a normally closed one lead
        // to the same handler call.
        onDismiss.invoke();
    }
}
