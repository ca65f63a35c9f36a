/*
 * Composable body that hosts the onboarding node tree. It wraps the lifecycle of the current
 * LocalLifecycleOwner in an AndroidLifecycle and hands it to NodeHost together with the activity's
 * integration point and an OnBoardingNodeFactory. The factory lives in the composer's remembered
 * slot and is tied to the activity instance through changedInstance. When bits 0 and 1 of the
 * Integer argument equal 2 and the composer reports skipping, nothing is rebuilt.
 */
package app.onboarding2;

import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint;
import com.bumble.appyx.navigation.integration.AndroidNodeHostKt;
import com.bumble.appyx.navigation.integration.NodeFactory;
import com.bumble.appyx.navigation.platform.AndroidLifecycle;
import app.ui.node.OnBoardingNodeFactory;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros_two.OnBoardingActivityNew;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnBoardingNodeHost implements Function2 {
    public final OnBoardingActivityNew activity;

    public OnBoardingNodeHost(OnBoardingActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int intValue = (Integer) obj2;
        if ((intValue & 3) != 2 || !composable.getSkipping()) {
            // Only the factory is remembered; the AndroidLifecycle wrapper is built anew on every
            // run that is not skipped, from whichever lifecycle owner is current at that point.
            AndroidLifecycle androidLifecycle = new AndroidLifecycle(((LifecycleOwner) composable.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle());
            OnBoardingActivityNew activity = this.activity;
            ActivityIntegrationPoint appyxIntegrationPoint = activity.getAppyxIntegrationPoint();
            boolean changed = composable.changedInstance(activity);
            Object factory = composable.rememberedValue();
            // Recreate the node factory only when the activity changed or nothing is remembered yet
            if (changed || factory == Composer.Companion.getEmpty()) {
                // The new factory is stored with updateRememberedValue, so a later run finds it and reuses
                // it instead of building another factory.
                factory = new OnBoardingNodeFactory(activity);
                composable.updateRememberedValue(factory);
            }
            AndroidNodeHostKt.NodeHost(androidLifecycle, appyxIntegrationPoint, null, null, (NodeFactory) factory, composable, AndroidLifecycle.$stable, 12);
        } else {
            // Skipping jumps past this group, so the host composed on an earlier run stays as it
            // was.
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
