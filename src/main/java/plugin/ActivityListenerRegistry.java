package plugin;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The plugins that AppActivity's lifecycle calls reach; each plugin adds itself when it is created.
 */
public final class ActivityListenerRegistry {
    public static final Set<ActivityEventListener> listeners = new CopyOnWriteArraySet<>();
}
