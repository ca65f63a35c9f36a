package app.functions;

// import com.inmobi.media.Ej; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// import yads.o11; (SDK internal, not in the build)

/**
 * There is no target, so type alone picks the branch, and any value above 1 hands a JSONObject to
 * Ej.a.
 */
public final class JsonCallbackFunction implements Function1 {

  public final int type;

  public JsonCallbackFunction(int type) {
    this.type = type;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.type) {
      case 0:
        ((Long) obj).longValue();
        return Unit.INSTANCE;
      case 1:
        // return o11.a(obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
      default:
        // return Ej.a((JSONObject) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
  }
}
