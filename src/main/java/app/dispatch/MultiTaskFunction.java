/*
 * Groups four no-argument actions behind one Kotlin Function0 chosen by kind, with first as the
 * only input. Two kinds forward to static helpers. One builds a descriptor list from a generated
 * serializer, and the default marks a file for deletion when the JVM exits.
 */
package app.dispatch;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.dx0;

public final class MultiTaskFunction implements Function0 {
    public final int kind;
    public final Object first;

    public MultiTaskFunction(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.first;
        switch (i) {
            case 0:
                return dx0.b((dx0) obj);
            case 1:
                return HandleInvocationsFromAdViewer.Q((AdObject) obj);
            case 2:
                {
                    nf.O_2 generated = ((nf.E0_2) obj).b;
                    jf.d_2[] typeSerializers;
                    ArrayList arrayList;
                    // Collect the descriptors of the type parameter serializers, if there are any
                    if (generated != null && (typeSerializers = generated.typeParametersSerializers()) != null) {
                        arrayList = new ArrayList<>(typeSerializers.length);
                        for (jf.d_2 serializer : typeSerializers) {
                            arrayList.add(serializer.getDescriptor());
                        }
                    } else {
                        arrayList = null;
                    }
                    return nf.C0_2.b(arrayList);
                }
            default:
                File outputFile = (File) obj;
                // Deletion waits for normal VM termination, so the file stays usable for the rest
                // of the run.
                outputFile.deleteOnExit();
                return Unit.INSTANCE;
        }
    }
}
