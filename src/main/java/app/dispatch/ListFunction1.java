/*
 * A Kotlin function that passes the list captured at construction and its h72 argument to j13.c
 * and returns the result.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.h72;
import yads.j13;

public final class ListFunction1 implements Function1 {
    public final List list;

    /**
     * Only the reference is stored, so later changes to the list are seen by every invoke.
     */
    public ListFunction1(ArrayList list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object arg) {
        List list = this.list;
        return j13.c(list, (h72) arg);
    }
}
