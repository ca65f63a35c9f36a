package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Function0 where kind picks the call on the held target.
 */
public final class ServiceInitAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return bx2.A1((bx2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Closes the folder picker by setting its open state to false.
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // return ServiceProvider.t1((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Every kind other than 0 to 2 resets the transitions view model.
            default:
                ((TransitionsViewModel) obj).loadMoreTransitions();
                return Unit.INSTANCE;
        }
    }

    public ServiceInitAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
