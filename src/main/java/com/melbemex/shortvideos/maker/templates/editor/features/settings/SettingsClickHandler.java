/*
 * Zero-argument action that branches on type. Type 0 treats target as a Context, logs
 * "privacy_policy" and opens a fixed privacy-policy address through ActivityUtils.openUrl. Any
 * other type treats target as an AppOpenManager and calls fetchAd.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.content.Context;

import analytics.events.UserActionAnalyticsKt;

import app.openad.AppOpenManager;
import app.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickHandler implements Function0 {
    public final int type;
    public final Object target;

    public SettingsClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                // The action is logged before the page opens, so it is counted even if openUrl
                // throws.
                UserActionAnalyticsKt.logUserActionOnly("privacy_policy");
                ActivityUtils.openUrl(context, "https://privacy-policy.example/home");
                return Unit.INSTANCE;
            default:
                ((AppOpenManager) obj).fetchAd();
                return Unit.INSTANCE;
        }
    }
}
