/*
 * Puts one delegate object behind three interfaces; each interface casts the delegate to its own
 * type and forwards to a static helper.
 */
package app.dispatch;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.ironsource.B_2;
import com.ironsource.hc_2;

import providers.ValueProvider;

import yads.po0;

public final class ConfigFactory implements ValueProvider, EventListener.Factory, com.ironsource.E_2 {
    /**
     * Only the interface that matches the delegate's actual type works, and any other throws
     * ClassCastException, so an instance serves one role.
     */
    public final Object delegate;

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return Util.a((EventListener) this.delegate, call);
    }

    @Override // com.ironsource.E_2
    public B_2 a(com.ironsource.C_2 source, com.ironsource.I_2 options) {
        return hc_2.l((hc_2) this.delegate, source, options);
    }

    @Override
    public Object get() {
        return po0.q((po0) this.delegate);
    }

    public ConfigFactory(Object obj) {
        this.delegate = obj;
    }
}
