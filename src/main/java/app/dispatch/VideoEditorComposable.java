/*
 * For any selector other than 0, draws the video editor's main area from a VideoEditingActivity's
 * state. While the editor is open it shows ComposingPanels.EditorSheet. Otherwise it shows
 * ComposingScreenKt.ComposingScreen, but only while isComposingVisible is false. Texts, flags and
 * view models are read from the activity on each pass. Each callback comes from a composer.G value
 * that is replaced and passed to composer.B only when composer.I reports a change or the value
 * equals the empty marker.
 */
package app.dispatch;

import androidx.compose.runtime.m_2$a_2$a;

import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ComposingScreenKt;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.audio.trim.PickerCaseLambda;
import app.audio.trim.SeekOrComposeHandler;
import app.audio.trim.PlayerEffectLambda;
import app.audio.trim.ToggleOrPickerHandler;
import app.talnedor.processors.ScreenDimensionsKt;
import app.editor.compose.ComposingPanels;
import app.media.effects.CutoutBitmapCache;
import app.util.DebugLog;

import layout.LayoutCaseLambda;

import modifier.Modifier2;

import yads.b94;
import yads.lu1;

// Selector 0 builds through lu1; otherwise composes the editor screen content.
public final class VideoEditorComposable implements Function2 {
    public final int selector;
    public final Object target;

    public VideoEditorComposable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        Object target = this.target;
        // Selector 0 expects a b94 target and two Strings. Any other selector expects a
        // VideoEditingActivity, a composer and an Integer, or the casts throw.
        switch (selector) {
            case 0:
                return lu1.a((b94) target, (String) first, (String) second);
            default: {
                VideoEditingActivity activity = (VideoEditingActivity) target;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) first;
                int changed = ((Integer) second).intValue();
                CutoutBitmapCache cutoutCache = VideoEditingActivity.cutoutCache;
                // composer.A gets bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed=3 gives A(1, true) and changed=2 gives A(0, false). When A
                // returns false, only composer.k() runs.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // Reads the flag through the y1_2 cast; a null value would throw at
                    // booleanValue below.
                    Boolean open = (Boolean) ((androidx.compose.runtime.y1_2) activity.getUiStateControls().isEditorOpen).getValue();
                    Modifier2.ModifierChainBuilder companion = Modifier2.ModifierChainBuilder.EMPTY;
                    // Each composer.G() result is compared with this marker, and a match forces a
                    // new callback.
                    m_2$a_2$a empty = androidx.compose.runtime.m_2.a_2.a;
                    if (open.booleanValue()) {
                        // Each branch opens with its own composer.p key. On every path, the number
                        // of composer.m calls equals the number of composer.p calls: one here and
                        // two on the else path.
                        composer.p(-932894306);
                        TextViewModel textViewModel = activity.getTextViewModel();
                        UIStateControlsViewModel uiStateControls = activity.getUiStateControls();
                        PelroLioSelectionViewModel pelroLioViewModel = activity.getPelroLioViewModel();
                        Modifier2 modifier = androidx.compose.foundation.layout.c1_2.t(companion, 3);
                        Modifier2 padding = androidx.compose.foundation.layout.I0_2.h(modifier, ScreenDimensionsKt.scaledDpInt(8, composer, 6), 0.0F, 2);
                        String str = activity.label;
                        boolean changedInvalid = composer.I(activity);
                        Object value = composer.G();
                        if (changedInvalid || value == empty) {
                            value = new PickerCaseLambda(activity, 0);
                            composer.B(value);
                        }
                        // PickerCaseLambda with 0 and LayoutCaseLambda with 1 become EditorSheet's
                        // two Function1 arguments, and both are bound to the same activity.
                        Function1 function1 = (Function1) value;
                        boolean changedInvalid2 = composer.I(activity);
                        Object value2 = composer.G();
                        if (changedInvalid2 || value2 == empty) {
                            value2 = new LayoutCaseLambda(activity, 1);
                            composer.B(value2);
                        }
                        ComposingPanels.EditorSheet(textViewModel, uiStateControls, pelroLioViewModel, function1, padding, str, (Function1) value2, composer, 0);
                        composer.m();
                    } else {
                        composer.p(-931829456);
                        // When isComposingVisible is true, this branch emits only
                        // composer.p(-949574879) and draws nothing.
                        if (!((Boolean) ((androidx.compose.runtime.y1_2) activity.getUiStateControls().isComposingVisible).getValue()).booleanValue()) {
                            composer.p(-931767549);
                            // Logs every time this branch runs.
                            DebugLog.logKmp("OPTION UI ..............");
                            Modifier2 modifier2 = androidx.compose.foundation.layout.c1_2.t(companion, 3);
                            PelroLioSelectionViewModel pelroLioViewModel2 = activity.getPelroLioViewModel();
                            // The template strings, label, selection flag and footer are read from
                            // the activity's fields at this point rather than captured earlier.
                            String str2 = activity.templateTitle;
                            String str3 = activity.templateSubtitle;
                            String str4 = activity.templateCategory;
                            String str5 = activity.label;
                            boolean booleanOriginal = activity.isSelectionEnabled;
                            ActivityIntegrationPoint appyxIntegrationPoint = activity.getAppyxIntegrationPoint();
                            String str6 = activity.footerText;
                            boolean changedInvalid3 = composer.I(activity);
                            Object value3 = composer.G();
                            if (changedInvalid3 || value3 == empty) {
                                value3 = new SeekOrComposeHandler(activity, 0);
                                composer.B(value3);
                            }
                            Function1 function12 = (Function1) value3;
                            boolean changedInvalid4 = composer.I(activity);
                            Object value4 = composer.G();
                            if (changedInvalid4 || value4 == empty) {
                                value4 = new PlayerEffectLambda(activity, 0);
                                composer.B(value4);
                            }
                            Function1 function13 = (Function1) value4;
                            boolean changedInvalid5 = composer.I(activity);
                            Object value5 = composer.G();
                            if (changedInvalid5 || value5 == empty) {
                                value5 = new ToggleOrPickerHandler(activity, 0);
                                composer.B(value5);
                            }
                            Function1 function14 = (Function1) value5;
                            boolean changedInvalid6 = composer.I(activity);
                            Object value6 = composer.G();
                            if (changedInvalid6 || value6 == empty) {
                                // ViewModelSupplier2 with 3 and ThunkHandler with 2 supply the two
                                // Function0 callbacks.
                                value6 = new ViewModelSupplier2(activity, 3);
                                composer.B(value6);
                            }
                            Function0 function0 = (Function0) value6;
                            boolean changedInvalid7 = composer.I(activity);
                            Object value7 = composer.G();
                            if (changedInvalid7 || value7 == empty) {
                                value7 = new ThunkHandler(activity, 2);
                                composer.B(value7);
                            }
                            // The arguments run in a different order from the locals. The label
                            // and flag come first, then str3 (templateSubtitle) before str2
                            // (templateTitle), then str4.
                            ComposingScreenKt.ComposingScreen(modifier2, pelroLioViewModel2, str5, booleanOriginal, str3, str2, str4, appyxIntegrationPoint, str6, function12, function13, function14, function0, (Function0) value7, composer, 6);
                        } else {
                            composer.p(-949574879);
                        }
                        composer.m();
                        composer.m();
                    }
                } else {
                    // Taken when composer.A returns false, so none of the editor UI is built.
                    composer.k();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
