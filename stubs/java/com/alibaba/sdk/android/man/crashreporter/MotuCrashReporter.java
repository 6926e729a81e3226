// Stand-in for the crash reporter the ANR watchdog asks: no crash report runs here, which it
// tells as state -1.
package com.alibaba.sdk.android.man.crashreporter;

public class MotuCrashReporter {
    private static final int NO_REPORT_RUNNING = -1;
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();

    public static MotuCrashReporter getInstance() {
        return INSTANCE;
    }

    public int getCrashReporterState() {
        return NO_REPORT_RUNNING;
    }
}
