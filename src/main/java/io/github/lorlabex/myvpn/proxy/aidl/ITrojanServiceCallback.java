/*
 * Defines the Binder contract for reporting proxy state and test results to a callback that may
 * live in another process. A caller gets an implementation through Stub.asInterface. Calls on a
 * Proxy are flattened into parcels in a fixed order and sent with a transaction code, and
 * Stub.onTransact reads them back in that same order and dispatches to the subclass. DESCRIPTOR
 * and the codes tie both sides together.
 */
package io.github.lorlabex.myvpn.proxy.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITrojanServiceCallback extends IInterface {
    /**
     * Marshalled as transaction 1: the int state, then msg.
     */
    void onStateChanged(int state, String msg) throws RemoteException;

    /**
     * Marshalled as transaction 2: url, successful as an int 1 or 0, delay as a long, then msg.
     */
    void onTestResult(String url, boolean successful, long delay, String msg) throws RemoteException;

    public static abstract class Stub extends Binder implements ITrojanServiceCallback {
        /**
         * The token that enforceInterface checks, written by every Proxy call.
         */
        private static final String DESCRIPTOR = "io.github.lorlabex.myvpn.proxy.aidl.ITrojanServiceCallback";
        static final int TRANSACTION_onStateChanged = 1;
        static final int TRANSACTION_onTestResult = 2;

        /**
         * Registers this object as the local implementation, which is what queryLocalInterface in
         * asInterface returns inside the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A local object found under DESCRIPTOR is returned as is, so same-process calls skip
         * parceling; any other non-null binder is wrapped in a new Proxy.
         */
        public static ITrojanServiceCallback asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof ITrojanServiceCallback?(ITrojanServiceCallback)iin: new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the interface token first and then reads the fields in write order.
         * Reading one field out of order would misread every field after it.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int _arg0;
            long _arg2;
            switch(code) {
                case TRANSACTION_onStateChanged:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTestResult:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg01 = data.readString();
                    // Decodes the 1 or 0 that Proxy writes; any nonzero value counts as true.
                    boolean _argFlag = data.readInt() != 0;
                    _arg2 = data.readLong();
                    String _arg3 = data.readString();
                    this.onTestResult(_arg01, _argFlag, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                // Binder's reserved query code; replying with DESCRIPTOR lets a client confirm
                // which interface the binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The fallback is set at most once per process. Null returns false and leaves it unset,
         * while any call after a successful one throws IllegalStateException, whatever its
         * argument.
         */
        public static boolean setDefaultImpl(ITrojanServiceCallback impl) {
            if(Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ITrojanServiceCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Sender-side implementation: each call obtains two parcels, sends them synchronously and
         * recycles both in finally.
         */
        private static class Proxy implements ITrojanServiceCallback {
            private IBinder mRemote;
            public static ITrojanServiceCallback sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onStateChanged(int state, String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeString(msg);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, _reply, 0);
                    // transact returned false, so the remote object did not handle this code; if a
                    // fallback is installed, it takes the call and the reply is skipped.
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStateChanged(state, msg);
                        return;
                    }

                    // Throws locally any exception that the receiving onTransact wrote into the
                    // reply in place of writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onTestResult(String url, boolean successful, long delay, String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    _data.writeInt(successful?1:0);
                    _data.writeLong(delay);
                    _data.writeString(msg);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_onTestResult, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onTestResult(url, successful, delay, msg);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Does nothing on either callback and has no binder, so asBinder returns null.
     */
    class Default implements ITrojanServiceCallback {
        @Override
        public void onStateChanged(int state, String msg) throws RemoteException {

        }

        @Override
        public void onTestResult(String url, boolean successful, long delay, String msg) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
