/*
 * Contract exposing a configuration's source, its settings and a name.
 */
package app.config;

import source.Source;

public interface AppConfigSource {
  Source getSource();

  ConfigSettings getSettings();

  String getName();
}
