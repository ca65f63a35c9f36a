package app.editor.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ContentLambda implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Function0 f$4;

    public /* synthetic */ ContentLambda(String str, String str2, String str3, boolean z, Function0 function0, int i) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$3 = z;
        this.f$4 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked through getClass(); its value is unused and
        // fresh flags from RecomposeScopeImplKt.updateChangedFlags(1) are passed instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Captured values go to OptionTile in constructor order.
        TransitionPickerKt.OptionTile(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
