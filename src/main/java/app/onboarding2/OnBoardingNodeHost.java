package app.onboarding2;

import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint;
import com.bumble.appyx.navigation.integration.AndroidNodeHostKt;
import com.bumble.appyx.navigation.integration.NodeFactory;
import com.bumble.appyx.navigation.platform.AndroidLifecycle;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros_two.OnBoardingActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that hosts the Appyx navigation tree for the onboarding activity, using the
 * lifecycle read from the composition and the activity's integration point.
 */
public final class OnBoardingNodeHost implements Function2 {
    public final OnBoardingActivityNew activity;

    public OnBoardingNodeHost(OnBoardingActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        int intValue = (Integer) obj2;
        int i = OnBoardingActivityNew.initialIndex;
        if (composable.A(intValue & 1, (intValue & 3) != 2)) {
            // A new AndroidLifecycle wrapper is built on every run of this body. Only the node
            // factory below is kept between runs.
            AndroidLifecycle androidLifecycle = new AndroidLifecycle(((androidx.lifecycle.s_2) composable.O(androidx.lifecycle.compose.i_2.a)).getLifecycle());
            OnBoardingActivityNew activity = this.activity;
            ActivityIntegrationPoint appyxIntegrationPoint = activity.getAppyxIntegrationPoint();
            boolean changed = composable.I(activity);
            Object factory = composable.G();
            // Recreate the node factory only when the activity changed or nothing is remembered yet
            if (changed || factory == androidx.compose.runtime.m_2.a_2.a) {
                // The new factory is stored with B, so a later run finds it through G and reuses
                // it instead of building another DirectVideoExporter.
                factory = new DirectVideoExporter(activity);
                composable.B(factory);
            }
            AndroidNodeHostKt.NodeHost(androidLifecycle, appyxIntegrationPoint, null, null, (NodeFactory) factory, composable, AndroidLifecycle.$stable, 12);
        } else {
            composable.k();
        }
        return Unit.a;
    }
}
