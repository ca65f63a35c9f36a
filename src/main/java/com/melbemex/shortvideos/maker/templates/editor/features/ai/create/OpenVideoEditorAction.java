/*
 * Starts VideoEditingActivity for an AI template project and then notifies the caller through
 * onFinished.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.content.Context;
import android.content.Intent;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenVideoEditorAction implements Function0 {
    public final Context context;
    public final Function0 onFinished;

    public OpenVideoEditorAction(Context context, Function0 onFinished) {
        this.context = context;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // The project type extra is fixed to "AiTemplate", and isPremium is always false here,
        // whatever the user's status is.
        context.startActivity(new Intent(context, VideoEditingActivity.class).putExtra("videoProjectType", "AiTemplate").putExtra("isPremium", false));
        // Runs only after startActivity returns; if starting the activity throws, onFinished is
        // never called.
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
