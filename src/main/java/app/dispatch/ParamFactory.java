package app.dispatch;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

import yads.av0;
import yads.c03;
import yads.hz1;
import yads.k65;
import yads.mz1;
import yads.ui1;
import yads.z95;

public final class ParamFactory implements c03, mz1, z95, com.facebook.internal.e_2.a_2 {
    /**
     * Each helper returns a new container holding exactly one entry.
     */
    public static Bundle createBundle(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        return bundle;
    }

    public static HashMap createMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    @Override
    public boolean a(Object obj) {
        // obj must be a non-null Double.
        return ui1.a(((Double) obj).doubleValue());
    }

    @Override
    public hz1[] b() {
        return k65.a();
    }

    @Override
    public boolean a(List list) {
        return av0.a(list);
    }

    @Override
    public void b(boolean z) {
        // z is ignored; reading the static field only forces c_2's class initialization.
        com.facebook.c_2 instance = com.facebook.c_2.a;
    }
}
