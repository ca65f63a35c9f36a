/*
 * Handles a use-template tap in three stages that run in order: a version gate on
 * getActivationVersion, an update of the personalization list, then analytics and state changes.
 * The list is shared through the static CachedBaseUrl.baseUrl and mirrored in the
 * "personalization_local" preference, and later calls read it back from there. Only the two
 * rejected-version branches stop early; a blank title skips the list update but still reaches
 * analytics and selection.
 */
package ai.bottomsheet;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import analytics.events.EventLogger;
import analytics.events.TemplateAnalyticsKt;

import app.prefs.PreferenceUtils;
import app.remote.templates.MiniTemplate;
import app.remotes.Remotes;
import app.startup.HandshakesKt;
import app.util.CachedBaseUrl;
import app.util.DebugLog;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

// Use-template handler: checks the template version, moves the title's first words
// to the front of the local personalization list, logs analytics and selects the template.
public final class UseTemplateAction implements Function0 {
    public final MiniTemplate template;
    public final DashboardViewModel viewModel;
    public final MutableState usedState;
    public final int position;
    public final MutableState successState;
    public final Context context;
    public final MutableState errorState;

    /**
     * Parameter names differ from the fields: template2 is stored as usedState, success as
     * successState, error as errorState and use as viewModel.
     */
    public UseTemplateAction(
            int position,
            MiniTemplate miniTemplate,
            Context context,
            MutableState template2,
            MutableState success,
            MutableState error,
            DashboardViewModel use) {
        this.template = miniTemplate;
        this.viewModel = use;
        this.usedState = template2;
        this.position = position;
        this.successState = success;
        this.context = context;
        this.errorState = error;
    }

    public final Object invoke() {
        MiniTemplate template = this.template;
        DashboardViewModel use = this.viewModel;
        MutableState template2 = usedState;
        int position = this.position;
        MutableState success = successState;
        Context context = this.context;
        MutableState error = errorState;
        // A null activation version shows the update toast without touching errorState, while a
        // version above getVersionCode shows it and sets errorState to true; equal versions pass,
        // for example 42 against 42.
        Number number = template.getActivationVersion();
        if (number != null) {
            int i = number.intValue();
            int i2 = HandshakesKt.getVersionCode();
            boolean available = i <= i2;
            // available is used only in this log line; the branch below compares the versions
            // again.
            DebugLog.logKmp("projectVersion:" + i2 + ", temp:" + i + ", available=" + available);
            if (i <= HandshakesKt.getVersionCode()) {
                EventLogger.logEvent("use_template_btn_click");
                String title = template.getTitle();
                String nullTitle = null;
                if (title != null) {
                    // Example: "  Birthday Party Slideshow Video " is trimmed and split into four
                    // words, take(3) keeps three, and the join gives "Birthday Party Slideshow";
                    // the limit of -1 means "..." is never appended. A title of only spaces splits
                    // into [""], which gives a blank entry.
                    String trimmedTitle = StringsKt.trim((CharSequence) title).toString();
                    List<String> parts = new Regex("\\s+").split(trimmedTitle, 0);
                    if (parts != null) {
                        List<String> topThree = CollectionsKt.take((Iterable) parts, 3);
                        if (topThree != null) {
                            nullTitle = CollectionsKt.joinToString((Iterable) topThree, " ", "", "", -1, "...", null);
                        }
                    }
                }
                String tag = null;
                if (nullTitle == null || StringsKt.isBlank(nullTitle)) {
                    DebugLog.write("PERSONALIZED_LOG", "onTemplateUsed: blank title ('" + title + "'), no change");
                } else {
                    // The current list comes from the cached static first, then from the
                    // preference when it is non-blank (that value is also cached), and last from
                    // Remotes.INSTANCE.getInterestTags(), whose value is not cached here.
                    String currentList = CachedBaseUrl.baseUrl;
                    if (currentList == null) {
                        AppClass instance = AppClass.instance;
                        Context appContext = AppClass.StartupHelper.getAppContext();
                        String localList = PreferenceUtils.getString2(appContext, "personalization_local", null);
                        if (localList != null && !StringsKt.isBlank(localList)) {
                            tag = localList;
                        }
                        if (tag != null) {
                            CachedBaseUrl.baseUrl = tag;
                            currentList = tag;
                        } else {
                            currentList = Remotes.INSTANCE.getInterestTags();
                        }
                    }
                    // Tags are split on commas, trimmed, and the empty pieces dropped, so "a, ,b,"
                    // becomes [a, b].
                    List<String> currentTags = StringsKt.split(currentList, new String[]{","}, false, 0);
                    ArrayList<String> trimmed = new ArrayList<>(currentTags.size());
                    for (String tag2 : currentTags) {
                        trimmed.add(StringsKt.trim((CharSequence) tag2).toString());
                    }
                    ArrayList<String> processed = new ArrayList<>();
                    for (String tag2 : trimmed) {
                        if (tag2.length() > 0) {
                            processed.add(tag2);
                        }
                    }
                    String firstTag = (String) CollectionsKt.firstOrNull(processed);
                    // If the entry already leads the list, ignoring case, nothing is written and
                    // fetchPersonalized is not called; "birthday party slideshow,food" stays as it
                    // is for the entry "Birthday Party Slideshow".
                    if (firstTag == null || !firstTag.equalsIgnoreCase(nullTitle)) {
                        ArrayList<String> others = new ArrayList<>();
                        for (String tag3 : processed) {
                            if (!StringsKt.equals(tag3, nullTitle, true)) {
                                others.add(tag3);
                            }
                        }
                        // Example: the entry "Birthday Party Slideshow" with the list [travel,
                        // birthday party slideshow, food, music, sport, art] drops the lowercase
                        // duplicate, puts the entry first, and take(5) gives "Birthday Party
                        // Slideshow,travel,food,music,sport".
                        List<String> filtered = CollectionsKt.plus((java.util.Collection<String>) CollectionsKt.listOf(nullTitle), (Iterable<String>) others);
                        List<String> topFive = CollectionsKt.take((Iterable) filtered, 5);
                        String finalList = CollectionsKt.joinToString((Iterable) topFive, ",", "", "", -1, "...", null);
                        // The cache and the preference get the same string, so the next call finds
                        // the new order in the cache without reading the preference.
                        CachedBaseUrl.baseUrl = finalList;
                        AppClass instance2 = AppClass.instance;
                        Context appContext2 = AppClass.StartupHelper.getAppContext();
                        PreferenceUtils.putValue(appContext2, finalList, "personalization_local");
                        StringBuilder logMsg = new StringBuilder("onTemplateUsed: title='");
                        logMsg.append(title);
                        logMsg.append("' -> entry='");
                        logMsg.append(nullTitle).append("', '").append(currentList).append("' -> '");
                        logMsg.append(finalList);
                        logMsg.append("'");
                        DebugLog.write("PERSONALIZED_LOG", logMsg.toString());
                        // The refresh is requested only after the new list has been stored in both
                        // places.
                        use.fetchPersonalized(false);
                    } else {
                        DebugLog.write("PERSONALIZED_LOG",
                                "onTemplateUsed: '" + nullTitle + "' already first in '" + currentList + "', no change");
                    }
                }
                String category = template.getCategory();
                // A missing category or title is logged to analytics as the unknown_label string;
                // the track log below still prints the raw title, which may be null.
                String categoryStr = category == null ? UiUtils.getStringRes(R.string.unknown_label) : category;
                String titleStr = title == null ? UiUtils.getStringRes(R.string.unknown_label) : title;
                TemplateAnalyticsKt.logFullscreenPlayer(categoryStr, titleStr, "use_template");
                Boolean trueVal = Boolean.TRUE;
                // usedState is set before selectMiniTemplate and successState only after it
                // returns; both get the same Boolean.TRUE.
                template2.setValue(trueVal);
                DebugLog.write("API_TRACK_LOG", "Track->Template::UseTemplateClick:" + template.getTemplateId() + ", " + title);
                use.selectMiniTemplate(position, template, null, false);
                success.setValue(trueVal);
            } else {
                UiUtils.showToastById(context, R.string.update_required_message);
                error.setValue(Boolean.TRUE);
            }
        } else {
            UiUtils.showToastById(context, R.string.update_required_message);
        }
        return Unit.INSTANCE;
    }
}
