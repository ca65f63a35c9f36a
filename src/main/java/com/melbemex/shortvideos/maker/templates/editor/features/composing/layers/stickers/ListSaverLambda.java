/*
 * One Function2 class with two behaviours chosen by kind, which only the constructors set. Kind 0
 * renders StickersSheet with a stored Function1. Kind 1 wraps a Function2 that turns a value into
 * a list, checks each element against the SaverScope, and returns a copy of the list.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSaverLambda implements Function2
{
    public final int kind;
    public final kotlin.Function function;
    
    /**
     * The changed argument is not kept, and kind is fixed to 0, so invoke takes the StickersSheet
     * branch.
     */
    public ListSaverLambda(final int changed, final Function1 function) {
        this.kind = 0;
        this.function = function;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final kotlin.Function function = this.function;
        switch (kind) {
            default: {
                final Function2 save = (Function2)function;
                final androidx.compose.runtime.saveable.SaverScope saverScope = (androidx.compose.runtime.saveable.SaverScope)o;
                final List list = (List)save.invoke(saverScope, o2);
                final Collection collection = (Collection)list;
                // Null elements skip the check. For [a, null, b] where canBeSaved rejects b, the
                // message names index 2.
                for (int size = collection.size(), i = 0; i < size; ++i) {
                    final Object object = list.get(i);
                    if (object != null && !saverScope.canBeSaved(object)) {
                        throw new IllegalArgumentException("item at index " + i + " can't be saved: " + object);
                    }
                }
                Object value;
                // An empty list yields null rather than an empty ArrayList, so callers must accept
                // null.
                if (collection.isEmpty()) {
                    value = null;
                }
                else {
                    value = new ArrayList(collection);
                }
                return value;
            }
            case 0: {
                final Function1 content = (Function1)function;
                final Composer composer = (Composer)o;
                StickersSheetKt.StickersSheet(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * Sets kind 1, which reaches the default branch of invoke.
     */
    public ListSaverLambda(final Function2 function) {
        this.kind = 1;
        this.function = function;
    }
}
