/*
 * A BaseConfig subclass whose no-argument constructor passes 0 to the BaseConfig constructor.
 */
package app.ui.base;

public final class DefaultConfig extends BaseConfig {
    public DefaultConfig() {
        super(0);
    }
}
