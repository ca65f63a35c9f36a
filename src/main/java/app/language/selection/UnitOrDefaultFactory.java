package app.language.selection;

import app.providers.ProviderHelpers;
import app.purchase.SubscriptionManager;

import com.inmobi.media.mk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrDefaultFactory implements Function0 {
    public final int kind;

    public UnitOrDefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 4 yield Unit. Kind 2 builds a default through ProviderHelpers, kind 3
        // returns mk.a(), and any other kind calls fetchOfferings and yields Unit.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ProviderHelpers.createDefault();
            case 3:
                return mk.a();
            case 4:
                return Unit.INSTANCE;
            default:
                SubscriptionManager.fetchOfferings();
                return Unit.INSTANCE;
        }
    }
}
