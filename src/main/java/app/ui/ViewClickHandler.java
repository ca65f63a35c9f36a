/*
 * Click listener that passes each click, with its view, to a static handler chosen by kind: kind 0
 * to IntegrationInspectorActivity.i, any other kind to p1_2.a.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.p1_2;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    /**
     * The activity must be of the class its kind expects, or onClick throws ClassCastException.
     */
    public ViewClickHandler(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                IntegrationInspectorActivity.i((IntegrationInspectorActivity) activity, view);
                return;
            default:
                p1_2.a((p1_2) activity, view);
                return;
        }
    }
}
