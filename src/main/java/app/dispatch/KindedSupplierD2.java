/*
 * A supplier of actions chosen by kind. Kinds 0, 1 and 2 throw UnsupportedOperationException, and
 * kind 3 calls undo on a VideoEditorViewModel. Other kinds record a chat click in two analytics
 * calls and then open ChatActivity from a captured Context. Both working branches return Unit.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import analytics.events.AnalyticsCore;
import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import im.crisp.client.external.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

public final class KindedSupplierD2 implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * value must be a VideoEditorViewModel for kind 3 and a Context for kinds above 3 or below 0;
     * any other type fails with ClassCastException inside invoke.
     */
    public KindedSupplierD2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.g((bx2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return fm2.a((fm2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return rd0.p((rd0) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                ((VideoEditorViewModel) this.value).undo();
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.value;
                // Both events are recorded before the activity starts, so they are logged even if
                // startActivity throws.
                AnalyticsCore.INSTANCE.logDashboardAction("crisp_chat");
                EventLogger.logEvent("home_crisp_chat_click");
                // An explicit intent that names ChatActivity directly and carries no extras.
                Intent intent = new Intent(context, ChatActivity.class);
                context.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
