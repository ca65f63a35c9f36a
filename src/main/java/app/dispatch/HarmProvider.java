/*
 * Supplies one of five values by kind: kinds 0, 2 and 3 return results of static factory calls,
 * kind 1 builds a list serializer for FilterLayer elements, and any other kind runs
 * DeferredAction.perform and returns Unit.
 */
package app.dispatch;

import actions.DeferredAction;

import editor.models.FilterLayer;

import com.google.firebase.ai.type.HarmBlockThreshold;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serial.ElementListSerializer;

import yads.po0;

public final class HarmProvider implements Function0 {
    public final int kind;

    public HarmProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return po0.c();
            case 1:
                // A new serializer instance is built on each invocation.
                return new ElementListSerializer<>(FilterLayer.Serializer.INSTANCE);
            case 2:
                return com.inmobi.media.P6_2.a();
            case 3:
                return HarmBlockThreshold.Internal.f();
            default:
                DeferredAction.perform();
                return Unit.INSTANCE;
        }
    }
}
