/*
 * Dispatches invoke on caseIndex to one of five actions on a single stored target. Index 0 runs
 * the target as an optional Function0, indexes 1 to 3 return what bx2.Y1, gr5.c and
 * ServiceProvider.N2 give for it, and any other index saves a SaveableHolder's value through its
 * Saver.
 */
package app.dashboard;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.gr5;

public final class LazyValueCallback implements Function0 {
    public final int caseIndex;
    public final Object target;

    public LazyValueCallback(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                {
                    Function0 callback = (Function0) target;
                    // A null target is allowed here: nothing runs and Unit is still returned.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                return bx2.Y1((bx2) target);
            case 2:
                return gr5.c((gr5) target);
            case 3:
                return ServiceProvider.N2((ServicesRegistry) target);
            default:
                {
                    saveable.SaveableHolder holder = (saveable.SaveableHolder) target;
                    saveable.Saver owner = holder.saver;
                    Object value = holder.value;
                    // A holder whose value is still null fails with IllegalArgumentException and
                    // never reaches save.
                    if (value == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    // The holder itself and its current value are both handed to the saver.
                    return owner.save(holder, value);
                }
        }
    }
}
