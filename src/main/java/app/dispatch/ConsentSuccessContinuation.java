/*
 * Combines several callbacks. The array, check and continuation methods delegate to static
 * helpers. When the boolean callback gets true, it fills EventRules.rules from the settings' JSON
 * array and enables rules only if that set is non-empty. Each stage of the load is guarded by an
 * ErrorTracker check, and caught throwables are reported rather than rethrown.
 */
package app.dispatch;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import conversion.Source;
import conversion.SourceConverter;

import belvera.ErrorTracker;

import java.util.HashSet;

import org.json.JSONArray;

import rules.EventRules;

import yads.e61;
import yads.hz1;
import yads.kh3;
import yads.mz1;
import yads.z95;

// 앱 설정에서 이벤트 규칙을 불러와 활성화 여부를 정함
public final class ConsentSuccessContinuation implements z95, mz1, SuccessContinuation, com.facebook.internal.e_2.a_2 {
    @Override
    public hz1[] b() {
        return kh3.d();
    }

    @Override
    public boolean a(Object value) {
        return e61.b((double)(Double)value);
    }

    @Override
    public Task then(Object value) {
        // Tasks.forResult gives a Task that has already completed with the converted value, so the
        // continuation adds no asynchronous step.
        return Tasks.forResult(SourceConverter.convert((Source)value));
    }

    @Override
    public void b(boolean b) {
        if (b) {
            EventRules instance = EventRules.INSTANCE;

            if (!ErrorTracker.isTracked(EventRules.class)) {
                try {
                    // Rules load only while disabled, so once enabled, later true callbacks leave
                    // the current set alone.
                    if (!EventRules.enabled) {
                        EventRules rules = EventRules.INSTANCE;
                        if (!ErrorTracker.isTracked(rules)) {
                            try {
                                com.facebook.internal.i_2 settings =
                                        com.facebook.internal.k_2.k(com.facebook.c_2.b(), false);

                                // With no settings object, EventRules.rules keeps whatever it held
                                // before.
                                if (settings != null) {
                                    JSONArray array = settings.r;
                                    boolean tracked = ErrorTracker.isTracked(rules);
                                    HashSet loaded = null;

                                    if (!tracked) {
                                        try {
                                            HashSet<String> arrays;

                                            // Both a parse exception and a null result collapse to
                                            // an empty set, so a malformed array leaves rules
                                            // disabled instead of failing the load.
                                            try {
                                                arrays = com.facebook.internal.w_2.c(array);

                                                if (arrays == null) {
                                                    arrays = new HashSet<>();
                                                }

                                            } catch (Exception exception) {
                                                arrays = new HashSet<>();
                                            }

                                            loaded = arrays;
                                        } catch (Throwable throwable) {
                                            ErrorTracker.reportException(rules, throwable);
                                        }
                                    }

                                    // The previous set is replaced outright, not merged.
                                    EventRules.rules = loaded;
                                }
                            } catch (Throwable throwable) {
                                ErrorTracker.reportException(rules, throwable);
                            }
                        }

                        // enabled follows the set: an array yielding one entry enables rules,
                        // while an empty array leaves them disabled, so a later true callback
                        // loads again.
                        EventRules.enabled = !EventRules.rules.isEmpty();
                    }
                } catch (Throwable throwable) {
                    ErrorTracker.reportException(EventRules.class, throwable);
                }
            }
        }
    }
}
