/*
 * Groups three unrelated helpers: a StringBuilder formatter, a Double predicate backed by vb1.a,
 * and an extractor that reads the app's target SDK.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import versions.VersionComponent;

import yads.vb1;
import yads.z95;

public final class TargetSdkProvider implements z95, VersionComponent.Extractor {
    /**
     * Appends label, number, label, number: appendFields(3, 7, "w=", ",h=", sb) adds w=3,h=7.
     */
    public static void appendFields(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return vb1.a(((Double) obj).doubleValue());
    }

    /**
     * Gives targetSdkVersion as decimal text, or an empty string when the context has no
     * ApplicationInfo.
     */
    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }
}
