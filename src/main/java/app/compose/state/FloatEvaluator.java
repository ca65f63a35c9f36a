package app.compose.state;

/**
 * The evaluator that StateChangeListener's kind 0 refreshes before handing on its flag. No class
 * of the app builds one yet (nothing creates kind 0); this names the one member its callers use.
 */
public interface FloatEvaluator {
    void refresh();
}
