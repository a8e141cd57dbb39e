package io.github.lorlabex.hermesVpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.strongswan.android.logic.VpnStateService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for tests and StartApp: runs the panel stand-in on a free loopback port,
 * gives bindService the real VpnStateService binder, lets the main looper run, and starts each
 * activity the app asks for.
 */
public class Host {
    private static Process panel;

    /** A fresh panel (fresh accounts) for each caller; the app is pointed at it. */
    public static void startPanel() throws Exception {
        if (panel != null) panel.destroy();
        panel = new ProcessBuilder("python3", new File("stubs/panel/panel.py").getAbsolutePath(), "--port", "0")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(panel.getInputStream())).readLine();
        System.setProperty("hermes.panel.url", line.substring(line.indexOf("http")));
        Runtime.getRuntime().addShutdownHook(new Thread(panel::destroy));
    }

    public static void bindVpnStateService() {
        Application app = RuntimeEnvironment.getApplication();
        VpnStateService service = Robolectric.buildService(VpnStateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VpnStateService.class), service.onBind(new Intent()));
    }

    /** Runs the main looper until the condition holds; false after the time runs out. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the next activity the app starts, and starts it. */
    public static Activity follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000)) return null;
        return launch(next[0]);
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
