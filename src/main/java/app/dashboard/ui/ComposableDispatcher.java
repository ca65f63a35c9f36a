/*
 * Serves as a two-argument Compose restart lambda that replays one of two composables with three
 * captured objects. The kind fixed at construction picks the call. Kind 0 replays TemplateViewNode
 * with a Context, a DashboardViewModel and an OthersUIStateControlsViewModel. Any other kind
 * replays ColorsSheet with two Strings and a Function2. Each field is cast to the type its branch
 * expects, so the kind and the constructor's argument order must match.
 */
package app.dashboard.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.colorpicker.ColorsSheetKt;

public final class ComposableDispatcher implements Function2 {
    public final Object $it;
    public final Object $list;
    public final Object $selectedTemplateId;
    public final int kind;

    /**
     * The changed argument is dropped; both branches pass updateChangedFlags(1) instead of a
     * captured value.
     */
    public ComposableDispatcher(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.$selectedTemplateId = first;
        this.$it = second;
        this.$list = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TemplatesViewNodeKt.TemplateViewNode((Context) this.$selectedTemplateId, (DashboardViewModel) this.$it, (OthersUIStateControlsViewModel) this.$list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ColorsSheetKt.ColorsSheet((String) this.$selectedTemplateId, (String) this.$it, (Function2) this.$list, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
