package app.permission.ui;

import analytics.events.EventLogger;

import app.compose.state.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaDialogAction implements Function0 {
    public final StateHolder audioAction;
    public final boolean audioFlag;
    public final Function0 fallbackAction;
    public final StateHolder photoAction;
    public final boolean photoFlag;

    public MediaDialogAction(boolean audioFlag, StateHolder audioAction, boolean photoFlag, StateHolder photoAction, Function0 fallbackAction) {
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
            this.audioAction.launchRequest();
        } else if (this.photoFlag) {
            EventLogger.logEvent("phone_photo_dialouge_display");
            this.photoAction.launchRequest();
        } else {
            this.fallbackAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
