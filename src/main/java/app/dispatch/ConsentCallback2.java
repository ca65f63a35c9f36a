package app.dispatch;

import app.callbacks.ConsentFormDismissListener;
import app.callbacks.ConsentManager;
import app.util.DebugLog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Once the consent information is updated, loads and shows the consent form if one is required.
 * (The shrinker had merged an ad SDK's mapper and Gson's failing object constructor into this
 * class; they are not kept.)
 */
public final class ConsentCallback2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;

    public ConsentCallback2(Object target) {
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager manager = (ConsentManager) target;
        DebugLog.write("Consent_LOG", "consent load form callback");
        // The dismiss listener gets the same manager whose activity hosts the form.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(manager.getActivity(), new ConsentFormDismissListener(manager));
    }
}
