/*
 * Defers a call to c_2.a with a stored owner and request until the function is invoked, and
 * returns its result.
 */
package app.tasks;

import com.inmobi.media.T5_2;
import com.inmobi.media.V5_2;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierK implements Function0 {
    public final com.inmobi.media.c_2 owner;
    public final T5_2 request;

    /**
     * The request arrives as a V5_2 but is stored as a T5_2, so V5_2 must be assignable to T5_2.
     */
    public ValueSupplierK(com.inmobi.media.c_2 owner, V5_2 request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        return com.inmobi.media.c_2.a(this.owner, this.request);
    }
}
