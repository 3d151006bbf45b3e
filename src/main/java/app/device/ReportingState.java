package app.device;

/**
 * Whether the components reporter may send: 0 unknown, -1 off, any other value on.
 */
public final class ReportingState {
    public static int status;
}
