package app.permission.ui;

import android.content.Context;

import com.google.accompanist.permissions.MultiplePermissionsState;

import kotlin.jvm.functions.Function0;

public final class PermissionGrantedCheck implements Function0 {
    public final boolean audioRequired;
    public final MultiplePermissionsState audioPermission;
    public final Context context;
    public final boolean photoRequired;
    public final MultiplePermissionsState photoPermission;

    public PermissionGrantedCheck(boolean audioRequired, MultiplePermissionsState audioPermission, boolean photoRequired, MultiplePermissionsState photoPermission, Context context) {
        this.audioRequired = audioRequired;
        this.audioPermission = audioPermission;
        this.photoRequired = photoRequired;
        this.photoPermission = photoPermission;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean audioGranted;
        // Returns true only when every required permission holds. A permission that is not
        // required counts as granted.
        if (this.audioRequired) {
            audioGranted = this.audioPermission.getAllPermissionsGranted();
        } else {
            audioGranted = true;
        }
        boolean photoGranted = true;
        // Photo access also counts as granted when isPartialMediaAccessGranted passes. That check
        // is reached only when the full photo permission is missing.
        if (this.photoRequired && !this.photoPermission.getAllPermissionsGranted() && !MultiPermissionDialogsKt.isPartialMediaAccessGranted(this.context)) {
            photoGranted = false;
        }
        return Boolean.valueOf(audioGranted && photoGranted);
    }
}
