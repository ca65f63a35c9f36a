/*
 * Implements three interfaces in one stateless object: be2 creates an it1 from a parent, state and
 * backend, the z95 predicate tests a Double via cb1.a, and c03 checks a list with o01.a.
 */
package app.dispatch;

import android.view.ViewGroup;

import java.util.List;

import yads.ae2;
import yads.be2;
import yads.c03;
import yads.cb1;
import yads.gk5;
import yads.it1;
import yads.o01;
import yads.z95;
import yads.zd2;

public final class ViewFactory implements z95, c03, be2 {
    @Override // yads.be2
    public final gk5 a(ViewGroup parent, ae2 state, zd2 backend) {
        // A new it1 is built on every call.
        return new it1(parent, state, backend);
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return cb1.a(((Double) obj).doubleValue());
    }

    @Override // yads.c03
    public final boolean a(List list) {
        return o01.a(list);
    }
}
