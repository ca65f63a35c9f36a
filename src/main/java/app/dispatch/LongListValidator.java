/*
 * Serves both validator interfaces: lists go to i41.a, and Long values go to ck1.c still boxed.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.ck1;
import yads.i41;
import yads.z95;

// 롱 값과 리스트를 검증
public final class LongListValidator implements z95, c03 {
    @Override
    public boolean a(List list) {
        return i41.a(list);
    }

    @Override
    public boolean a(Object value) {
        return ck1.c((Long) value);
    }
}
