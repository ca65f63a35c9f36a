/*
 * A Function0 picked by kind. Kind 0 returns bx2.t of a bx2 target. Kind 1 sends PanelAction.CLOSE
 * to a Function1 target and returns Unit. Kinds 2 and above return ServiceProvider.X0 of a
 * ServicesRegistry target.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.PanelAction;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.bx2;

public final class ServiceDispatchAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return bx2.t((bx2) obj);
            case 1:
                ((Function1) obj).invoke(PanelAction.CLOSE);
                return Unit.INSTANCE;
            default:
                return ServiceProvider.X0((ServicesRegistry) obj);
        }
    }

    public ServiceDispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
