/*
 * Renders one of two Compose contents from a single Function2 class, picked by $r8$classId. Id 0
 * feeds MusicDownloadingDialog from the VideoEditingActivity's UI state view model. Any other id
 * builds a rounded box holding a circular indicator above a text label read from a captured state
 * holder. Both branches first test the low bits of the Integer flags with composable.A, and call
 * k() instead when that test is false. The captured object is cast per branch, so the id given to
 * the constructor must fit the captured object's type.
 */
package app.audio.trim;

import app.talnedor.processors.ScreenDimensionsKt;
import app.dispatch.IndexedThunk1;
import app.compose.lambdas.AudioLoudnessHelper;
import app.compose.lambdas.MediaDecoderSupport;
import app.compose.lambdas.MusicDownloadingDialogKt;
import app.functions.AlignModifier;
import app.media.effects.CutoutBitmapCache;
import app.material.TextComposables;
import app.scrollanim.IndicatorKt;
import app.shapes.Border;
import app.shapes.CaptionColorScheme;
import app.ui.Alignment;
import app.ui.ComposedModifier;
import app.ui.Modifier2;
import app.ui.node.ComposeNodeFactory;
import app.ui.node.ComposeSetDensity;
import app.ui.node.ComposeSetInteger;
import app.ui.node.ComposeSetLayoutDirection;
import app.ui.node.ComposeSetMeasurePolicy;
import app.ui.node.ComposeUi;
import app.ui.node.ComposeUpdateBlock;
import app.ui.theme.AppTheme;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y1_2;
import androidx.compose.ui.layout.MeasurePolicy;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int $r8$classId;
    /**
     * A VideoEditingActivity for id 0 and an s0_2 for any other id; a mismatched pair fails with
     * ClassCastException inside invoke.
     */
    public final Object this$0;

    public ComposableContentLambda(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object captured = this.this$0;
        switch (i) {
            case 0:
                Composer composable = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                VideoEditingActivity videoEditingActivityCopy = (VideoEditingActivity) captured;
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                // The first argument keeps bit 0 of flags, and the second is false only when bits
                // 0–1 equal 2: flags 2 gives (0, false) and flags 3 gives (1, true).
                if (composable.A(intValue & 1, (intValue & 3) != 2)) {
                    String message = (String) ((y1_2) videoEditingActivityCopy.getUiStateControlsViewModel().dialogMessage).getValue();
                    CutoutBitmapCache cutoutBitmapCache2 = VideoEditingActivity.cutoutCache;
                    // True only when isDialogVisible is set and none of isComposingHidden,
                    // isPanelOpen or isOverlayOpen is; for example, visible with an open panel
                    // yields false.
                    boolean showDialog = (!((Boolean) ((y1_2) videoEditingActivityCopy.getUiStateControlsViewModel().isDialogVisible).getValue()).booleanValue() || ((Boolean) ((y1_2) videoEditingActivityCopy.getUiStateControlsViewModel().isComposingHidden).getValue()).booleanValue() || ((Boolean) ((y1_2) videoEditingActivityCopy.getUiStateControlsViewModel().isPanelOpen).getValue()).booleanValue() || ((Boolean) ((y1_2) videoEditingActivityCopy.getUiStateControlsViewModel().isOverlayOpen).getValue()).booleanValue()) ? false : true;
                    boolean changed = composable.I(videoEditingActivityCopy);
                    Object dismissAction = composable.G();
                    // A new IndexedThunk1 bound to this activity with index 1 is built and passed
                    // to B only when I(activity) is true or G() returned Composer.Companion.a;
                    // otherwise the object from G() is reused as the dismiss action.
                    if (changed || dismissAction == Composer.Companion.a) {
                        dismissAction = new IndexedThunk1(videoEditingActivityCopy, 1);
                        composable.B(dismissAction);
                    }
                    MusicDownloadingDialogKt.MusicDownloadingDialog(message, cutoutBitmapCache2, showDialog, (Function0) dismissAction, composable, 0, 0);
                } else {
                    // Reached when composable.A returns false, so no dialog call is made on this
                    // path.
                    composable.k();
                }
                return unit;
            default:
                // getValue on this holder must yield a String, because it is cast to one for the
                // label.
                L1_2 mutableState = (s0_2) captured;
                Composer composable2 = (Composer) obj;
                int intValue2 = ((Integer) flags).intValue();
                if (composable2.A(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // rounded box holding a centered column with a progress indicator and a label
                    long backgroundColor = AppTheme.getThemeStyle().backgroundColor;
                    CaptionColorScheme captionsColorSheme = Border.rounded(ScreenDimensionsKt.scaledDpInt(12, composable2, 6));
                    Modifier2.ModifierChainBuilder modifierChainBuilder = Modifier2.ModifierChainBuilder.INSTANCE;
                    // The outer chain starts from AlignModifier.background with the theme
                    // background color and the Border.rounded shape, then goes through c1_2.g,
                    // c1_2.r and I0_2.f with scaled 120, 160 and 5 in that order; reordering these
                    // calls changes the chain.
                    Modifier2 paddedModifier = I0_2.f(c1_2.r(c1_2.g(AlignModifier.background(modifierChainBuilder, backgroundColor, captionsColorSheme), ScreenDimensionsKt.scaledDpInt(120, composable2, 6)), ScreenDimensionsKt.scaledDpInt(160, composable2, 6)), ScreenDimensionsKt.scaledDpInt(5, composable2, 6));
                    MeasurePolicy boxPolicy = androidx.compose.foundation.layout.j_2.d(Alignment.a_2.e, false);
                    // For each of the three nodes, the key hash and local map are read and the
                    // modifier is materialized before j() runs; the column and the inner box
                    // repeat this order.
                    int keyHash = Long.hashCode(composable2.d());
                    CompositionLocalMap localMap = composable2.e();
                    Modifier2 materialized = ComposedModifier.c(composable2, paddedModifier);
                    ComposeUi.Companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeUi.ComposeUiNodeSetters.nodeFactory;
                    // If x() is null, i_2.b() runs and throw null then raises a
                    // NullPointerException, so nothing below is emitted.
                    if (composable2.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                    composable2.j();
                    // v() chooses between handing the shared node factory to K and calling f, and
                    // the same choice is made for each of the three nodes.
                    if (composable2.v()) {
                        composable2.K(composeNodeFactory);
                    } else {
                        composable2.f();
                    }
                    // After the node step come the measure policy, the local map, the key hash,
                    // the update block and the materialized modifier, each through its ComposeUi
                    // setter, in this fixed order.
                    ComposeSetMeasurePolicy composeSetMeasurePolicy = ComposeUi.ComposeUiNodeSetters.setMeasurePolicy;
                    Q1_2.c(composable2, boxPolicy, composeSetMeasurePolicy);
                    ComposeSetLayoutDirection composeSetLayoutDirection = ComposeUi.ComposeUiNodeSetters.setLayoutDirection;
                    Q1_2.c(composable2, localMap, composeSetLayoutDirection);
                    Integer keyHashBoxed = Integer.valueOf(keyHash);
                    ComposeSetInteger composeSetInteger = ComposeUi.ComposeUiNodeSetters.setInteger;
                    Q1_2.a(composable2, keyHashBoxed, composeSetInteger);
                    ComposeUpdateBlock composeUpdateBlock = ComposeUi.ComposeUiNodeSetters.updateBlock;
                    Q1_2.b(composable2, composeUpdateBlock);
                    ComposeSetDensity composeSetDensity = ComposeUi.ComposeUiNodeSetters.setDensity;
                    Q1_2.c(composable2, materialized, composeSetDensity);
                    // The column's chain starts from c1_2.c rather than the chain builder, with a
                    // scaled 5 passed to I0_2.f.
                    Modifier2 paddedModifier2 = I0_2.f(c1_2.c, ScreenDimensionsKt.scaledDpInt(5, composable2, 6));
                    androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.e, Alignment.a_2.n, composable2, 54);
                    int keyHash2 = Long.hashCode(composable2.d());
                    CompositionLocalMap localMap2 = composable2.e();
                    Modifier2 materialized2 = ComposedModifier.c(composable2, paddedModifier2);
                    if (composable2.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                    composable2.j();
                    if (composable2.v()) {
                        composable2.K(composeNodeFactory);
                    } else {
                        composable2.f();
                    }
                    Q1_2.c(composable2, columnPolicy, composeSetMeasurePolicy);
                    Q1_2.c(composable2, localMap2, composeSetLayoutDirection);
                    // The outer box called Q1_2.a and Q1_2.b directly. Here the key hash, the
                    // setInteger and updateBlock setters and the composer (passed twice) go to
                    // setupItemLayout instead.
                    MediaDecoderSupport.setupItemLayout(keyHash2, composable2, composeSetInteger, composable2, composeUpdateBlock);
                    Q1_2.c(composable2, materialized2, composeSetDensity);
                    Modifier2 sizedModifier = c1_2.n(modifierChainBuilder, ScreenDimensionsKt.scaledDpInt(28, composable2, 6));
                    MeasurePolicy innerBoxPolicy = androidx.compose.foundation.layout.j_2.d(Alignment.a_2.a, false);
                    int keyHash3 = Long.hashCode(composable2.d());
                    CompositionLocalMap localMap3 = composable2.e();
                    Modifier2 materialized3 = ComposedModifier.c(composable2, sizedModifier);
                    if (composable2.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                    composable2.j();
                    if (composable2.v()) {
                        composable2.K(composeNodeFactory);
                    } else {
                        composable2.f();
                    }
                    Q1_2.c(composable2, innerBoxPolicy, composeSetMeasurePolicy);
                    Q1_2.c(composable2, localMap3, composeSetLayoutDirection);
                    MediaDecoderSupport.setupItemLayout(keyHash3, composable2, composeSetInteger, composable2, composeUpdateBlock);
                    Q1_2.c(composable2, materialized3, composeSetDensity);
                    IndicatorKt.CircularIndicatorWithPadding(0L, 0.0f, 0.0f, composable2, 0, 7);
                    // Three j() calls are matched by three g() calls: this one comes between the
                    // indicator and the label, and the last two follow the Text, so the counts
                    // must stay equal when nodes are added.
                    composable2.g();
                    e1_2.a(composable2, AudioLoudnessHelper.paddedModifier(composable2, 10, composable2, 6, modifierChainBuilder));
                    // A value that is not a String fails this cast with ClassCastException.
                    String label = (String) mutableState.getValue();
                    long scaledSp = ScreenDimensionsKt.scaledSp(12, composable2, 6);
                    // The label uses the theme text color and a scaled 12 sp size, with the other
                    // arguments left null, zero or false and 262122 as the final int.
                    TextComposables.Text(label, null, AppTheme.getThemeStyle().textColor, scaledSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composable2, 0, 0, 262122);
                    composable2.g();
                    composable2.g();
                } else {
                    composable2.k();
                }
                return unit;
        }
    }
}
