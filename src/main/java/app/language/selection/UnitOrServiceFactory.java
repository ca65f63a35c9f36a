package app.language.selection;

import app.providers.ProviderHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrServiceFactory implements Function0 {
    public final int kind;

    public UnitOrServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every non-zero kind creates a new service on each call; kind 0 yields Unit.
        return this.kind != 0 ? ProviderHelpers.createService() : Unit.INSTANCE;
    }
}
