package com.alibaba.sdk.android.man.crashreporter.handler.anr;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.man.crashreporter.MotuCrashReporter;

/**
 * Detects a stalled main thread: posts a counter increment to it and checks, after the interval,
 * whether it ran.
 */
public class ANRWatchdog extends Thread {

    /**
     * The default timeout, in milliseconds, used when {@link #ANRWatchdog()} is called. Currently equal to 5000.
     */
    private static final int DEFAULT_TIMEOUT = 5000;
    private static final ANRListener NO_OP_LISTENER = new ANRListener() {
        @Override
        public void onAnr(String msg) {

        }

        @Override
        public void onWarning(String msg, int second) {

        }
    };
    private static final InterruptHandler DEFAULT_INTERRUPT_HANDLER = new InterruptHandler() {
        @Override
        public void onInterrupted(InterruptedException exception) {
            Log.w("ANRWatchdog", "Interrupted: " + exception.getMessage());
        }
    };
    private final int _timeoutInterval; // 超时间隔


    public interface ANRListener {
        /**
         * Called when an ANR is detected.
         */
        void onAnr(String msg);

        void onWarning(String msg, int second);
    }

    /**
     * An interface which may be set via {@link #setInterruptHandler(InterruptHandler)} to override the default behavior of handling an {@link InterruptedException} encountered
     */
    public interface InterruptHandler {
        /**
         * 当系统中断线程时调用，会通知用户线程被中断。
         *
         * @param e the {@link InterruptedException} which was encountered
         */
        void onInterrupted(InterruptedException e);
    }

    private ANRListener listener = NO_OP_LISTENER;
    private InterruptHandler interruptHandler = DEFAULT_INTERRUPT_HANDLER;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private String tag = "";

    private boolean enabled = false;

    /**
     * Volatile because the main thread writes it while the watchdog thread reads it.
     */
    private volatile int _tick = 0; // 由主线程递增；值不变说明主线程未响应

    private final Runnable _ticker = new Runnable() {
        @Override
        public void run() {
            // Only a change matters, so the value is kept in 0..9.
            _tick = (_tick + 1) % 10;
        }
    };

    /** Default constructor, equivalent to {@code ANRWatchdog(DEFAULT_TIMEOUT)} */
    public ANRWatchdog() {
        this(DEFAULT_TIMEOUT);
    }

    /**
     * Constructs a watchdog that checks the ui thread every {@code timeoutInterval} milliseconds
     *
     * @param timeoutInterval The interval, in milliseconds, between to checks of the UI thread. It is therefore the maximum time the UI thread can be stuck before an ANR is triggered
     */
    public ANRWatchdog(int timeoutInterval) {
        // Checks run once per full second: 5000 gives 5 checks, 2500 gives 2, and under 1000 none,
        // so the tick is compared at once.
        _timeoutInterval = timeoutInterval;
    }

    //提供给anr检查器一个回调
    public ANRWatchdog setListener(ANRListener listener) {
        if (listener == null) {
            this.listener = NO_OP_LISTENER;
        } else {
            this.listener = listener;
        }
        return this;
    }

    public ANRWatchdog setInterruptHandler(InterruptHandler interruptHandler) {
        if (interruptHandler == null) {
            this.interruptHandler = DEFAULT_INTERRUPT_HANDLER;
        } else {
            this.interruptHandler = interruptHandler;
        }
        return this;
    }

    public ANRWatchdog setTag(String tag) {
        this.tag = tag == null ? "" : tag;
        return this;
    }

    public ANRWatchdog clearTag() {
        // Unlike setTag(null), this leaves the tag null, and onAnr then receives null.
        tag = null;
        return this;
    }

     public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        setName("ANR-WatchDog");
        // Counts responsive rounds since the last long pause; starts at 1.
        int warningCount = 1; // 记录Warning次数
        int warningTime = 3;
        while (!isInterrupted()) {
            // Snapshot taken before posting; any later difference means the ticker ran.
            final int lastTick = _tick;
            uiHandler.post(_ticker);
            try {
                int sleepTime = 1000;
                int loop = _timeoutInterval / sleepTime;
                int l = 0;
                while (++l <= loop) {
                    Thread.sleep(sleepTime);
                    // Main thread answered. The rest of the interval is slept out: answering at
                    // check 2 of 5 sleeps 3000 ms more.
                    if (_tick != lastTick) {
                        //主线程已响应，记录一次warning
                        listener.onWarning("" + l, 1);
                        // On every third responsive round, counter 1→4, it pauses 60 s instead and
                        // restarts the count.
                        if (++warningCount > warningTime) {
                            // 超过3次warning不再进行warning调用，等待60s进行下一次检测处理
                            warningCount = 1;
                            Thread.sleep(60000);
                            break;
                        }
                        Thread.sleep((loop - l) * sleepTime);
                        break;
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread without an ANR check.
                interruptHandler.onInterrupted(e);
                break;
            }

            //超时后主线程仍未响应，就认为出现了ANR
            if ((_tick == lastTick) && (MotuCrashReporter.getInstance().getCrashReporterState() == -1)) {
                listener.onAnr(tag);
                break;
            }
        }
    }
}
