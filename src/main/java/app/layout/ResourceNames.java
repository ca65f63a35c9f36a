/*
 * Maps a resource id to its entry name: -1 gives "UNKNOWN", and a lookup that throws falls back to
 * a helper value built from the id and "?".
 */
package app.layout;

import android.content.Context;

public final class ResourceNames {
    public static String getResourceNameOrDefault(Context context, int i) {
        try {
            return i != -1 ? context.getResources().getResourceEntryName(i) : "UNKNOWN";
        } catch (Exception unused) {
            return com.applovin.shadow.okio.a_2.a(i, "?");
        }
    }
}
