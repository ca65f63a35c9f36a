/*
 * Restart lambda that calls RewardDialogWidgetsKt.ConditionalRewardDialog again with the enabled
 * flag and the three callbacks it captured, passing along the composer it receives.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeActionBarLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onFirst;
    public final Function0 $onSecond;
    public final Function0 $onThird;

    /**
     * changed is accepted but never stored, and invoke reads the incoming flags without using
     * them, so the dialog always gets updateChangedFlags(1).
     */
    public ThreeActionBarLambda(boolean enabled, Function0 onFirst, Function0 onSecond, Function0 onThird, int changed) {
        $enabled = enabled;
        $onFirst = onFirst;
        $onSecond = onSecond;
        $onThird = onThird;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) flagsObject).intValue();
        int passedChanges = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        RewardDialogWidgetsKt.ConditionalRewardDialog($enabled, $onFirst, $onSecond, $onThird, composer, passedChanges);
        return Unit.INSTANCE;
    }
}
