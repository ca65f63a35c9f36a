package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;
// import descriptors.ChildSerializerProvider; (kotlinx-serialization internal, not in the build)
// import descriptors.GeneratedDescriptor; (kotlinx-serialization internal, not in the build)
// import descriptors.SerializerArrays; (kotlinx-serialization internal, not in the build)
// import serialization.Serializer; (kotlinx-serialization internal, not in the build)

// import yads.dx0; (SDK internal, not in the build)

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
            // return dx0.a((dx0)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            // Opens the paywall with the fixed placement "dashboard_long" and the remote setting,
            // passing null as the last argument.
            HelpersKt.launchPaywall((MainActivity)target, "dashboard_long", Remotes.INSTANCE.getDashboardLongPaywall(), null);
            return Unit.INSTANCE;
         default:
            // With no provider, or when it returns null, the shared EMPTY array is returned, so
            // callers never get null.
            // ChildSerializerProvider provider = ((GeneratedDescriptor)target).serializerProvider;
            // Serializer[] serializers;
            // if (provider != null) {
            //    serializers = provider.childSerializers();
            //    if (serializers != null) {
            //       return serializers;
            //    }
            // }

            // serializers = SerializerArrays.EMPTY;
            // return serializers;
            // (The served library's descriptor keeps its generated serializer private.)
            throw new UnsupportedOperationException("waits for kotlinx-serialization internals: not in the build");
      }
   }
}
