package app.dispatch;

import com.google.firebase.ai.type.LiveClientSetupMessage;

import editor.models.DashboardCategory;

import kotlin.jvm.functions.Function0;

import yads.am2;

/** Zero-argument factory; {@code kind} selects what it creates. */
public final class DefaultFactoryFunction implements Function0 {
    public final int kind;

    public DefaultFactoryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        return am2.e();
    case 1:
        // A new instance is allocated on every call.
        return new nf.f_2<>(DashboardCategory.DashboardCategorySerializer.INSTANCE);
    case 2:
        return com.inmobi.media.P6_2.b();
    case 3:
        return LiveClientSetupMessage.Internal.LiveClientSetup.c();
    default:
        // The default branch always returns null, so callers must accept null.
        androidx.compose.runtime.T_2 local = v2.a_2.a;
        return null;
}
    }
}
