package app.compress;

import androidx.compose.runtime.s0_2;

import app.coroutines.TaskSession;
import app.requests.RequestContext;
import app.status.RequestStatus;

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

    public ResultHandler(TaskSession taskSession, RequestContext requestContext) {
        this.id = 1;
        this.target = taskSession;
    }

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
                TaskSession session = (TaskSession) this.target;
                // A null Throwable leaves the status unchanged. Only a non-null one sets FAILED.
                if (((Throwable) obj) != null) {
                    session.status.update(RequestStatus.FAILED);
                }
                return Unit.INSTANCE;
            default:
                s0_2 mutableState = (s0_2) this.target;
                mutableState.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
