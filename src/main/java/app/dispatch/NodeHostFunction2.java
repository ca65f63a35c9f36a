/*
 * A two-argument Kotlin function that, for any kind but 0, is the composable content of a recent
 * search screen. It builds a lifecycle from the composition's lifecycle owner and takes the
 * activity's integration point. It remembers a RecentSearchNodeFactory across recompositions and
 * hands all three to NodeHost. Kind 0 throws UnsupportedOperationException.
 */
package app.dispatch;

import androidx.lifecycle.LifecycleOwner;

import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint;
import com.bumble.appyx.navigation.integration.AndroidNodeHostKt;
import com.bumble.appyx.navigation.integration.NodeFactory;
import com.bumble.appyx.navigation.platform.AndroidLifecycle;
import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches.RecentSearchActivity;

import app.search.compose.RecentSearchNodeFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// import yads.c62; (SDK internal, not in the build)
// import yads.zl2; (SDK internal, not in the build)

public final class NodeHostFunction2 implements Function2 {
    public final int kind;
    public final Object first;

    public NodeHostFunction2(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke(Object input, Object input2) {
        int kind = this.kind;
        Object obj = this.first;
        switch (kind) {
            case 0:
                // return zl2.a((zl2) obj, (yads.w8_2) input, (c62) input2);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                {
                    RecentSearchActivity recentSearchActivity = (RecentSearchActivity) obj;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) input;
                    // input2 carries the Compose change flags as an Integer, and unboxing a null
                    // here throws NullPointerException.
                    int intValue = (Integer) input2;
                    int stable = RecentSearchActivity.$stable;
                    // Compose only when the group is not skippable
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        AndroidLifecycle lifecycle = new AndroidLifecycle(
                                composer.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner()).getLifecycle());
                        ActivityIntegrationPoint appyxIntegrationPoint = recentSearchActivity.getAppyxIntegrationPoint();
                        // The factory is rebuilt only when the activity instance changed or
                        // nothing is remembered yet. Recompositions therefore keep handing
                        // NodeHost the same factory object.
                        boolean changed = composer.changedInstance(recentSearchActivity);
                        Object factory = composer.rememberedValue();
                        if (changed || factory == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            factory = new RecentSearchNodeFactory(recentSearchActivity);
                            composer.updateRememberedValue(factory);
                        }
                        AndroidNodeHostKt.NodeHost(lifecycle, appyxIntegrationPoint, null, null, (NodeFactory) factory,
                                composer, AndroidLifecycle.$stable, 12);
                    } else {
                        // For flags 6, 6 & 3 is 2, so a composer that is skipping skips the whole
                        // group and keeps its previous output. For flags 7 the result is 3, so the
                        // content always composes.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
