package app.dispatch;

import cache.ApiService;
import app.callbacks.ConsentFormDismissListener;
import app.callbacks.ConsentManager;
import app.util.DebugLog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonIOException;

import yads.i72;
import yads.l52;
import yads.x35;

/**
 * One target serves three roles, so its type must fit whichever interface method is called.
 */
public final class ConsentCallback2 implements i72, ApiService, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;

    public ConsentCallback2(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return ((l52) target).a((x35) obj);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager manager = (ConsentManager) target;
        DebugLog.write("Consent_LOG", "consent load form callback");
        // The dismiss listener gets the same manager whose activity hosts the form.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(manager.activity, new ConsentFormDismissListener(manager));
    }

    @Override
    public Object construct() {
        // Always throws; construct never returns an instance.
        String message = (String) target;
        throw new JsonIOException(message);
    }
}
