package app.permission.ui;

import analytics.events.EventLogger;

import androidx.compose.foundation.pager.PagerState;

import com.google.accompanist.permissions.MultiplePermissionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import onboarding.GoViralNode;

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
                MultiplePermissionsState stateHolder = (MultiplePermissionsState) this.target;
                // The event is logged before the request is launched.
                EventLogger.logEvent("media_permission_dialouge_display");
                stateHolder.launchMultiplePermissionRequest();
                result = Unit.INSTANCE;
                break;
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                ((GoViralNode) this.target).getOnNextClick().invoke();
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
                return ((PagerState) this.target).getCurrentPage();
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
        return result;
    }
}
