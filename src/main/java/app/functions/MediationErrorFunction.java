/*
 * Single-argument function dispatching on type. Type 0 calls A0_2.a_2.t with the argument as
 * receiver, the target, two zeros, null and 12, and returns Unit. Types 1 and 2 and the default
 * cast the target and the argument, which is a request error, a Long or an unboxed Boolean, and
 * return what the static helper gives.
 */
package app.functions;

import com.inmobi.media.Ej;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.cb3;
import yads.o15;

public final class MediationErrorFunction implements Function1 {

  public final int type;
  public final Object target;

  public MediationErrorFunction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int type = this.type;
    Object obj2 = this.target;
    switch (type) {
      case 0:
        androidx.compose.ui.layout.A0_2.a_2.t((androidx.compose.ui.layout.A0_2.a_2) obj, (androidx.compose.ui.layout.A0_2) obj2, 0, 0, null, 12);
        return Unit.INSTANCE;
      case 1:
        return cb3.a((cb3) obj2, (MediatedAdRequestError) obj);
      case 2:
        return o15.b((o15) obj2, (Long) obj);
      default:
        return Ej.a((Ej) obj2, ((Boolean) obj).booleanValue());
    }
  }
}
