package app.startup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p0_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import dbdriver.DbConnection;
import dbdriver.SqlRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * $r8$classId 0 resets the splash step and progress. Any other id opens a database connection and
 * returns it.
 */
public final /* synthetic */ class DatabaseOpenTask implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    public /* synthetic */ DatabaseOpenTask(int i2, Object obj, Object obj2, Object obj3) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DbConnection dbConnectionOpen;
        switch (this.$r8$classId) {
            case 0:
                UpdateCheckActivity updateCheckActivity = (UpdateCheckActivity) this.f$0;
                MutableState mutableState = (MutableState) this.f$1;
                p0_2 floatState = (p0_2) this.f$2;
                int i2 = UpdateCheckActivity.DEFAULT_FLAG;
                // Step and progress are reset before the step is read back, so applyState always
                // gets LaunchStep.
                mutableState.setValue(SplashStep.LaunchStep.INSTANCE);
                floatState.k(0.0f);
                SplashStep splashStep = (SplashStep) mutableState.getValue();
                floatState.e();
                // The setter handed over writes to the same two states.
                updateCheckActivity.applyState(splashStep, new ProgressStateSetter(0, mutableState, floatState));
                return Unit.INSTANCE;
            default:
                androidx.room.x_2 manager = (androidx.room.x_2) this.f$0;
                androidx.room.b_2.a_2 driverHolder = (androidx.room.b_2.a_2) this.f$1;
                String str = (String) this.f$2;
                // b is true only while the else branch below runs, so a reentrant open during that
                // work throws instead of recursing.
                if (manager.b) {
                    throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }
                dbConnectionOpen = driverHolder.a.open(str);
                // When a is true, synchronous is NORMAL under write-ahead logging and FULL under
                // any other journal mode.
                if (manager.a) {
                    androidx.room.b_2.b(dbConnectionOpen);
                    if (manager.d().g == androidx.room.B_2.d_2.WRITE_AHEAD_LOGGING) {
                        SqlRunner.execute(dbConnectionOpen, "PRAGMA synchronous = NORMAL");
                    } else {
                        SqlRunner.execute(dbConnectionOpen, "PRAGMA synchronous = FULL");
                    }
                    manager.d.d(dbConnectionOpen);
                } else {
                    // The finally resets b even if setup throws, so a later open is not taken for
                    // recursion.
                    try {
                        manager.b = true;
                        androidx.room.b_2.a(manager, dbConnectionOpen);
                    } finally {
                        manager.b = false;
                    }
                }
                break;
        }
        // A connection is returned only from the default branch.
        return dbConnectionOpen;
    }
}
