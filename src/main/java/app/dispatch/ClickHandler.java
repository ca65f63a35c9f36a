/*
 * Click listener that routes every click, by the kind fixed at construction, to one static
 * handler, passing along the stored target and the clicked view.
 */
package app.dispatch;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;

import yads.rn4;

public final /* synthetic */ class ClickHandler implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to rn4, kind 1 to ComponentGridView, and any other value to c_2; a target of
        // the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                rn4.a((rn4) this.target, view);
                return;
            case 1:
                ComponentGridView.a((ComponentGridView) this.target, view);
                return;
            default:
                im.crisp.client.internal.w.c_2.w((im.crisp.client.internal.w.c_2) this.target, view);
                return;
        }
    }
}
