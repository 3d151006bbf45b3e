/*
 * Immutable holder for a log tag, which is set once at construction.
 */
package logging;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
