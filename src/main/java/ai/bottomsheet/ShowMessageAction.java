/*
 * Function0 callback that clears two Boolean Compose states and then shows the something_wrong
 * string as a toast through UiUtils.
 */
package ai.bottomsheet;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets both states to false and shows a toast.
public final class ShowMessageAction implements Function0 {
    public final MutableState visibleState;
    public final MutableState loadingState;
    public final Context context;

    /**
     * Context comes first here although it is the last field; state is stored as visibleState and
     * state2 as loadingState.
     */
    public ShowMessageAction(Context context, MutableState state, MutableState state2) {
        this.visibleState = state;
        this.loadingState = state2;
        this.context = context;
    }

    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        visibleState.setValue(bool);
        loadingState.setValue(bool);
        // Both states are already false when the toast is requested.
        String stringRes = UiUtils.getStringRes(R.string.something_wrong);
        UiUtils.showToast(context, stringRes, true);
        return Unit.INSTANCE;
    }
}
