package app.startup;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class UpdateCheckContent implements Function2 {
    public final /* synthetic */ UpdateCheckActivity activity;

    public /* synthetic */ UpdateCheckContent(UpdateCheckActivity updateCheckActivity) {
        this.activity = updateCheckActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int i2 = UpdateCheckActivity.DEFAULT_FLAG;
        // The layout is drawn only when the call returns true. It receives bit 0 of the flags and
        // whether the two low bits differ from 2.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            this.activity.updateCheckLayout(composer, 0);
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
