// Stand-in for Tencent Mars xlog's Log (not served from Maven Central). No native appender is
// loaded here: the console switch is kept, and nothing is written to a log file.
package com.tencent.mars.xlog;

public class Log {
    private static volatile boolean consoleLogOpen;

    private Log() {}

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }
}
