/*
 * Opens the video editor for a template, either at once or after an interstitial ad step. When
 * adSkipped is true the editor is opened directly. Otherwise the editor action is handed to
 * AdNavigationHelperKt.moveToNextScreen with two fixed keys, so that helper decides when it runs.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;

import app.remote.templates.MiniTemplate;
import app.util.ActivityUtils;
import ads.interstitial.AdNavigationHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAdThenOpenEditorAction implements Function0 {
    public final Context context;
    public final MiniTemplate template;
    public final MutableState pendingSaveFlag;
    public final MutableState adSkipped;

    /**
     * The constructor takes the template before the context, unlike OpenVideoEditorAction.
     */
    public ShowAdThenOpenEditorAction(MiniTemplate miniTemplate, Context context, MutableState mutableState, MutableState mutableState2) {
        this.context = context;
        this.template = miniTemplate;
        this.pendingSaveFlag = mutableState;
        this.adSkipped = mutableState2;
    }

    @Override
    public final Object invoke() {
        // pendingSaveFlag becomes the flag that OpenVideoEditorAction passes to releasePlayer.
        OpenVideoEditorAction openVideoEditorAction = new OpenVideoEditorAction(this.context, this.template, this.pendingSaveFlag);
        if (((Boolean) this.adSkipped.getValue()).booleanValue()) {
            openVideoEditorAction.invoke();
        } else {
            ComponentActivity activity = ActivityUtils.getActivity(this.context);
            // If no ComponentActivity can be found from the context, nothing is opened and no ad
            // step runs.
            if (activity != null) {
                AdNavigationHelperKt.moveToNextScreen(activity, "ai_load_template_next", "enable_ai_create_next_inter_ad", openVideoEditorAction);
            }
        }
        return Unit.INSTANCE;
    }
}
