package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity;

import app.paywall8.PaywallContentLambda;
import app.colorpicker.FontsSheetKt;
import app.ui.theme.AppTheme;
import editor.models.TextLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 with three bodies chosen by classId: 0 is the audio file picker, 1 is the
 * fonts sheet and any other value is the weekly paywall. If target or argument does not match the id,
 * the casts in invoke throw ClassCastException.
 */
public final class WidgetSwitchLambda implements Function2 {
    /**
     * Set once at construction; the two-argument constructor always stores 2, so it always reaches
     * the default paywall branch.
     */
    public final int classId;
    /**
     * target and argument are untyped and cast per branch: Context and Function1 for 0,
     * TextLayer.Font and Function2 for 1, InAppWeeklySubsActivity and String for anything else.
     */
    public final Object target;
    public final Object argument;

    public WidgetSwitchLambda(InAppWeeklySubsActivity activity, String campaignName) {
        classId = 2;
        target = activity;
        argument = campaignName;
    }

    /**
     * changed is not kept, and callback is stored as argument; any classId other than 0 or 1,
     * negative values included, selects the default branch.
     */
    public WidgetSwitchLambda(Object target, kotlin.Function callback, int changed, int classId) {
        this.classId = classId;
        this.target = target;
        argument = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (classId) {
            case 0:
                Context context = (Context) this.target;
                Function1 function1 = (Function1) this.argument;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                ((Number) flagsObject).intValue();
                // AudioFileWidgets.AudioFilePicker(context, function1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                // return Unit.INSTANCE;
                throw new UnsupportedOperationException("waits for AudioFileWidgets: in no file of the build");
            case 1:
                TextLayer.Font font = (TextLayer.Font) this.target;
                Function2 onFontSelected = (Function2) this.argument;
                androidx.compose.runtime.Composer fontsComposer = (androidx.compose.runtime.Composer) composerObject;
                ((Number) flagsObject).intValue();
                // FontsSheet always receives updateChangedFlags(1); the flags passed to invoke are
                // read but not used.
                FontsSheetKt.FontsSheet(font, onFontSelected, fontsComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                InAppWeeklySubsActivity activity = (InAppWeeklySubsActivity) this.target;
                String campaignName = (String) this.argument;
                androidx.compose.runtime.Composer paywallComposer = (androidx.compose.runtime.Composer) composerObject;
                // Only this branch reads the flags: with flags 2 and a skipping composer it calls
                // skipToGroupEnd and emits nothing, while flags 3, or any composer that is not
                // skipping, runs ThemedContent.
                int flags = (Integer) flagsObject;
                if ((flags & 3) != 2 || !paywallComposer.getSkipping()) {
                    // A new PaywallContentLambda for this activity and campaignName is wrapped
                    // through composableLambda with a fixed key, and ThemedContent gets false as
                    // its second argument.
                    AppTheme.ThemedContent(activity, false, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(paywallComposer, 416078859, true, new PaywallContentLambda(activity, campaignName)), paywallComposer, 384, 1);
                } else {
                    paywallComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
