/*
 * Serves as a config source: its source and settings stores are created once per instance and
 * returned on every call, and its name is a fixed string. The settings store is made in the
 * constructor and the source store in its field initializer.
 */
package app.tracking;

import app.config.AppConfigSource;
import app.config.SettingsProvider;
import app.core.SourceProvider;
import app.modules.ConfigStore;
import app.modules.ServiceStore;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkComponent implements AppConfigSource {
    public final ConfigStore analyticsModule = new ConfigStore();
    public final ServiceStore networkModule;

    public SdkComponent() {
        new ConcurrentHashMap();
        this.networkModule = new ServiceStore();
    }

    @Override // app.config.AppConfigSource
    public final SourceProvider getSource() {
        return this.analyticsModule;
    }

    @Override // app.config.AppConfigSource
    public final SettingsProvider getSettings() {
        return this.networkModule;
    }

    @Override // app.config.AppConfigSource
    public final String getName() {
        return "2.0.99";
    }
}
