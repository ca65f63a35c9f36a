package app.compress;

import androidx.compose.runtime.MutableState;

// import app.coroutines.TaskSession; (in no file of the build)
// import app.requests.RequestContext; (in no file of the build)
// import app.status.RequestStatus; (in no file of the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * id 0 wraps a Float progress in RoundedSizeAction. id 1 marks the session FAILED. Any other id
 * writes a Boolean into mutable state.
 */
public final class ResultHandler implements Function1 {
    public final int id;
    public final Object target;

    public ResultHandler(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    // public ResultHandler(TaskSession taskSession, RequestContext requestContext) {
    //     this.id = 1;
    //     this.target = taskSession;
    // }

    @Override
    public final Object invoke(Object obj) {
        Function1 action;
        switch (this.id) {
            case 0:
                action = (Function1) this.target;
                float progress = ((Float) obj).floatValue();
                Function1 function1 = action;
                function1.invoke(new RoundedSizeAction(progress));
                return Unit.INSTANCE;
            case 1:
                // TaskSession session = (TaskSession) this.target;
                // // A null Throwable leaves the status unchanged. Only a non-null one sets FAILED.
                // if (((Throwable) obj) != null) {
                //     session.status.update(RequestStatus.FAILED);
                // }
                // return Unit.INSTANCE;
                throw new UnsupportedOperationException("waits for app.coroutines.TaskSession: in no file of the build");
            default:
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
