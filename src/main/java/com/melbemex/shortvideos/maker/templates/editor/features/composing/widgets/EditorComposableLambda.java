/*
 * Wraps the arguments of the editor's composing screen into a Compose content lambda that takes
 * two parameters. The constructor stores fourteen values in final fields. Invoke takes the
 * Composer from its first parameter and passes those fields, in constructor order, straight to
 * ComposingScreenKt.ComposingScreen. Because the fields are final, every recomposition renders
 * with the same captured values until the caller builds a new instance.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorComposableLambda implements Function2 {
    public final String projectName;
    public final boolean isExportEnabled;
    public final String exportPath;
    public final String exportTitle;
    public final String exportSubtitle;
    public final ActivityIntegrationPoint integrationPoint;
    public final String exportKey;
    /**
     * onFirst through onFifth are never invoked here. They are handed to ComposingScreen, which
     * decides when each one runs.
     */
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;
    public final androidx.compose.ui.Modifier navState;
    public final PelroLioSelectionViewModel filesViewModel;

    public EditorComposableLambda(androidx.compose.ui.Modifier navState, PelroLioSelectionViewModel filesViewModel, String projectName, boolean isExportEnabled, String exportPath, String exportTitle, String exportSubtitle, ActivityIntegrationPoint integrationPoint, String exportKey, Function1 onFirst, Function1 onSecond1, Function1 onThird, Function0 onFourth, Function0 onFifth, int i1) {
        this.navState = navState;
        this.filesViewModel = filesViewModel;
        this.projectName = projectName;
        this.isExportEnabled = isExportEnabled;
        this.exportPath = exportPath;
        this.exportTitle = exportTitle;
        this.exportSubtitle = exportSubtitle;
        this.integrationPoint = integrationPoint;
        this.exportKey = exportKey;
        this.onFirst = onFirst;
        this.onSecond = onSecond1;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The runtime calls this with the Composer first. Any other object in p0 throws
        // ClassCastException before ComposingScreen runs.
        Composer composer = (Composer) p0;
        // updateChangedFlags(7) is computed on each invocation, and p1 is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        ComposingScreenKt.ComposingScreen(this.navState, this.filesViewModel, this.projectName, this.isExportEnabled, this.exportPath, this.exportTitle, this.exportSubtitle, this.integrationPoint, this.exportKey, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
