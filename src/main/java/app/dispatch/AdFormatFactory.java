/*
 * Implements three single-method interfaces, and each forwards straight to one helper: a view
 * factory that builds a c43 from its three arguments, a Bundle decoder and a Double predicate.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.ViewGroup;

import yads.ae2;
import yads.be2;
import yads.c43;
import yads.cb1;
import yads.gk5;
import yads.nu;
import yads.o05;
import yads.ou;
import yads.z95;
import yads.zd2;

public final class AdFormatFactory implements z95, nu, be2 {
    @Override
    public gk5 a(final ViewGroup viewGroup, final ae2 format, final zd2 adContext) {
        return new c43(viewGroup, format, adContext);
    }

    @Override
    public ou a(final Bundle bundle) {
        return o05.b(bundle);
    }

    @Override
    public boolean a(final Object o) {
        // The argument must be a Double; any other type throws ClassCastException.
        return cb1.b((Double) o);
    }
}
