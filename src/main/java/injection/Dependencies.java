/*
 * Holds the four objects that ProviderFactory hands out: the app instance, the config source, and
 * lazy providers for the session component and the remote config source. All are final and set
 * only in the constructor.
 */
package injection;

import androidx.annotation.NonNull;

import appcore.AppInstance;

import configsource.ConfigSource;

import lazyprovider.ComponentProvider;

import remotesource.RemoteConfigSource;

import sessioncomponent.SessionComponent;

public class Dependencies {
  public final AppInstance app;
  public final ConfigSource config;

  public final ComponentProvider<SessionComponent> sessionProvider;

  public final ComponentProvider<RemoteConfigSource> remoteConfigProvider;

  public Dependencies(
      @NonNull AppInstance app,
      @NonNull ConfigSource config,
      @NonNull ComponentProvider<SessionComponent> sessionProvider,
      @NonNull ComponentProvider<RemoteConfigSource> remoteConfigProvider) {
    this.app = app;
    this.config = config;
    this.sessionProvider = sessionProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }
}
