/*
 * Kind 0 clears a view model's pending work by turning notifications off and replacing the pending
 * action with a Pair of null and false. Every other kind logs a dashboard action and a click
 * event, then starts the Crisp ChatActivity from the target Context. Both paths return Unit.
 */
package app.deeplink.ui;

import analytics.events.AnalyticsCore;
import analytics.events.EventLogger;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import android.content.Context;
import android.content.Intent;

import im.crisp.client.external.ChatActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * kind sets target's type: view model for 0, Context for anything else.
 */
public final class SupportChatLambda implements Function0 {
    public final int kind;
    public final Object target;

    /** The support chat opener (the default kind) for a Context. */
    public SupportChatLambda(Context context) {
        // 4 is simply a value that falls to the default branch. Any kind other than 0 behaves the
        // same way.
        this(context, 4);
    }

    public SupportChatLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OthersUIStateControlsViewModel viewModel = (OthersUIStateControlsViewModel) this.target;
                MutableState notificationsEnabled = viewModel.isNotificationsEnabled();
                Boolean bool = Boolean.FALSE;
                notificationsEnabled.setValue(bool);
                // A null first element sends MainScreenContent down its null-template path.
                // Because the second element is false, no toast is shown there either.
                viewModel.getPendingAction().setValue(new Pair(null, bool));
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                // Both events are logged before startActivity, so they are recorded even if the
                // launch fails.
                AnalyticsCore.INSTANCE.logDashboardAction("crisp_chat");
                EventLogger.INSTANCE.logEvent("home_crisp_chat_click");
                Intent intent = new Intent(context, ChatActivity.class);
                context.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
