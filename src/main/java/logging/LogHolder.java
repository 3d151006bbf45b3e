/*
 * One shared logger, whose tag every LogUtils call logs under.
 */
package logging;

public final class LogHolder {
    public static final Logger logger = new Logger("calmenex");
}
