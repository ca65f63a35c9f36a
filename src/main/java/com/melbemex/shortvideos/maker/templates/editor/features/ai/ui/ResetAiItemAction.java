/*
 * Clears the file of one slot in an observable list of AiPromptSlot, leaving the slot's other data
 * as copyWithFile keeps it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ai.models.AiPromptSlot;
import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAiItemAction implements Function0<Unit> {
    public final SnapshotStateList items;
    public final int index;

    public ResetAiItemAction(SnapshotStateList snapshotStateList, int i) {
        this.items = snapshotStateList;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SnapshotStateList snapshotStateList = this.items;
        int i = this.index;
        // The replacement file is built from 0.0 and false by fromNullableValues. An index outside
        // the list makes get throw before anything is changed.
        AiPromptSlot aiPromptSlotCopyWithFile = ((AiPromptSlot) snapshotStateList.get(i)).copyWithFile(FileSelectionModel.Companion.fromNullableValues(Double.valueOf(0.0d), Boolean.FALSE));
        // Writing a new copy through set, rather than changing the old slot, is what makes
        // SnapshotStateList notify its readers.
        snapshotStateList.set(i, aiPromptSlotCopyWithFile);
        return Unit.INSTANCE;
    }
}
