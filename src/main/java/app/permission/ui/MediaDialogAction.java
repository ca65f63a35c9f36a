package app.permission.ui;

import analytics.events.EventLogger;

import com.google.accompanist.permissions.MultiplePermissionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaDialogAction implements Function0 {
    public final MultiplePermissionsState audioAction;
    public final boolean audioFlag;
    public final Function0 fallbackAction;
    public final MultiplePermissionsState photoAction;
    public final boolean photoFlag;

    public MediaDialogAction(boolean audioFlag, MultiplePermissionsState audioAction, boolean photoFlag, MultiplePermissionsState photoAction, Function0 fallbackAction) {
        this.audioFlag = audioFlag;
        this.audioAction = audioAction;
        this.photoFlag = photoFlag;
        this.photoAction = photoAction;
        this.fallbackAction = fallbackAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Audio wins over photo: when both flags are set, only the audio event is logged and only
        // the audio request launched. The fallback runs only when neither flag is set.
        if (this.audioFlag) {
            EventLogger.logEvent("phone_audio_dialouge_display");
            this.audioAction.launchMultiplePermissionRequest();
        } else if (this.photoFlag) {
            EventLogger.logEvent("phone_photo_dialouge_display");
            this.photoAction.launchMultiplePermissionRequest();
        } else {
            this.fallbackAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
