/*
 * Composable callback with two fixed contents picked by caseId: the no-argument constructor sets
 * 0, which draws a theme-dependent icon, and the int constructor sets 1, which shows
 * ClipSelectionScreen.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import app.clips.category.ClipSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerPreviewContent implements Function2 {
    public final int caseId;

    public PickerPreviewContent() {
        caseId = 0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Drawing is skipped only when the low two bits of changed equal 2 and the
                // composer reports it is skipping. Changed 2 with skipping true calls
                // skipToGroupEnd, while changed 3, or skipping false, draws the icon.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon drawable follows the dark theme flag
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                    // The icon's size modifier is built from scaledDpInt applied to 24, and the
                    // image gets a null content description.
                    float dp = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                    androidx.compose.foundation.ImageKt.Image(painter, null, app.compose.ComposeFromJava.size(androidx.compose.ui.Modifier.Companion, dp), null, null,
                            0.0F, null, composer, 56, 120);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // The second case ignores the incoming flags and always passes updateChangedFlags(1).
                ClipSelectionScreenKt.ClipSelectionScreen(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    // Any argument selects the second content
    public PickerPreviewContent(int marker) {
        // The marker value is neither stored nor read.
        caseId = 1;
    }
}
