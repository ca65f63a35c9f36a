/*
 * Decides, when invoked, whether a template can be used by comparing its activation version with
 * the app's version code. A missing activation version only shows a toast. An activation version
 * at or below the app version sets showCompatibilityWarning. A higher one shows the same toast and
 * sets showUpgradeRequired.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import app.remote.templates.MiniTemplate;
import app.startup.HandshakesKt;
import app.util.DebugLog;
import app.util.UiUtils;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckProjectVersionAction implements Function0 {
    public final MiniTemplate template;
    public final MutableState showCompatibilityWarning;
    public final Context context;
    public final MutableState showUpgradeRequired;

    public CheckProjectVersionAction(MiniTemplate miniTemplate, Context context, MutableState mutableState, MutableState mutableState2) {
        this.template = miniTemplate;
        this.showCompatibilityWarning = mutableState;
        this.context = context;
        this.showUpgradeRequired = mutableState2;
    }

    @Override
    public final Object invoke() {
        Number number = this.template.getActivationVersion();
        Context context = this.context;
        if (number != null) {
            int templateVersion = number.intValue();
            int versionCode = HandshakesKt.getVersionCode();
            // Equal versions count as available. For example, template 120 with app 125 or 120 is
            // available, while template 130 is not.
            boolean available = templateVersion <= versionCode;
            DebugLog.logKmp(new StringBuilder("projectVersion:").append(versionCode).append(", temp:").append(templateVersion).append(", available=").append(available).toString());
            // Uses the same at-or-below rule as the logged available value.
            if (templateVersion <= HandshakesKt.getVersionCode()) {
                this.showCompatibilityWarning.setValue(Boolean.TRUE);
            } else {
                UiUtils.showToastById(context, 2131953165);
                this.showUpgradeRequired.setValue(Boolean.TRUE);
            }
        } else {
            // With no activation version, neither state flag is changed.
            UiUtils.showToastById(context, 2131953165);
        }
        return Unit.INSTANCE;
    }
}
