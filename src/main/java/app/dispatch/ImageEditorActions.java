/*
 * Gathers several unrelated no-argument actions behind one Function0, picked by caseIndex, with
 * target cast differently in each branch. The undo branch rewrites the image editor's ui state in
 * retry loops and then starts a sync job. Other branches refresh a video editing activity once
 * when two flags allow it, log the dashboard's first composition once, call static helpers, or run
 * a wrapped Function0.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.DashboardLogger;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.r_2;
import kotlin.jvm.functions.Function0;

import app.imageeditor.BrushTool;
import app.imageeditor.ImageEditorState;
import app.imageeditor.Stroke;
import imageeditor.coroutines.ImageEditorSyncJob;

import yads.bx2;

public final class ImageEditorActions implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ImageEditorActions(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // caseIndex must match the target's class, because each branch casts target to a different
        // type.
        switch (caseIndex) {
            case 0:
                return bx2.y((bx2) target);
            case 1: {
                // Undo: move the newest history group to the redo stack and drop its stroke.
                ImageEditorViewModel model = (ImageEditorViewModel) target;
                // Each update below rereads the state with getValue and loops until state.d
                // returns true, so the new value is always computed from the latest read.
                Ue.x0_2 state = model.uiState;
                // undoStack holds groups of strokes, with the newest group last.
                List<List<Stroke>> history = ((ImageEditorState) state.getValue()).undoStack;
                // An empty history makes this branch a no-op that still returns Unit.
                if (!history.isEmpty()) {
                    // Only the first stroke of the newest group is taken. An empty newest group
                    // gives null, and then nothing is undone.
                    Stroke lastStroke = CollectionsKt.firstOrNull(CollectionsKt.last(history));
                    if (lastStroke != null) {
                        Object expected;
                        ImageEditorState current;
                        List undone;
                        List redone;
                        do {
                            expected = state.getValue();
                            current = (ImageEditorState) expected;
                            // Both stacks are rebuilt from the freshly read state on every pass.
                            // For example, undo [[a],[b]] and redo [] become undo [[a]] and redo
                            // [[b]]; redo always gains a group that holds just that one stroke.
                            undone = CollectionsKt.dropLast(current.undoStack, 1);
                            redone = CollectionsKt.plus((Collection) current.redoStack,
                                    (Iterable) r_2.listOf(r_2.listOf(lastStroke)));
                        } while (!state.d(expected,
                                ImageEditorState.copy$default(current, null, null, null, null, null, null, 0, null,
                                        false, null, 0.0F, null, null, undone, redone, null, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                                        0.0F, 0.0F, 0.0F, 0.0F, null, 1073348607)));
                        // A brush stroke removes the last brush path and any other tool removes
                        // the last erase path, so one path leaves the list that matches the
                        // stroke's tool.
                        if (lastStroke.tool == BrushTool.BRUSH) {
                            Object expectedState;
                            ImageEditorState currentState;
                            do {
                                // The path removal is its own update loop that runs after the
                                // stack update, so for a moment the state has the new stacks while
                                // the path is still present.
                                expectedState = state.getValue();
                                currentState = (ImageEditorState) expectedState;
                            } while (!state.d(expectedState,
                                    ImageEditorState.copy$default(currentState, null, null, null, null, null, null, 0,
                                            null, false, null, 0.0F, CollectionsKt.dropLast(currentState.brushPaths, 1),
                                            null, null, null, null, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                                            null, 1073709055)));
                        } else {
                            Object expectedState;
                            ImageEditorState currentState;
                            do {
                                expectedState = state.getValue();
                                currentState = (ImageEditorState) expectedState;
                            } while (!state.d(expectedState,
                                    ImageEditorState.copy$default(currentState, null, null, null, null, null, null, 0,
                                            null, false, null, 0.0F, null,
                                            CollectionsKt.dropLast(currentState.erasePaths, 1), null, null, null, 0.0F,
                                            0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1073676287)));
                        }
                        // Runs only when a stroke was undone. It passes the T_2.a(model) result
                        // and a new ImageEditorSyncJob for the model to Re.h_2.c.
                        Re.h_2.c(androidx.lifecycle.T_2.a(model), null, null, new ImageEditorSyncJob(model, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                VideoEditingActivity activity = (VideoEditingActivity) target;
                // The refresh needs both flags to be true. Both are cleared in either case, so one
                // setting of the flags triggers at most one refresh.
                boolean shouldRefresh = activity.pendingRefresh && activity.refreshAllowed;
                // The flags are cleared before refreshEditor runs, so if the refresh sets them
                // again, they are kept for the next call.
                activity.pendingRefresh = false;
                activity.refreshAllowed = false;
                if (shouldRefresh) {
                    activity.refreshEditor();
                }
                return Unit.INSTANCE;
            }
            case 3:
                return com.inmobi.media.Xn.k((com.inmobi.media.Xn) target);
            case 4: {
                NewMainActivity activity = (NewMainActivity) target;
                // compositionLogged makes the log line fire once per activity instance, however
                // often this runs.
                if (!activity.compositionLogged) {
                    activity.compositionLogged = true;
                    DashboardLogger.log("composition applied (AndroidView factories ran)", false);
                }
                return Unit.INSTANCE;
            }
            case 5:
                return ServiceProvider.E0((ServicesRegistry) target);
            // Any index above 5 runs target as a Function0, ignores its result and returns Unit.
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
