/*
 * Two lambdas share one class, and the level given at construction picks between them. Level 0 is
 * a composable that draws the cut-demand icon, taking the dark or light drawable from
 * AppTheme.isDarkTheme and sizing it to a screen-scaled 24. Any other level turns an Offset into a
 * list of its x and y floats, or returns false when the offset is unspecified.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import app.compose.ComposeFromJava;
import app.compose.PackedValues;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.talnedor.processors.ScreenDimensionsKt;

import androidx.compose.ui.geometry.Offset;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.ui.theme.AppTheme;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final int $$delegationLevel;

    public IconContentLambda(int i) {
        this.$$delegationLevel = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$$delegationLevel) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The same skip rule as other composable lambdas applies: drawing is skipped only
                // when (changed & 3) == 2 and the composer is skipping.
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    Painter painterResource = PainterResources_androidKt.painterResource(AppTheme.isDarkTheme ? R.drawable.ic_cut_demand_dark : R.drawable.ic_cut_demand_light, composer, 0);
                    float iconSize = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                    // The image is given a null content description and a square modifier of the
                    // scaled size.
                    ImageKt.Image(painterResource, null, ComposeFromJava.size(Modifier.Companion, iconSize), null, null, 0.0f, null, composer, 56, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // On this path the first argument is ignored, and only the second one is read as
                // an Offset.
                Offset offset = (Offset) p2;
                // Both coordinates packed as NaN mean the offset is unspecified
                if (offset == null ? false : PackedValues.packedOffset(offset) == 9205357640488583168L) {
                    return Boolean.FALSE;
                }
                // The high 32 bits hold x and the low 32 bits hold y, each read back as float
                // bits; for example, a packed value of 0x3F800000_40000000 gives [1.0, 2.0].
                return kotlin.collections.CollectionsKt.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32))), Float.valueOf(Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) & 0xffffffffL)))});
        }
    }
}
