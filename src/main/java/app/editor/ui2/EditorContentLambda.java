/*
 * Wraps a TransitionPicker call as a two-argument function that Compose can invoke with a Composer
 * and an Integer. The constructor stores eight captured values, and invoke hands them in that same
 * order to TransitionPickerKt.TransitionPicker along with the composer.
 */
package app.editor.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.util.AssetLoader;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class EditorContentLambda implements Function2 {
    public final /* synthetic */ String f$0;
    /**
     * f$1 is a boxed Float and can hold null, while f$2 is a primitive float; both reach
     * TransitionPicker exactly as stored.
     */
    public final /* synthetic */ Float f$1;
    public final /* synthetic */ float f$2;
    public final /* synthetic */ TransitionsViewModel f$3;
    public final /* synthetic */ PostViewModel f$4;
    public final /* synthetic */ AssetLoader f$5;
    public final /* synthetic */ Function2 f$6;
    public final /* synthetic */ Function0 f$7;

    public /* synthetic */ EditorContentLambda(String str, Float f, float f2, TransitionsViewModel transitionsViewModel, PostViewModel postViewModel, AssetLoader assetLoader, Function2 function2, Function0 function0, int i) {
        this.f$0 = str;
        this.f$1 = f;
        this.f$2 = f2;
        this.f$3 = transitionsViewModel;
        this.f$4 = postViewModel;
        this.f$5 = assetLoader;
        this.f$6 = function2;
        this.f$7 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked through getClass(); TransitionPicker receives
        // fresh flags from RecomposeScopeImplKt.updateChangedFlags(1) rather than the incoming value.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is an extra int argument after the flags and is constant on every call;
        // since all captured fields are final, repeated invocations forward identical arguments.
        TransitionPickerKt.TransitionPicker(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
