/*
 * Function0 callback that either starts FavoriteToggleCoroutine for the captured template, view
 * model and state on the main dispatcher, or shows the favorites_need_internet toast. The choice
 * rests on the final allowed field, so a callback built while it was false keeps showing the
 * toast.
 */
package ai.bottomsheet;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.remote.templates.MiniTemplate;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

// When allowed, launches the favorite coroutine; otherwise shows a toast.
public final class FavoriteStartAction implements Function0 {
    public final boolean allowed;
    public final Context context;
    public final MiniTemplate template;
    public final FavoritesViewModel viewModel;
    public final MutableState state;

    public FavoriteStartAction(
            boolean allowed,
            Context context,
            MiniTemplate miniTemplate,
            FavoritesViewModel favoritesViewModel,
            MutableState mutableState) {
        this.allowed = allowed;
        this.context = context;
        this.template = miniTemplate;
        this.viewModel = favoritesViewModel;
        this.state = mutableState;
    }

    public final Object invoke() {
        if (allowed) {
            // Each call builds a new CoroutineScope on Dispatchers.Main, so the coroutine is not a
            // child of any caller's scope and nothing here cancels it; the lambda ignores its
            // scope argument and passes only the continuation on.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, completion) -> FavoriteToggleCoroutineKt.FavoriteToggleCoroutine(template, viewModel, state, completion));
        } else {
            UiUtils.showToastById(context, R.string.favorites_need_internet);
        }
        return Unit.INSTANCE;
    }
}
