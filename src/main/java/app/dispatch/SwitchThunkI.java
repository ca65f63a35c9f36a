package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;
import descriptors.ChildSerializerProvider;
import descriptors.GeneratedDescriptor;
import descriptors.SerializerArrays;
import serialization.Serializer;

import yads.dx0;

public final class SwitchThunkI implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkI(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return dx0.a((dx0)target);
         case 1:
            // Opens the paywall with the fixed placement "dashboard_long" and the remote setting,
            // passing null as the last argument.
            HelpersKt.launchPaywall((MainActivity)target, "dashboard_long", Remotes.dashboardLongPaywall, null);
            return Unit.INSTANCE;
         default:
            // With no provider, or when it returns null, the shared EMPTY array is returned, so
            // callers never get null.
            ChildSerializerProvider provider = ((GeneratedDescriptor)target).serializerProvider;
            Serializer[] serializers;
            if (provider != null) {
               serializers = provider.childSerializers();
               if (serializers != null) {
                  return serializers;
               }
            }

            serializers = SerializerArrays.EMPTY;
            return serializers;
      }
   }
}
