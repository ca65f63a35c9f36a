/*
 * Zero-argument function dispatching on type. Type 0 reads the bottom bar from node locals into a
 * slider composer and caches its state, type 1 returns a service registry lookup, and other types
 * close a resource handle. Any throwable from the body is rethrown unchanged, so checked
 * exceptions leave invoke neither declared nor wrapped.
 */
package app.functions;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import node.NodeLocals;
import resource.ResourceHandle;

public final class ServiceRegistryAction implements Function0 {

  public final int type;
  public final Object target;

  public ServiceRegistryAction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    try {
      int type = this.type;
      Object obj = this.target;
      switch (type) {
        case 0:
          FloatSliderComposer floatSliderComposer = (FloatSliderComposer) obj;
          SelectionBottomBarKt selectionBottomBarKt = (SelectionBottomBarKt) NodeLocals.read(floatSliderComposer, BottomBarLocals.current);
          floatSliderComposer.bottomBar = selectionBottomBarKt;
          // A missing bottom bar sets bottomBarState to null instead of keeping the previous
          // state.
          floatSliderComposer.bottomBarState = selectionBottomBarKt != null ? selectionBottomBarKt.getState() : null;
          return Unit.INSTANCE;
        case 1:
          return ServiceProvider.Q0((ServicesRegistry) obj);
        default:
          ((ResourceHandle) obj).close();
          return Unit.INSTANCE;
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no check runs and the original throwable is thrown
    // as is.
    throw (T) thrown;
  }
}
