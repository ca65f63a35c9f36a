package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ai.models.AiPromptSlot;
import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Drop handler. It exchanges the files of the $fromIndex and $toIndex slots, then clears the drag
 * state whether or not a swap happened.
 */
public final class SwapClipsAction implements Function0 {
    public final SnapshotStateList $items;
    public final MutableIntState $fromIndex;
    public final MutableIntState $toIndex;
    public final MutableState $dragOffset;
    public final p0_2 $offsetAnimatable;

    public SwapClipsAction(SnapshotStateList sourceItems, MutableIntState fromIndex, MutableIntState toIndex, MutableState dragOffset, p0_2 offsetAnimatable) {
        this.$items = sourceItems;
        this.$fromIndex = fromIndex;
        this.$toIndex = toIndex;
        this.$dragOffset = dragOffset;
        this.$offsetAnimatable = offsetAnimatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Swap only the files of the two slots; the slots themselves stay in place.
        if (this.$fromIndex.getIntValue() != -1 && this.$toIndex.getIntValue() != -1) {
            // -1 marks no index. Any other value must be a valid position in $items, or get
            // throws.
            AiPromptSlot fromItem = (AiPromptSlot) this.$items.get(this.$fromIndex.getIntValue());
            AiPromptSlot toItem = (AiPromptSlot) this.$items.get(this.$toIndex.getIntValue());
            // Both files are read before either set, so the second write still uses the original
            // source file.
            FileSelectionModel sourceFile = fromItem.file;
            FileSelectionModel targetFile = toItem.file;
            this.$items.set(this.$fromIndex.getIntValue(), AiPromptSlot.copyWithFile(fromItem, targetFile));
            this.$items.set(this.$toIndex.getIntValue(), AiPromptSlot.copyWithFile(toItem, sourceFile));
        }
        // This cleanup also runs when either index was -1, so a cancelled drop ends in the same
        // state as ResetDragAction.
        this.$fromIndex.a(-1);
        this.$toIndex.a(-1);
        geometry.Offset resetOffset = new geometry.Offset(0L);
        this.$dragOffset.setValue(resetOffset);
        this.$offsetAnimatable.k(0.0f);

        return Unit.INSTANCE;
    }
}
