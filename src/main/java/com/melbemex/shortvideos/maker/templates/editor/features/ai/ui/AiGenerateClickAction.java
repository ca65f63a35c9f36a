/*
 * Handles a click on the AI generate control. It updates Compose state and then calls onSuccess,
 * asks for coins, or points the user at a page. When isEnabled is true, it only moves pagerState
 * to pageIndex and shows a toast. When isEnabled is false, it logs a click event and picks a path
 * from three things: the mode returned by Remotes, the rewarded ad held by RewardedAdManager, and
 * the coin check in CoinManager. Every path returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import ads.rewarded.RewardedAdManager;
import analytics.events.EventLogger;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.coins.CoinManager;
import androidx.compose.foundation.lazy.LazyListState;
import app.paywall2.HelpersKt;
import app.remotes.Remotes;
import app.util.UiUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiGenerateClickAction implements Function0 {
    /**
     * Picks the branch in invoke: false runs the generation flow, true runs the page flow.
     */
    public final boolean isEnabled;
    public final Function0 onSuccess;
    public final Context context;
    public final String templateId;
    public final MutableState dialogVisibleState;
    public final int pageIndex;
    public final List pages;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState retryState;
    public final MutableIntState pagerState;
    public final LazyListState progressTracker;

    public AiGenerateClickAction(
            boolean isEnabled,
            Function0 onSuccess,
            Context context,
            String templateId,
            MutableState dialogVisibleState,
            int pageIndex,
            List pages,
            CoroutineScope scope,
            MutableState loadingState,
            MutableState retryState,
            MutableIntState pagerState,
            LazyListState progressTracker
    ) {
        this.isEnabled = isEnabled;
        this.onSuccess = onSuccess;
        this.context = context;
        this.templateId = templateId;
        this.dialogVisibleState = dialogVisibleState;
        this.pageIndex = pageIndex;
        this.pages = pages;
        this.scope = scope;
        this.loadingState = loadingState;
        this.retryState = retryState;
        this.pagerState = pagerState;
        this.progressTracker = progressTracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean enabled = this.isEnabled;
        Context context = this.context;
        if (!enabled) {
            EventLogger.logEvent("generate_ai_btn_click_for_template");
            // Mode 1 takes the rewarded-ad shortcut only when RewardedAdManager.rewardedAd is
            // non-null. With no ad held, it falls through to the checks below, like any mode other
            // than 2.
            int mode = Remotes.INSTANCE.getAiGenerationMode();
            Function0 onSuccess = this.onSuccess;
            MutableState loadingState = this.loadingState;
            if (mode == 1) {
                RewardedAdManager.INSTANCE.getClass();
                if (RewardedAdManager.rewardedAd != null) {
                    Boolean loading = Boolean.TRUE;
                    loadingState.setValue(loading);
                    onSuccess.invoke();
                    return Unit.INSTANCE;
                }
            }
            // The mode is read again here rather than reused. Mode 2 skips the coin check and sets
            // loading to true before onSuccess.
            if (Remotes.INSTANCE.getAiGenerationMode() != 2) {
                String templateId = this.templateId;
                // templateId must hold a decimal integer, because Integer.parseInt throws
                // NumberFormatException for anything else, for example "abc".
                if (!CoinManager.hasRequiredCoins(context, Integer.parseInt(templateId))) {
                    UiUtils.showToastById(context, 2131952885);
                    int currentMode = Remotes.INSTANCE.getAiGenerationMode();
                    MutableState dialogVisibleState = this.dialogVisibleState;
                    // With too few coins, mode 0 opens the paywall with ToastOrShowAction branch 0
                    // as its callback; that branch shows a toast and sets retryState to false. Any
                    // other mode sets dialogVisibleState to true instead. Neither path calls
                    // onSuccess.
                    if (currentMode == 0) {
                        HelpersKt.launchPaywall(context, "ai_load_template", Remotes.INSTANCE.getAiLoadTemplate(), new ToastOrShowAction(0, context, this.retryState));
                    } else {
                        Boolean visible = Boolean.TRUE;
                        dialogVisibleState.setValue(visible);
                    }
                    return Unit.INSTANCE;
                }
                // On the coin path, loading is set to false before onSuccess, while the ad path
                // and the mode 2 path set it to true.
                loadingState.setValue(Boolean.FALSE);
                onSuccess.invoke();
            } else {
                Boolean loading = Boolean.TRUE;
                loadingState.setValue(loading);
                onSuccess.invoke();
            }
        } else {
            MutableIntState pagerState = this.pagerState;
            int page = this.pageIndex;
            // pagerState is written before the coroutine is launched, so MessageLoader is handed a
            // state that already holds pageIndex.
            pagerState.setIntValue(page);
            String message;
            // With one page or none, no coroutine is launched and a fixed string is shown instead.
            if (this.pages.size() > 1) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageLoader(this.progressTracker, pagerState, null));
                // The toast uses a one-based page number: pageIndex 0 is shown as 1, and pageIndex
                // 2 as 3.
                message = UiUtils.getFormattedString(2131953032, page + 1);
            } else {
                message = UiUtils.getStringRes(2131953031);
            }
            UiUtils.showToast(context, message, true);
        }
        return Unit.INSTANCE;
    }
}
