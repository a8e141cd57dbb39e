/*
 * Checks that EncryptData.decrypt reverses encrypt and throws IllegalArgumentException on the
 * non-Base64 input tried. It also checks that two ITrojanServiceCallback interfaces, one in this
 * package and one under myvpn, each carry calls through a binder to their own stub. remote wraps a
 * stub in a bare Binder, so asInterface cannot find the local object and builds a proxy that
 * writes each call into a Parcel. The stub then reads the call back, checking the interface
 * descriptor first.
 */
package io.github.lorlabex.hermesVpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import io.github.lorlabex.hermesVpn.proxy.aidl.ITrojanServiceCallback;
import io.github.lorlabex.hermesVpn.util.EncryptData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    static class Hermes extends ITrojanServiceCallback.Stub {
        final List<Object> got = new ArrayList<>();

        public void onStateChanged(int state, String msg) {
            got.addAll(Arrays.asList(state, msg));
        }

        public void onTestResult(String url, boolean upload, long size, String errorCode) {
            got.addAll(Arrays.asList(url, upload, size, errorCode));
        }
    }

    /**
     * Both recorders keep each call's arguments in arrival order. The two interfaces declare the
     * same parameter types under other names, so only the descriptor keeps them apart.
     */
    static class My extends io.github.lorlabex.myvpn.proxy.aidl.ITrojanServiceCallback.Stub {
        final List<Object> got = new ArrayList<>();

        public void onStateChanged(int state, String msg) {
            got.addAll(Arrays.asList(state, msg));
        }

        public void onTestResult(String url, boolean successful, long delay, String msg) {
            got.addAll(Arrays.asList(url, successful, delay, msg));
        }
    }

    /** A binder that only forwards transactions, as a binder from another process would. */
    private static IBinder remote(Binder stub) {
        // The bare Binder has no local interface, so asInterface must return a proxy; its
        // onTransact just hands each parcel to the stub, whose own onTransact unpacks it.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        EncryptData data = new EncryptData();
        // Covers one short ASCII text and one non-ASCII text of 5 + 200 characters, since "long
        // line " is 10 characters repeated 20 times.
        for (String text : new String[]{"user:secret", "سلام " + "long line ".repeat(20)}) {
            assertEquals(text, data.decrypt(data.encrypt(text)));
        }
        assertThrows(IllegalArgumentException.class, () -> data.decrypt("not*base64!"));
    }

    @Test
    public void proxyCallsReachTheStubWithTheSameArguments() throws RemoteException {
        Hermes hermes = new Hermes();
        ITrojanServiceCallback hermesProxy = ITrojanServiceCallback.Stub.asInterface(remote(hermes));
        // A different object proves that the calls below pass through a proxy and a Parcel rather
        // than straight to the stub.
        assertNotSame(hermes, hermesProxy);
        hermesProxy.onStateChanged(2, "connected");
        hermesProxy.onTestResult("https://t.example", true, 42L, "none");
        assertEquals(Arrays.asList(2, "connected", "https://t.example", true, 42L, "none"), hermes.got);

        My my = new My();
        io.github.lorlabex.myvpn.proxy.aidl.ITrojanServiceCallback myProxy =
                io.github.lorlabex.myvpn.proxy.aidl.ITrojanServiceCallback.Stub.asInterface(remote(my));
        myProxy.onStateChanged(0, "down");
        myProxy.onTestResult("https://u.example", false, 7L, "timeout");
        assertEquals(Arrays.asList(0, "down", "https://u.example", false, 7L, "timeout"), my.got);
    }

    @Test
    public void asInterfaceGivesTheLocalObject() {
        Hermes hermes = new Hermes();
        My my = new My();
        // Given the stub itself, asInterface finds it through queryLocalInterface and returns it
        // unwrapped.
        assertSame(hermes, ITrojanServiceCallback.Stub.asInterface(hermes));
        assertSame(my, io.github.lorlabex.myvpn.proxy.aidl.ITrojanServiceCallback.Stub.asInterface(my));
    }

    @Test
    public void aCallUnderOneCopysDescriptorIsRefusedByTheOther() {
        Hermes hermes = new Hermes();
        My my = new My();
        // Each proxy writes its own interface token first. The other stub's check of that token
        // throws SecurityException before any method runs, which the empty lists below confirm.
        assertThrows(SecurityException.class, () -> ITrojanServiceCallback.Stub.asInterface(remote(my)).onStateChanged(1, "up"));
        assertThrows(SecurityException.class, () -> io.github.lorlabex.myvpn.proxy.aidl.ITrojanServiceCallback.Stub
                .asInterface(remote(hermes)).onTestResult("https://t.example", true, 1L, "none"));
        assertTrue(hermes.got.isEmpty() && my.got.isEmpty());
    }
}
