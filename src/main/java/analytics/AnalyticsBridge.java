/*
 * Adapts zzlk calls onto the zzez held in delegate. Void calls wrap their arguments and delegate
 * in a new task object and pass it to delegate.c. Lookup calls return delegate's results directly.
 * The four string reads zzh, zzi, zzj and zzk follow one pattern: a fresh zzcm goes into the task,
 * and after delegate.c returns, that same object is read back with g0 and passed through zzcm.z1
 * as a String.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.V0_2;
import com.google.android.gms.internal.measurement.W0_2;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzlk {
    /**
     * Set once in the constructor and used by every method; the bridge keeps no state of its own.
     */
    public final zzez delegate;

    public AnalyticsBridge(zzez zzezVar) {
        this.delegate = zzezVar;
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void a(String str, Bundle bundle, String str2) {
        zzez zzezVar = this.delegate;
        // Only this path passes true as the task's last argument; c builds W0_2 from the same
        // three values without it. Note that str2 comes before bundle in the task, unlike the
        // parameter order.
        zzezVar.c(new q1_2(zzezVar, str, str2, bundle, true));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void b(String str) {
        zzez zzezVar = this.delegate;
        zzezVar.c(new a1_2(zzezVar, str));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void c(String str, Bundle bundle, String str2) {
        zzez zzezVar = this.delegate;
        zzezVar.c(new W0_2(zzezVar, str, str2, bundle));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void d(Bundle bundle) {
        zzez zzezVar = this.delegate;
        zzezVar.c(new V0_2(zzezVar, bundle));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final Map e(String str, String str2, boolean z10) {
        // Lookup calls skip the task wrapper, so their result and any exception come straight from
        // delegate.
        return this.delegate.a(str, str2, z10);
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final List f(String str, String str2) {
        return this.delegate.f(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final int h(String str) {
        return this.delegate.b(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String zzh() {
        zzcm zzcmVar = new zzcm();
        zzez zzezVar = this.delegate;
        zzezVar.c(new h1_2(zzezVar, zzcmVar));
        // The returned value is read back from the same zzcm handed to h1_2, with 500 passed to
        // g0; zzi and zzk use the same number.
        return (String) zzcm.z1(String.class, zzcmVar.g0(500L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String zzi() {
        zzcm zzcmVar = new zzcm();
        zzez zzezVar = this.delegate;
        zzezVar.c(new i1_2(zzezVar, zzcmVar));
        return (String) zzcm.z1(String.class, zzcmVar.g0(500L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String zzj() {
        zzcm zzcmVar = new zzcm();
        zzez zzezVar = this.delegate;
        zzezVar.c(new f1_2(zzezVar, zzcmVar));
        // Unlike the other three string reads, this one passes 50 rather than 500 to g0.
        return (String) zzcm.z1(String.class, zzcmVar.g0(50L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String zzk() {
        zzcm zzcmVar = new zzcm();
        zzez zzezVar = this.delegate;
        zzezVar.c(new e1_2(zzezVar, zzcmVar));
        return (String) zzcm.z1(String.class, zzcmVar.g0(500L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final long zzl() {
        return this.delegate.g();
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void zzn(String str) {
        zzez zzezVar = this.delegate;
        zzezVar.c(new b1_2(zzezVar, str));
    }
}
