/*
 * Function0 holding two objects whose meaning depends on kind. Kind 0 returns jo.a with the first
 * object as a Context and the second as a jo. Any other kind calls HandleInvocationsFromAdViewer.f
 * with the second object as an AdObject and the first as the handler, so the arguments go in
 * reverse of field order.
 */
package app.dispatch;

import android.content.Context;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.jo;

public final class SwitchSupplier2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchSupplier2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return jo.a((Context) this.first, (jo) this.second);
            default:
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.first;
                return HandleInvocationsFromAdViewer.f((AdObject) this.second, handleInvocationsFromAdViewer);
        }
    }
}
