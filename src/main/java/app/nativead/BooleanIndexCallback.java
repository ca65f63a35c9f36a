/*
 * Forwards each loaded flag to a PagerItemLoadedAction together with the index fixed at
 * construction.
 */
package app.nativead;

import com.melbemex.shortvideos.maker.templates.editor.features.template.details.PagerItemLoadedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIndexCallback implements Function1 {
    public final PagerItemLoadedAction owner;
    public final int index;

    public BooleanIndexCallback(PagerItemLoadedAction owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object loadedArg) {
        Boolean loaded = (Boolean) loadedArg;
        // getClass() works as a null check: a null Boolean throws NullPointerException before
        // owner is called.
        loaded.getClass();
        Integer boxedIndex = this.index;
        // The boxed index goes first and loaded second.
        this.owner.invoke(boxedIndex, loaded);
        return Unit.INSTANCE;
    }
}
