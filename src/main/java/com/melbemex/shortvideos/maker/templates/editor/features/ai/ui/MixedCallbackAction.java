/*
 * Holds one of two no-argument actions, chosen by classId. Only id 0 runs an action. It calls the
 * captured Function2 with false and the captured MiniTemplate, the counterpart of the true call in
 * ConfirmDismissAction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import app.remote.templates.MiniTemplate;

// import com.unity3d.ads.core.data.model.AdObject; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MixedCallbackAction implements Function0 {
    public final int classId;
    public final Object $onSelect;
    public final Object $template;

    public MixedCallbackAction(int i, Object onSelect, Object template) {
        this.classId = i;
        this.$onSelect = onSelect;
        this.$template = template;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            // Here $onSelect must be a Function2 and $template must be a MiniTemplate; otherwise
            // the casts throw ClassCastException.
            case 0: {
                Function2 onSelect = (Function2) this.$onSelect;
                MiniTemplate item = (MiniTemplate) this.$template;
                onSelect.invoke(Boolean.FALSE, item);
                return Unit.INSTANCE;
            }
            // Any other id fails at once with UnsupportedOperationException instead of running an
            // action.
            default: {
                // HandleInvocationsFromAdViewer viewer = (HandleInvocationsFromAdViewer) this.$onSelect;
                // return HandleInvocationsFromAdViewer.K((AdObject) this.$template, viewer);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
        }
    }
}
