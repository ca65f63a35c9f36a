/*
 * Turns the map from the registry's c() into a Bundle, storing each key's list under the same key
 * as a parcelable ArrayList.
 */
package androidx.compose.ui.platform;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class G0_2 implements I2.c_2.b_2 {
    public final u0.k_2 a;

    public G0_2(u0.k_2 registry) {
        this.a = registry;
    }

    @Override // I2.c_2.b_2
    public final Bundle a() {
        Map<String, ? extends List<? extends Object>> values = this.a.c();
        Bundle bundle = new Bundle();
        for (String key : values.keySet()) {
            List<? extends Object> list = values.get(key);
            // putParcelableArrayList takes an ArrayList, so other List types are copied while
            // ArrayLists go in as they are. A key mapped to null makes the copy constructor throw
            // NullPointerException.
            ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list);
            bundle.putParcelableArrayList(key, arrayList);
        }
        return bundle;
    }
}
