/*
 * Function1 called with a chosen FrameSize or null. It records that a frame size was handled. For
 * a non-null size it also sets the video type and frame type on UIStateControlsViewModel and opens
 * VideoEditingActivity from the node's Context. In every case it then sets isExpanded to false on
 * OthersUIStateControlsViewModel.
 */
package app.search.categories;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import app.models.FrameSize;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoEditingHandler implements Function1<Object, Unit> {
    public final UIStateControlsViewModel uiStateViewModel;
    public final OthersUIStateControlsViewModel othersViewModel;
    public final SearchAudiosNode node;

    public VideoEditingHandler(UIStateControlsViewModel uIStateControlsViewModel, OthersUIStateControlsViewModel othersUIStateControlsViewModel, SearchAudiosNode searchAudiosNode) {
        this.uiStateViewModel = uIStateControlsViewModel;
        this.othersViewModel = othersUIStateControlsViewModel;
        this.node = searchAudiosNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        final FrameSize selectedSize = (FrameSize) obj;
        final UIStateControlsViewModel uIStateControlsViewModel = this.uiStateViewModel;
        // This is set before the null check, so even a null selection counts as handled.
        uIStateControlsViewModel.getFrameSizeHandled().setValue(true);
        if (selectedSize != null) {
            MutableState<String> mutableState = uIStateControlsViewModel.getVideoType();
            String str = selectedSize.getType();
            // A size without a type falls back to "Portrait": a null type gives videoType
            // "Portrait", while a type of "Landscape" is stored as "Landscape".
            if (str == null) {
                str = "Portrait";
            }
            mutableState.setValue(str);
            uIStateControlsViewModel.getFrameType().setValue("FILL");
            final SearchAudiosNode searchAudiosNode = this.node;
            final Context context = searchAudiosNode.getContext();
            // The extras start the activity as a new project ("Create") with isPremium false.
            context.startActivity(new Intent(context, (Class<?>) VideoEditingActivity.class).putExtra("videoProjectType", "Create").putExtra("isPremium", false));
        }
        // This runs for null input too, so the panel's expanded state is cleared whether or not a
        // size was picked.
        this.othersViewModel.isExpanded().setValue(false);
        return Unit.INSTANCE;
    }
}
