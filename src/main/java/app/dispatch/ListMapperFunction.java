/*
 * Stateless adapter: apply passes its argument, cast to m5_2, to c3_2.v, and b returns o84.a().
 */
package app.dispatch;

import yads.hz1;
import yads.mz1;
import yads.o84;

public final class ListMapperFunction implements mz1, v.a_2 {

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.c3_2.v((com.applovin.impl.m5_2) obj);
    }

    @Override
    public hz1[] b() {
        return o84.a();
    }

}
