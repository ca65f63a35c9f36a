/*
 * Resolves the activity behind a Context and, when there is one, passes it to
 * AdNavigationHelperKt.moveToNextScreen with two fixed string keys and a DispatchSupplierC
 * wrapping onAdClosed.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import android.content.Context;

import androidx.activity.ComponentActivity;

import ads.interstitial.AdNavigationHelperKt;
import app.dispatch.DispatchSupplierC;
import app.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowMediaPickerBackAd implements Function0 {
    public final Context context;
    public final Function0 onAdClosed;

    public ShowMediaPickerBackAd(Context context, Function0 onAdClosed) {
        this.context = context;
        this.onAdClosed = onAdClosed;
    }

    @Override
    public final Object invoke() {
        final Context localContext = context;
        final Function0 localOnAdClosed = onAdClosed;

        ComponentActivity activity = ActivityUtils.findActivity(localContext);
        // When findActivity returns null the call is skipped and this method never hands
        // onAdClosed on, so nothing here invokes it.
        if (activity != null) {
            AdNavigationHelperKt.moveToNextScreen(activity, "inter_throughout_app", "enable_mediapicker_back_inter_ad", new DispatchSupplierC(localOnAdClosed, 2));
        }
        return Unit.INSTANCE;
    }
}
