/*
 * Reacts to the new AI project tile. It logs a click event and finds the hosting activity from the
 * context. When one is found, it passes moveToNextScreen two string keys and a
 * ReelFormatSelectAction, which will store the held frame size and set the create-visible state to
 * true.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;

import app.models.FrameSize;
import app.util.ActivityUtils;
import analytics.events.EventLogger;
import ads.interstitial.AdNavigationHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateReelClickAction implements Function0 {

    public final Context context;
    public final MutableState formatState;
    public final FrameSize frameSize;
    public final MutableState createVisibleState;

    public CreateReelClickAction(
        Context context,
        MutableState formatState,
        FrameSize frameSize,
        MutableState createVisibleState
    ) {
        this.context = context;
        this.formatState = formatState;
        this.frameSize = frameSize;
        this.createVisibleState = createVisibleState;
    }

    @Override
    public final Object invoke() {
        EventLogger.logEvent("home_new_ai_project_tile_click");
        Context context = this.context;
        ComponentActivity activity = ActivityUtils.findActivity(context);
        // When no activity is behind the context, only the event is logged and neither state
        // changes.
        if (activity != null) {
            // The follow-up is built with this action's own frame size, which is fixed at
            // construction.
            AdNavigationHelperKt.moveToNextScreen(activity, "dashboard_ai_on_top_create", "enable_dashboard_create_inter_ad", new ReelFormatSelectAction(
                this.formatState, this.frameSize, this.createVisibleState
            ));
        }
        return Unit.INSTANCE;
    }
}
