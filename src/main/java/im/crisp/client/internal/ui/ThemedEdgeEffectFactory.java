/*
 * Supplies RecyclerView overscroll edge effects tinted with one color, which is read through
 * BlurButtons.ThemeHolder once when the factory is built. Each effect is the superclass default
 * with only its color changed, so a new color needs a new factory.
 */
package im.crisp.client.internal.ui;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ThemedEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {

    private final int color;

    public ThemedEdgeEffectFactory(Context context) {
        color = BlurButtons.ThemeHolder.getThemeColor().getRegular(context);
    }

    @NonNull
    @Override
    public EdgeEffect createEdgeEffect(
            @NonNull RecyclerView recyclerView,
            int direction
    ) {
        EdgeEffect edgeEffect = super.createEdgeEffect(recyclerView, direction);
        edgeEffect.setColor(color);
        return edgeEffect;
    }
}
