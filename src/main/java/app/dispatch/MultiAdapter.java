/*
 * Implements three single-method interfaces in one stateless object: nu builds an ou from a Bundle
 * through o94.a, Transform converts an m5_2 through c3_2.u, and the z95 predicate tests a Long via
 * hx0.a.
 */
package app.dispatch;

import android.os.Bundle;

import util.Transform;

import yads.hx0;
import yads.nu;
import yads.o94;
import yads.ou;
import yads.z95;

public final class MultiAdapter implements z95, nu, Transform {
    @Override // yads.nu
    public final ou a(Bundle bundle) {
        return o94.a(bundle);
    }

    @Override // util.Transform
    public final Object apply(Object obj) {
        return com.applovin.impl.c3_2.u((com.applovin.impl.m5_2) obj);
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return hx0.a((Long) obj);
    }
}
