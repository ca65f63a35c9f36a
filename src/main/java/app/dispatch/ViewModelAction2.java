/*
 * A Function0 that holds a kind, a target and an argument. For kinds 1 and above, it deselects
 * everything in a TextViewModel target and then calls the Function1 argument with true.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
// import com.yandex.mobile.ads.common.AdRequestError; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.yr5; (SDK internal, not in the build)

public final class ViewModelAction2 implements Function0 {

    public final Object target;
    public final Object argument;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // return yr5.a((yr5) obj2, (AdRequestError) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                TextViewModel textViewModel = (TextViewModel) obj2;
                Function1 function1 = (Function1) obj;
                // Deselection runs first, so the callback receives true with no text selected.
                textViewModel.deselectAll();
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first object becomes the target and the second the argument, so for kinds above 0 the
     * TextViewModel goes first.
     */
    public ViewModelAction2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
