package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancels a drag without touching the slots. It clears both indices to -1 and zeroes the drag
 * offset, the same cleanup as the end of SwapClipsAction, so keep the two in step.
 */
public final class ResetDragAction implements Function0 {
    public final MutableIntState $fromIndex;
    public final MutableIntState $toIndex;
    public final MutableState $dragOffset;
    public final p0_2 $offsetAnimatable;

    public ResetDragAction(MutableIntState fromIndex, MutableIntState toIndex, MutableState dragOffset, p0_2 offsetAnimatable) {
        this.$fromIndex = fromIndex;
        this.$toIndex = toIndex;
        this.$dragOffset = dragOffset;
        this.$offsetAnimatable = offsetAnimatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$fromIndex.a(-1);
        this.$toIndex.a(-1);
        geometry.Offset resetOffset = new geometry.Offset(0L);
        $dragOffset.setValue(resetOffset);
        this.$offsetAnimatable.k(0.0f);

        return Unit.INSTANCE;
    }
}
