/*
 * Component factory whose create casts the container to v_2, passes u_2.a of the a_2.a_3 class to
 * its g method, and builds a new a_2 from the returned set. INSTANCE is the shared factory.
 */
package vision;

import i8.c_2;
import i8.f_2;
import i8.u_2;
import i8.v_2;

import java.util.Set;

public final class VisionCommonRegistrar implements f_2 {
    public static final VisionCommonRegistrar INSTANCE = new VisionCommonRegistrar();

    @Override // i8.f_2
    public final Object create(c_2 componentContainer) {
        Set instances = ((v_2) componentContainer).g(u_2.a(com.google.mlkit.vision.common.internal.a_2.a_3.class));
        return new com.google.mlkit.vision.common.internal.a_2(instances);
    }
}
