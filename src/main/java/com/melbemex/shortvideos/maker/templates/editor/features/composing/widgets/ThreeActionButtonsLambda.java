/*
 * Restart lambda that calls RewardDialogWidgetsKt.RewardDialog again with the three captured
 * callbacks and the composer passed to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeActionButtonsLambda implements Function2 {
    public final Function0 $onFirst;
    public final Function0 $onSecond;
    public final Function0 $onThird;

    /**
     * changed is dropped and the flags given to invoke are read but unused; RewardDialog always
     * receives updateChangedFlags(3079), whatever either value was.
     */
    public ThreeActionButtonsLambda(Function0 onFirst, Function0 onSecond, Function0 onThird, int changed) {
        $onFirst = onFirst;
        $onSecond = onSecond;
        $onThird = onThird;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) flagsObject).intValue();
        int passedChanges = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
        RewardDialogWidgetsKt.RewardDialog($onFirst, $onSecond, $onThird, composer, passedChanges);
        return Unit.INSTANCE;
    }
}
