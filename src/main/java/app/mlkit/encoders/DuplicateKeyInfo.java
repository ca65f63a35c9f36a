/*
 * A value holder for a key and the two values that clashed on it, able to turn them into an
 * IllegalArgumentException.
 */
package app.mlkit.encoders;

import app.dispatch.ConcatenationHelper;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;

public final class DuplicateKeyInfo {
    public final Object key;
    public final Object oldValue;
    public final Object newValue;

    public DuplicateKeyInfo(Object key, Object oldValue, Object newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public final IllegalArgumentException createException() {
        Object key = this.key;
        String keyStr = String.valueOf(key);
        String oldStr = String.valueOf(this.oldValue);
        String repeatedKeyStr = String.valueOf(key);
        String newStr = String.valueOf(this.newValue);
        // The message pieces come from String.valueOf, so a null key or value shows as the text
        // null instead of throwing; joinFive takes the heading, the key, =, the old value and and,
        // and concat then combines that with the key again, = and the new value.
        String msg = ComposeTextUtils.concat(repeatedKeyStr, "=", ConcatenationHelper.joinFive("Multiple entries with same key: ", keyStr, "=", oldStr, " and "), newStr);
        return new IllegalArgumentException(msg);
    }
}
