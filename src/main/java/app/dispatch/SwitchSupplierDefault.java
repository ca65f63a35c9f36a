/*
 * Function0 that returns a value picked by kind and holds no other state. Kind 0 returns po0.i(),
 * kind 2 returns UsageMetadata.Internal.a() and kind 3 returns HandleInvocationsFromAdViewer.p().
 * Kind 1 always throws, and any other kind returns DefaultLocalValue.INSTANCE.
 */
package app.dispatch;

import androidx.compose.runtime.M1_2;

import com.google.firebase.ai.type.UsageMetadata;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import locals.CompositionLocals;
import locals.DefaultLocalValue;

import yads.po0;

public final class SwitchSupplierDefault implements Function0 {
    public final int kind;

    public SwitchSupplierDefault(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return po0.i();
            case 1:
                // Serves as the default for a composition local that must be provided, so reaching
                // it means no LocalSavedStateRegistryOwner was supplied.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 2:
                return UsageMetadata.Internal.a();
            case 3:
                return HandleInvocationsFromAdViewer.p();
            default:
                // Reading this static field first makes sure CompositionLocals is initialised
                // before the default is returned.
                M1_2 local = CompositionLocals.current;
                return DefaultLocalValue.INSTANCE;
        }
    }
}
