package app.dispatch;

import android.os.Bundle;

import java.util.HashMap;

/**
 * One-entry bundle and map helpers. (The shrinker had merged ad and analytics SDKs' interface
 * bodies into this class; they are not kept.)
 */
public final class ParamFactory {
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
}
