/*
 * Provides one process-wide logger reached through get(). The default writes tagged lines to
 * standard output, and code in the same package can swap in a subclass with setLogger.
 */
package coreservices.util;

public class Logger {

    static void setLogger(Logger logger) {
        Logger.sLogger = logger;
    }

    public static Logger get() {
        return sLogger;
    }

    protected Logger() {
        // use Logger.get() instead
    }

    /**
     * The default reports debug as off, yet debug() below still prints.
     */
    public boolean isDebug() {
        return false;
    }

    public void debug(String tag, String msg) {
        System.out.println(tag + ": " + msg);
    }

    public void warn(String tag, String msg) {
        System.out.println(tag + ": " + msg);
    }

    /**
     * When a throwable is given, its stack trace goes to standard error through printStackTrace,
     * not to standard output with the message.
     */
    public void error(String tag, String msg, Throwable tr) {
        System.out.println(tag + ": " + msg);
        if (tr != null) {
            tr.printStackTrace();
        }
    }

    private static Logger sLogger = new Logger();
}
