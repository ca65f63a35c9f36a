/*
 * Checks a list through one static method, and offers a helper that appends a boolean and a string
 * and returns the builder's full text.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.se1;

public final class ListValidator4 implements c03 {
    public static String appendAndBuild(StringBuilder builder, boolean z, String str) {
        builder.append(z);
        builder.append(str);
        return builder.toString();
    }

    @Override // yads.c03
    public boolean a(List list) {
        return se1.a(list);
    }
}
