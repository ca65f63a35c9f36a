package app.dispatch;

// import com.inmobi.media.Rk; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

/**
 * Kinds 0–3 are explicit. Every other value casts target to HandleInvocationsFromAdViewer.
 */
public final class ViewModelDispatchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelDispatchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return am2.k((am2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Resets the page index and calls clearCache, as DispatchFunction02 does for
                // kind 2. It then copies the current searchText into the typed text.
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                searchViewModel.getPageIndex().setIntValue(1);
                searchViewModel.clearCache();
                // Runs after the cache call, and casts the searchText value to String.
                searchViewModel.setSearchTypedText(searchViewModel.getSearchText().getValue());
                return Unit.INSTANCE;
            case 2:
                // return Rk.k((Rk) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // Increments by reading the current int and then writing it back.
                androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) obj;
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                // return HandleInvocationsFromAdViewer.s((HandleInvocationsFromAdViewer) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
