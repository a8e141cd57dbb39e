package io.github.lorlabex.hermesVpn.common.os;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread for background tasks, run in the order they are handed in.
 */
public class Threads {
    private static final Threads INSTANCE = new Threads();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static Threads instance() {
        return INSTANCE;
    }

    public void runOnWorkThread(Task task) {
        worker.execute(task::onRun);
    }
}
