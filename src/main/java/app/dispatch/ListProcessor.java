/*
 * Binds an Integer key and a context object, then on each invoke passes both, with the argument
 * cast to List, to dt0.a.
 */
package app.dispatch;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.dt0;

public final class ListProcessor implements Function1 {

    public final Integer key;
    public final Object context;

    public ListProcessor(Object obj, Integer num) {
        this.key = num;
        this.context = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        Object obj2 = this.context;
        List list = (List) obj;
        // dt0.a takes the key first and the context second, the reverse of the constructor's
        // order.
        return dt0.a(this.key, obj2, list);
    }
}
