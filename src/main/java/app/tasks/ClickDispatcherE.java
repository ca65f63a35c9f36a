/*
 * Handles a View click by passing the stored target and the clicked view to one of two static
 * handlers, picked by the selector given at construction.
 */
package app.tasks;

import android.view.View;

import com.inmobi.media.oi;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcherE implements View.OnClickListener {
    public final Object target;
    public final int switching_field;

    public ClickDispatcherE(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                oi.f((Function1) obj, view);
                return;
            // Any non-zero selector lands here, so the target must be a ComponentRelativeLayout;
            // selector 0 expects a Function1.
            default:
                ComponentRelativeLayout.a((ComponentRelativeLayout) obj, view);
                return;
        }
    }
}
