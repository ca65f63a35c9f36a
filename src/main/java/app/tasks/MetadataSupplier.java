/*
 * Function0 whose invoke returns a static factory result by kind: 0 gives Ld_2.a(), 1 gives
 * CitationMetadata.Internal.a(), and any other value gives U_2.j().
 */
package app.tasks;

import com.google.firebase.ai.type.CitationMetadata;
import com.inmobi.media.Ld_2;
import com.ironsource.U_2;

import kotlin.jvm.functions.Function0;

public final class MetadataSupplier implements Function0 {
    public final int kind;

    public MetadataSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ld_2.a();
            case 1:
                return CitationMetadata.Internal.a();
            default:
                return U_2.j();
        }
    }
}
