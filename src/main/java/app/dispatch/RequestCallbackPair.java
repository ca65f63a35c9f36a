package app.dispatch;

import yads.ee4;

/** Forwards each interface's callback, together with the two held values, to a static call. */
public final class RequestCallbackPair implements ee4, com.applovin.impl.w2_2.a_2 {
    /**
     * The interface in use decides the held types: g0_2 and a List for the request callback, a
     * String and a Function1 for the result callback.
     */
    public final Object first;
    public final Object second;

    public RequestCallbackPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(com.applovin.impl.n2_2 request, com.applovin.impl.v2_2 state) {
        com.applovin.impl.g0_2.a((com.applovin.impl.g0_2) first, (java.util.List) second, request, state);
    }

    @Override
    public void a(yads.bm5 result) {
        yads.cz2.a((java.lang.String) first, (kotlin.jvm.functions.Function1) second, result);
    }
}
