/*
 * Replays FilterViewNode with the captured Context and OthersUIStateControlsViewModel, forwarding
 * the changed flags given at construction.
 */
package app.dashboard.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OthersComposable implements Function2 {
    public final int $$changed;
    public final Context $context;
    public final OthersUIStateControlsViewModel $othersViewModel;

    /**
     * Here changed comes first, unlike DashboardContentComposable and SearchScreenComposable,
     * which take it last.
     */
    public OthersComposable(int changed, Context context, OthersUIStateControlsViewModel othersUIStateControlsViewModel) {
        this.$context = context;
        this.$othersViewModel = othersUIStateControlsViewModel;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The second invoke argument is unboxed and ignored. Only the stored flags, with 1 ORed
        // in, reach updateChangedFlags, so a stored 0 is sent as 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FilterViewNodeKt.FilterViewNode(this.$context, this.$othersViewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
