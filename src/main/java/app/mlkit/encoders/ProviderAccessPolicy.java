/*
 * Returns 3 unless the authority of entry.a contains '@' and the INTERACT_ACROSS_USERS check
 * returns 0; for an authority such as "10@x" with that check at 0, it returns 2.
 */
package app.mlkit.encoders;

import android.content.Context;

import app.compat.PermissionChecker;

import com.google.android.gms.internal.mlkit_common.zzj;
import com.google.android.gms.internal.mlkit_common.zzk;

public final class ProviderAccessPolicy extends zzk {
    /**
     * Because || short-circuits, the permission check runs only when an '@' is present.
     */
    @Override  // com.google.android.gms.internal.mlkit_common.zzk
    public final int a(Context context, zzj entry) {
        // 64 is '@': the authority carries a user prefix.
        return entry.a.getAuthority().lastIndexOf(64) < 0 || PermissionChecker.checkOpPermission(context, "android.permission.INTERACT_ACROSS_USERS") != 0 ? 3 : 2;
    }
}
