/*
 * A Function0 whose invoke always throws IllegalStateException, reporting that no
 * ProjectsDBViewModel was provided.
 */
package app.defaults;

import kotlin.jvm.functions.Function0;

public final class ProjectsDBViewModelProvider implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No ProjectsDBViewModel provided");
    }
}
