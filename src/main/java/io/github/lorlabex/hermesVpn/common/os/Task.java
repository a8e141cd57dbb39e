package io.github.lorlabex.hermesVpn.common.os;

/**
 * A piece of work that Threads runs on its worker thread.
 */
public interface Task {
    void onRun();
}
