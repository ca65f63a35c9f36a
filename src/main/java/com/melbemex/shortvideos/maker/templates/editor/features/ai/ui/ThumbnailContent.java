/*
 * Replays a ShowStepsDialog call with a Composer. The nine captured dialog values are passed on in
 * constructor order, followed by the composer, the adjusted flags and the stored $default value.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThumbnailContent implements Function2 {
    public final String $visible;
    public final String $message;
    public final List $steps;
    public final int $selectedIndex;
    public final Bitmap $thumbnail;
    public final float $availableCredits;
    public final boolean $enabled;
    public final String $label;
    public final Function0 $onClick;
    public final int $changed;
    public final int $default;

    /**
     * Only title and defaults are stored under other names, in $visible and $default. Every other
     * argument is stored under its own name with a dollar prefix.
     */
    public ThumbnailContent(String title, String message, List steps, int selectedIndex, Bitmap thumbnail, float availableCredits, boolean enabled, String label, Function0 onClick, int changed, int defaults) {
        this.$visible = title;
        this.$message = message;
        this.$steps = steps;
        this.$selectedIndex = selectedIndex;
        this.$thumbnail = thumbnail;
        this.$availableCredits = availableCredits;
        this.$enabled = enabled;
        this.$label = label;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are the stored $changed with its lowest bit set, so 2 becomes 3. The
        // integer given to invoke is not used for them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        StepsDialogKt.ShowStepsDialog(
                this.$visible,
                this.$message,
                this.$steps,
                this.$selectedIndex,
                this.$thumbnail,
                this.$availableCredits,
                this.$enabled,
                this.$label,
                this.$onClick,
                it,
                changed,
                this.$default
        );
        return Unit.INSTANCE;
    }
}
