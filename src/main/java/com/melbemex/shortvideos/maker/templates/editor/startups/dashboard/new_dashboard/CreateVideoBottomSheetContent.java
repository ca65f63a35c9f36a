/*
 * Wraps CreateVideoBottomSheetKt.CreateVideoBottomSheet as a two-argument composable function
 * object, passing it the stored sheet type, context and selection callback along with the current
 * composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateVideoBottomSheetContent implements Function2 {
    public final String type;
    public final Context context;
    /**
     * Callback handed straight to the sheet; this class never calls it itself.
     */
    public final Function1 onSelected;

    /**
     * The leading int argument is accepted but neither stored nor used anywhere in this class.
     */
    public CreateVideoBottomSheetContent(int i2, Context context, String str, Function1 function1) {
        this.type = str;
        this.context = context;
        this.onSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        // The incoming obj2 int is never read. RecomposeScopeImplKt.updateChangedFlags(7) is passed in its place.
        CreateVideoBottomSheetKt.CreateVideoBottomSheet(this.type, this.context, this.onSelected, composable, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
