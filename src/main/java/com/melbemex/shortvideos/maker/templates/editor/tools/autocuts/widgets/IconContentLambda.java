package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.talnedor.processors.ScreenDimensionsKt;

import geometry.Offset;

import graphics.Painter;

import app.functions.ImageComposables;

import resources.IconUtils;

import app.ui.theme.AppTheme;

import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each $$delegationLevel picks a different body. Level 0 expects a composer and Integer flags and
 * returns Unit. Any other level expects an Offset in p2 and returns either Boolean.FALSE or a
 * list.
 */
public final class IconContentLambda implements Function2 {
    public final int $$delegationLevel;

    public IconContentLambda(int i) {
        this.$$delegationLevel = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$$delegationLevel) {
            case 0:
                m_2 composer = (m_2) p1;
                int changed = (Integer) p2;
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // The theme flag is read on each call, so the icon follows the current dark or
                    // light setting.
                    Painter painterResource = IconUtils.painterResource(AppTheme.isDarkTheme ? R.drawable.ic_cut_demand_dark : R.drawable.ic_cut_demand_light, composer, 0);
                    float iconSize = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                    ImageComposables.Image(painterResource, null, c1_2.n(Modifier.Companion.$$INSTANCE, iconSize), null, null, 0.0f, null, composer, 56, 120);
                } else {
                    composer.k();
                }
                return Unit.INSTANCE;
            default:
                Offset offset = (Offset) p2;
                // Both coordinates packed as NaN mean the offset is unspecified
                if (offset == null ? false : Offset.equalsImpl(offset.packedValue, 9205357640488583168L)) {
                    return Boolean.FALSE;
                }
                // The upper 32 bits become the first float and the lower 32 bits the second.
                return kotlin.collections.s_2.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packedValue >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL)))});
        }
    }
}
