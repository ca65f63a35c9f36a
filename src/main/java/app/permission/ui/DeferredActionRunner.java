package app.permission.ui;

import analytics.events.EventLogger;

import app.compose.state.StateHolder;
import app.ui.lazy.StickerData;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import onboarding.GoViralNode;

import yads.bx2;
import yads.rd0;

/**
 * Kind selects both the cast applied to target and the action, so a target of the wrong type for
 * its kind throws ClassCastException.
 */
public final class DeferredActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Kinds 1, 2, 6 and the default return the callee's result; kinds 0, 3, 4 and 5 return
        // Unit.
        switch (this.kind) {
            case 0:
                StateHolder stateHolder = (StateHolder) this.target;
                // The event is logged before the request is launched.
                EventLogger.logEvent("media_permission_dialouge_display");
                stateHolder.launchRequest();
                result = Unit.INSTANCE;
                break;
            case 1:
                return bx2.R0((bx2) this.target);
            case 2:
                return rd0.m((rd0) this.target);
            case 3:
                ((GoViralNode) this.target).onNextClick.invoke();
                result = Unit.INSTANCE;
                break;
            case 4:
                ((Function0) this.target).invoke();
                result = Unit.INSTANCE;
                break;
            case 5:
                ((Function1) this.target).invoke(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 6:
                return ((StickerData) this.target).currentValue();
            default:
                return ServiceProvider.K1((UnityAdsModule) this.target);
        }
        return result;
    }
}
