package app.deeplink.ui;

import analytics.events.AnalyticsCore;
import analytics.events.EventLogger;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import android.content.Context;
import android.content.Intent;

import im.crisp.client.external.ChatActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.kl2;
import yads.qb0;

/**
 * kind sets target's type: view model for 0, kl2 for 1, qb0 for 2, e1.b_2 returned as-is for 3,
 * Context for anything else.
 */
public final class SupportChatLambda implements Function0 {
    public final int kind;
    public final Object target;

    public SupportChatLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Turns notifications off and resets pendingAction to (null, false).
                // MainScreenContent reads that as no pending download and no toast.
                OthersUIStateControlsViewModel viewModel = (OthersUIStateControlsViewModel) this.target;
                MutableState notificationsEnabled = viewModel.isNotificationsEnabled;
                Boolean bool = Boolean.FALSE;
                ((y1_2) notificationsEnabled).setValue(bool);
                ((y1_2) viewModel.pendingAction).setValue(new Pair(null, bool));
                return Unit.a;
            case 1:
                return kl2.f((kl2) this.target);
            case 2:
                return qb0.a((qb0) this.target);
            case 3:
                return (e1.b_2) this.target;
            default:
                // Both analytics events are logged before the chat opens. No
                // FLAG_ACTIVITY_NEW_TASK is added, so target should be an Activity context.
                Context context = (Context) this.target;
                AnalyticsCore.logDashboardAction("crisp_chat");
                EventLogger.logEvent("home_crisp_chat_click");
                Intent intent = new Intent(context, ChatActivity.class);
                context.startActivity(intent);
                return Unit.a;
        }
    }
}
