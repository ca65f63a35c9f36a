/*
 * Supplies a value on invoke, with behaviour chosen by type. Code 0 delegates to bx2.l0, and code
 * 1 inflates a layout and binds its child views. Any other code sets a state holder to
 * "NEW_VIDEO". The binding path looks up twelve child views in a fixed order. It returns a
 * VideoEditingBinding of the root and six compose views, or throws NullPointerException naming the
 * first missing id.
 */
package app.dispatch;

import app.inapp.models.LabeledToggleComposer;

import app.media.effects.CutoutBitmapCache;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import binding.VideoEditingBinding;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import views.ViewLookup;

import yads.bx2;

/**
 * Selects the branch in invoke; the target must be the type that branch casts to.
 */
public final class ViewBinder implements Function0 {
    public final int type;
    public final Object target;

    public ViewBinder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The composer argument is not kept: only the state holder is stored, and type 2 sends invoke
     * to the default branch.
     */
    public ViewBinder(LabeledToggleComposer composer, s0_2 mutableState) {
        this.type = 2;
        this.target = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                return bx2.l0((bx2) obj);
            case 1:
                VideoEditingActivity videoEditingActivityCopy = (VideoEditingActivity) obj;
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                // Inflates with no parent and without attaching, so the returned view is the root
                // of the inflated layout itself.
                View viewInflate = videoEditingActivityCopy.getLayoutInflater().inflate(2131558469, null, false);
                // Tracks the id of the view being looked up, for the error message if it is missing.
                int missingId = 2131361934;
                // Each lookup first moves missingId to the id it is about to test, so a failed
                // check leaves that view's id for the error. Six of the twelve views are only
                // checked for presence and are not kept.
                if ((ComposeView) ViewLookup.findById(2131361934, viewInflate) != null) {
                    missingId = 2131361955;
                    ComposeView composeView1 = (ComposeView) ViewLookup.findById(2131361955, viewInflate);
                    if (composeView1 != null) {
                        missingId = 2131361973;
                        if ((CardView) ViewLookup.findById(2131361973, viewInflate) != null) {
                            missingId = 2131362000;
                            if ((PlayerView) ViewLookup.findById(2131362000, viewInflate) != null) {
                                missingId = 2131362016;
                                ComposeView composeView2 = (ComposeView) ViewLookup.findById(2131362016, viewInflate);
                                if (composeView2 != null) {
                                    missingId = 2131362362;
                                    if ((ConstraintLayout) ViewLookup.findById(2131362362, viewInflate) != null) {
                                        missingId = 2131362859;
                                        ComposeView composeView3 = (ComposeView) ViewLookup.findById(2131362859, viewInflate);
                                        if (composeView3 != null) {
                                            missingId = 2131362908;
                                            ComposeView composeView4 = (ComposeView) ViewLookup.findById(2131362908, viewInflate);
                                            if (composeView4 != null) {
                                                missingId = 2131362919;
                                                ComposeView composeView5 = (ComposeView) ViewLookup.findById(2131362919, viewInflate);
                                                if (composeView5 != null) {
                                                    missingId = 2131362921;
                                                    if ((ComposeView) ViewLookup.findById(2131362921, viewInflate) != null) {
                                                        // The inflated root itself is cast, so a root that
                                                        // is not a ConstraintLayout fails here with
                                                        // ClassCastException instead of the missing-view
                                                        // error.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                        missingId = 2131363048;
                                                        ComposeView composeView6 = (ComposeView) ViewLookup.findById(2131363048, viewInflate);
                                                        if (composeView6 != null) {
                                                            missingId = 2131363072;
                                                            if ((ComposeView) ViewLookup.findById(2131363072, viewInflate) != null) {
                                                                // Reached only when all twelve lookups succeed. The
                                                                // binding gets the root and the six kept compose
                                                                // views in lookup order.
                                                                return new VideoEditingBinding(constraintLayout, composeView1, composeView2, composeView3, composeView4, composeView5, composeView6);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed check falls through to here, and getResourceName turns the
                // remembered id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            // Sets the stored state holder to the fixed string NEW_VIDEO and returns Unit, without
            // touching any views.
            default:
                ((s0_2) obj).setValue("NEW_VIDEO");
                return Unit.INSTANCE;
        }
    }
}
