/*
 * Function1 that selects its work by kind. Kind 0 returns ml1.a of the argument, and kind 1
 * unboxes a Boolean and returns Unit. Kind 2 casts the argument to TaskResult and returns Unit.
 * Any other kind returns hi.a("a_i_dep", argument) for a String argument.
 */
package app.dispatch;

import com.inmobi.media.hi;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import app.media.effects.CutoutBitmapCache;

import results.TaskResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.ml1;

public final class SwitchFunction1 implements Function1 {
    public final int kind;

    public SwitchFunction1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ml1.a(obj);
            case 1:
                ((Boolean) obj).booleanValue();
                // Reading this static field loads and initialises VideoEditingActivity if that has
                // not happened yet.
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                return Unit.INSTANCE;
            case 2:
                TaskResult result = (TaskResult) obj;
                return Unit.INSTANCE;
            default:
                String it = (String) obj;
                return hi.a("a_i_dep", it);
        }
    }
}
