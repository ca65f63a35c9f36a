/*
 * Serves three roles through one delegate: an mo3 check forwarded to kk3.c, a factory that builds
 * a HeartBeatController, and a continuation that installs a new token. The delegate must be a kk3,
 * a QualifiedKey or a TokenCoordinator to match the role in use.
 */
package app.dispatch;

import android.content.Context;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appcheck.RefreshSchedule;
import appcheck.StoredToken;
import appcheck.TokenChecks;
import appcheck.TokenCoordinator;
import components.ComponentCreator;
import components.ComponentLookup;
import components.ComponentSource;
import components.QualifiedKey;
import firebase.AppInstance;
import app.heartbeat.HeartBeatController;
import heartbeat.HeartBeatSink;
import refresh.RefreshListener;
import tokens.Token;
import tokens.TokenSource;
import versions.AgentPublisher;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import yads.kk3;
import yads.mo3;
import yads.nn3;

public final class TaskContinuation implements mo3, SuccessContinuation, ComponentCreator {
    public final Object delegate;

    @Override
    public boolean a(nn3 item) {
        return kk3.c((kk3) this.delegate, item);
    }

    @Override
    public Object create(ComponentSource source) {
        QualifiedKey executorKey = (QualifiedKey) this.delegate;
        ComponentLookup container = (ComponentLookup) source;
        // Gathers the context, the app key, the HeartBeatSink providers, the AgentPublisher
        // provider and the executor stored under the captured key.
        return new HeartBeatController(container.get(Context.class), container.get(AppInstance.class).getKey(), container.providersOf(QualifiedKey.forType(HeartBeatSink.class)), container.providerOf(AgentPublisher.class), (Executor) container.getQualified(executorKey));
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        Task forResult;
        TokenCoordinator coordinator = (TokenCoordinator) this.delegate;
        Token token = (Token) obj;
        // Hands the token to the coordinator's executor first; the cache, the refresh time and the
        // listener calls below then run on the calling thread.
        coordinator.executor.execute(new DispatchRunnable(1, coordinator, token));
        coordinator.cachedToken = token;
        RefreshSchedule schedule = coordinator.refresher;
        // A token that is not already a StoredToken is parsed from its value to get its issue and
        // validity times.
        StoredToken storedToken = token instanceof StoredToken ? (StoredToken) token : StoredToken.parse(token.value());
        // Refresh falls due at half the validity plus five minutes: a token issued at 0 with
        // 3600000 ms validity gives 1800000 + 300000 = 2100000.
        schedule.nextRefreshMillis = storedToken.issuedAtMillis + ((long) (((double) storedToken.validityMillis) * 0.5d)) + 300000;
        // Past expiry, refresh moves to one minute before it: with 400000 ms validity the sum is
        // 500000, and if expiresAtMillis() is 400000 it becomes 340000.
        if (schedule.nextRefreshMillis > storedToken.expiresAtMillis()) {
            schedule.nextRefreshMillis = storedToken.expiresAtMillis() - 60000;
        }
        ArrayList tokenListeners = coordinator.tokenListeners;
        int size = tokenListeners.size();
        // The size is read once, so the loop covers the listeners present when it starts.
        for (int i = 0; i < size; i++) {
            ((TokenSource.Listener) tokenListeners.get(i)).onTokenChanged();
        }
        TokenChecks.check(token);
        ArrayList refreshListeners = coordinator.refreshListeners;
        int size2 = refreshListeners.size();
        for (int i = 0; i < size2; i++) {
            ((RefreshListener) refreshListeners.get(i)).onRefresh();
        }
        forResult = Tasks.forResult(token);
        return forResult;
    }

    public TaskContinuation(Object obj) {
        this.delegate = obj;
    }
}
