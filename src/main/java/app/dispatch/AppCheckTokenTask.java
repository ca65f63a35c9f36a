/*
 * One stored source object backs three callback interfaces, and each method casts source to the
 * type its interface expects. The Continuation path returns an App Check token task in one of
 * three ways: from the cached token, as an error result when no provider is installed, or by
 * chaining onto one shared token request.
 */
package app.dispatch;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.ironsource.kg_2;
import com.ironsource.lg_2;

import kotlin.jvm.functions.Function0;

import yads.kk3;
import yads.mo3;
import yads.nn3;

public final class AppCheckTokenTask implements mo3, Continuation, kg_2 {
  public final Object source;

  public AppCheckTokenTask(Object obj) {
    this.source = obj;
  }

  @Override // com.ironsource.kg_2
  public void a(Function0 function0) {
    lg_2.d((com.ironsource.environment.thread.b_2) this.source, function0);
  }

  @Override // com.google.android.gms.tasks.Continuation
  public Object then(Task task) {
    b8.d_2 appCheck = (b8.d_2) this.source;
    Y7.b_2 cachedToken = appCheck.m;
    // Reuse the cached token while it stays valid for more than five more minutes
    if (cachedToken != null && cachedToken.a() - System.currentTimeMillis() > 300000L) {
      return Tasks.forResult(b8.c_2.c(appCheck.m));
    }
    if (appCheck.l == null) {
      // With no provider the returned task still succeeds, holding a result built from the fixed
      // string and this exception instead of failing.
      FirebaseException exception = Preconditions.checkNotNull(
          new FirebaseException("No AppCheckProvider installed."));
      return Tasks.forResult(new b8.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==",
          exception));
    }
    Task<Y7.b_2> task2 = appCheck.n;
    // A new fetch starts only when none exists or the last one has completed or been cancelled, so
    // callers that arrive while a request is pending share it instead of asking the provider
    // again.
    if (task2 == null || task2.isComplete() || appCheck.n.isCanceled()) {
      appCheck.n = appCheck.l.getToken().onSuccessTask(appCheck.g, new TokenSuccessContinuation(appCheck));
    }
    // The caller's task is chained on the stored request with the executor in field h, so it
    // completes when the shared fetch does.
    return appCheck.n.continueWithTask(appCheck.h, new androidx.media3.exoplayer.analytics.o1_2());
  }

  @Override // yads.mo3
  public boolean a(nn3 event) {
    return kk3.d((kk3) this.source, event);
  }
}
