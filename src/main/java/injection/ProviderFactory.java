/*
 * Serves six bindings from one Provider class, chosen by providerIndex: 0 the SettingsResolver
 * singleton, 1 the app, 2 the config source, 3 the session component provider, 4 the
 * RemoteConfigManager singleton, 5 the SessionManager singleton, and any other index the remote
 * config provider. Each value is null-checked before it is returned, so a missing binding fails
 * with a NullPointerException carrying the @Provides message.
 */
package injection;

import appcore.AppInstance;

import configsource.ConfigSource;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import java.util.Objects;

import javax.inject.Provider;

import lazyprovider.ComponentProvider;

import remotesource.RemoteConfigSource;

import resolver.SettingsResolver;

import sessioncomponent.SessionComponent;

public final class ProviderFactory implements Provider {
  public final int providerIndex;
  public final Dependencies dependencies;

  public ProviderFactory(Dependencies dependencies, int providerIndex) {
    this.providerIndex = providerIndex;
    // Every branch stores the same reference, so the index only changes behaviour in get and
    // provideDependency.
    switch (providerIndex) {
      case 0:
        this.dependencies = dependencies;
        return;
      case 1:
        this.dependencies = dependencies;
        return;
      case 2:
        this.dependencies = dependencies;
        return;
      case 3:
        this.dependencies = dependencies;
        return;
      case 4:
        this.dependencies = dependencies;
        return;
      case 5:
        this.dependencies = dependencies;
        return;
      default:
        this.dependencies = dependencies;
        return;
    }
  }

  /**
   * Only index 3 yields the session provider; every other index, including 0 to 2, 4 and 5 when
   * this is called directly, yields the remote config provider.
   */
  public ComponentProvider provideDependency() {
    switch (providerIndex) {
      case 3:
        {
          ComponentProvider<SessionComponent> provider = dependencies.sessionProvider;
          Objects.requireNonNull(
              provider, "Cannot return null from a non-@Nullable @Provides method");
          return provider;
        }
      default:
        {
          ComponentProvider<RemoteConfigSource> provider = dependencies.remoteConfigProvider;
          Objects.requireNonNull(
              provider, "Cannot return null from a non-@Nullable @Provides method");
          return provider;
        }
    }
  }

  @Override
  public Object get() {
    switch (providerIndex) {
      case 0:
        // Throws if the factory was built with null dependencies, even though the returned
        // singleton does not come from them; indexes 4 and 5 do the same.
        Objects.requireNonNull(dependencies);
        SettingsResolver instance = SettingsResolver.instance();
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
      case 1:
        AppInstance app = dependencies.app;
        Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
      case 2:
        ConfigSource config = dependencies.config;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
      case 3:
        return provideDependency();
      case 4:
        Objects.requireNonNull(dependencies);
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        Objects.requireNonNull(
            remoteConfigManager, "Cannot return null from a non-@Nullable @Provides method");
        return remoteConfigManager;
      case 5:
        Objects.requireNonNull(dependencies);
        SessionManager sessionManager = SessionManager.getInstance();
        Objects.requireNonNull(
            sessionManager, "Cannot return null from a non-@Nullable @Provides method");
        return sessionManager;
      // Indexes outside 0 to 5 fall through to the remote config provider, as in
      // provideDependency.
      default:
        return provideDependency();
    }
  }
}
