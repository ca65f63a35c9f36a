package app.tasks;


// import com.inmobi.media.Ej; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)

import values.DefaultValues;

import kotlin.jvm.functions.Function0;

/**
 * No captured state. Case 0 returns Ej.A(), 1 returns androidx.compose.runtime.SnapshotStateKt.mutableStateOf(FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()), 2 returns
 * ServiceProvider.L0(); other values return the static DefaultValues.Holder.VALUE.
 */
public final class MultiSupplierE implements Function0 {
    public final int switching_field;

    public MultiSupplierE(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // return Ej.A();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                // return ServiceProvider.L0();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return DefaultValues.Holder.VALUE;
        }
    }
}
