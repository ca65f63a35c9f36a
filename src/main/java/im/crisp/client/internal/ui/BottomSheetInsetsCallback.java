/*
 * Lays out a bottom-sheet root view against the window insets and moves it while the input method
 * animates. onApplyWindowInsets sets margins and padding from the latest insets and stores the
 * root view and those insets. onPrepare flags whether the starting animation touches imeType.
 * onProgress shifts the root view by translationOffset on each frame, and onEnd clears the flag
 * and the shift. animating and translationOffset are the state shared between these calls, so
 * onApplyWindowInsets must run before onProgress can act on rootView.
 */
package im.crisp.client.internal.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import app.color.EdgeInsets;

import im.crisp.client.R;
import im.crisp.client.internal.util.DimensionUtils;

import java.util.Collections;
import java.util.List;

public final class BottomSheetInsetsCallback
        extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    /**
     * Shared by all instances. The first constructor sets it to 10dp in pixels, and it is then
     * reused as the gap added to the top and header values.
     */
    private static int offset = 0;
    private static final int imeType = WindowInsetsCompat.Type.ime();
    private static final int systemBarsType = 647;

    private WindowInsetsCompat lastInsets;
    private int translationOffset;
    private View rootView;
    private boolean animating;

    public BottomSheetInsetsCallback(Window window) {
        // DISPATCH_MODE_STOP keeps the animation callbacks from being passed on to child views.
        super(DISPATCH_MODE_STOP);

        final Context context = window.getContext();
        // Turns off system-window fitting, so the code below places the sheet around the bars
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        if (offset == 0) {
            offset = DimensionUtils.dpToPx(context, 10);
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            @NonNull View v,
            @NonNull WindowInsetsCompat insets
    ) {
        // The view must contain both the sheet id and the header placeholder id. Before the first
        // measure pass, the measured header height is 0.
        rootView = v;
        View bottomSheet = rootView.findViewById(R.id.crisp_sdk_bottomsheet);
        View headerPlaceholder = rootView.findViewById(R.id.crisp_sdk_fragment_header_placeholder);
        int headerPlaceholderHeight = headerPlaceholder.getMeasuredHeight();
        lastInsets = insets;
        EdgeInsets stateInsets = lastInsets.a.g(systemBarsType);
        EdgeInsets inputInsets = lastInsets.a.g(imeType);
        boolean isImeVisible = lastInsets.a.q(imeType);
        final int topOpen = stateInsets.top + offset;
        final int topClose = stateInsets.top - headerPlaceholderHeight;
        // With offset 30, header 150 and bottom values 800 and 48, bottomOffset is 800 and
        // bottomOffsetLarge is 180, so useInsets is false. If the larger bottom value is 48
        // instead, useInsets is true.
        final int bottomOffset = Math.max(inputInsets.bottom, stateInsets.bottom);
        final int bottomOffsetLarge = headerPlaceholderHeight + offset;
        final boolean useInsets = bottomOffsetLarge > bottomOffset;
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();

        // Without animation, the end state is set directly. While animating, the top margin keeps
        // the value of the state being left (topOpen as the keyboard shows, topClose as it hides),
        // and translationOffset in onProgress does the move.
        if (isImeVisible) {
            if (!animating) {
                lp.topMargin = topClose;
                lp.bottomMargin = 0;
                bottomSheet.setPadding(0, 0, 0, bottomOffset);
            } else {
                translationOffset = -bottomOffsetLarge;
                lp.topMargin = topOpen;
                // useInsets decides whether the upward shift goes into a negative bottom margin or
                // into a smaller sheet bottom padding.
                lp.bottomMargin = (useInsets ? translationOffset : 0);
                bottomSheet.setPadding(
                        0,
                        0,
                        0,
                        bottomOffset + (useInsets ? 0 : -bottomOffsetLarge));
            }
        } else {
            lp.bottomMargin = 0;
            if (!animating) {
                lp.topMargin = topOpen;
                bottomSheet.setPadding(0, 0, 0, bottomOffset);
            } else {
                // Positive here, so onProgress moves the view down as the keyboard hides.
                translationOffset = bottomOffsetLarge;
                lp.topMargin = topClose;
                bottomSheet.setPadding(0, 0, 0, bottomOffset + bottomOffsetLarge);
            }
        }
        // Side insets become padding on the root view, while top and bottom are handled by the
        // margins above.
        v.setPadding(stateInsets.left, 0, stateInsets.right, 0);
        v.setLayoutParams(lp);
        return insets;
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // The animation is wrapped in a list only so findImeAnimation can be reused. animating
        // stays false for animations that do not touch imeType.
        WindowInsetsAnimationCompat imeInsetsAnimation =
                findImeAnimation(Collections.singletonList(animation));
        animating = (imeInsetsAnimation != null);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(
            @NonNull WindowInsetsCompat insets,
            @NonNull List<WindowInsetsAnimationCompat> runningAnimations
    ) {
        if (animating) {
            WindowInsetsAnimationCompat imeInsetsAnimation = findImeAnimation(runningAnimations);
            if (imeInsetsAnimation != null) {
                // On each frame, the shift is translationOffset multiplied by the value read from
                // the matched animation.
                rootView.setTranslationY(translationOffset *
                    imeInsetsAnimation.a.c());
            }
        }
        return insets;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        if (animating) {
            // Cleared before the call below, so a later insets pass takes the non-animating
            // branches. The translation is then set back to the zeroed offset.
            animating = false;
            translationOffset = 0;
            // Covers onEnd arriving before any insets were applied.
            if (rootView != null && lastInsets != null) {
                ViewCompat.c(rootView, lastInsets);
                rootView.setTranslationY(translationOffset);
            }
        }
    }

    private static WindowInsetsAnimationCompat findImeAnimation(
            List<WindowInsetsAnimationCompat> animations
    ) {
        // Returns the first animation whose int value shares any bit with imeType. Returns null
        // when none does, including for an empty list.
        for (WindowInsetsAnimationCompat animation : animations) {
            int hasImeType = animation.a.d();
            if ((hasImeType & imeType) != 0) {
                return animation;
            }
        }
        return null;
    }
}
