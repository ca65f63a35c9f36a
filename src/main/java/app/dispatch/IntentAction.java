package app.dispatch;

import android.content.Context;
import android.content.Intent;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.rd0; (SDK internal, not in the build)

/**
 * The constructor takes kind, then context, then argument.
 */
public final class IntentAction implements Function0 {

    public final Context context;
    public final Object argument;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // rd0 rd0Value = (rd0) this.argument;
                // return rd0.c(this.context, rd0Value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Function0 function0 = (Function0) this.argument;
                Context context = this.context;
                // Opens VideoEditingActivity with project type "TalneDor" and premium off. The
                // callback runs after startActivity returns.
                Intent intent = new Intent(context, VideoEditingActivity.class).putExtra("videoProjectType", "TalneDor").putExtra("isPremium", false);
                context.startActivity(intent);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }

    public IntentAction(int i, Context context, Object obj) {
        this.kind = i;
        this.context = context;
        this.argument = obj;
    }
}
