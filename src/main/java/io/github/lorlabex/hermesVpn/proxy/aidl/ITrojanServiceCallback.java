/*
 * Carries proxy callbacks across processes over Binder. Stub is the receiving side: onTransact
 * unpacks each parcel and calls onStateChanged or onTestResult on the subclass. Proxy, which
 * asInterface returns for a binder from another process, writes the descriptor token and then the
 * arguments in the order the Stub reads them. Those write and read orders and the transaction
 * codes must therefore change together.
 */
package io.github.lorlabex.hermesVpn.proxy.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITrojanServiceCallback extends IInterface {
    void onStateChanged(int state, String msg) throws RemoteException;

    void onTestResult(String url, boolean upload, long size, String errorCode) throws RemoteException;

    public static abstract class Stub extends Binder implements ITrojanServiceCallback {
        /**
         * Both ends must use the same descriptor, because enforceInterface rejects parcels written
         * under another token.
         */
        private static final String DESCRIPTOR = "io.github.lorlabex.hermesVpn.proxy.aidl.ITrojanServiceCallback";
        /**
         * Numbered from FIRST_CALL_TRANSACTION, which is 1; the peer must use the same numbers or
         * calls reach the wrong method.
         */
        static final int TRANSACTION_onStateChanged = 1;
        static final int TRANSACTION_onTestResult = 2;

        /**
         * Attaching under DESCRIPTOR lets asInterface find this object through
         * queryLocalInterface, so same-process callers get it directly instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder, the local object when one is attached, and otherwise a new
         * Proxy wrapping the binder.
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
         * Reads the arguments in the order Proxy writes them. If the parcel's token is not
         * DESCRIPTOR, enforceInterface throws SecurityException before any argument is read.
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
                    // Any nonzero int counts as true; Proxy writes 1 or 0.
                    boolean _argFlag = data.readInt() != 0;
                    _arg2 = data.readLong();
                    String _arg3 = data.readString();
                    this.onTestResult(_arg01, _argFlag, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                // Answers the framework's descriptor query, so a peer can check which interface
                // this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs the fallback that Proxy uses when transact returns false. Passing null returns
         * false and sets nothing; once a fallback is set, any later call throws
         * IllegalStateException, even with null.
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

        private static class Proxy implements ITrojanServiceCallback {
            private IBinder mRemote;
            /**
             * Static, so every Proxy in the process shares one fallback.
             */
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
                    // Flags 0 makes the call synchronous. A false result means the remote side did
                    // not handle this code, and the fallback then runs here instead.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStateChanged(state, msg);
                        return;
                    }

                    // Rethrows here any exception the remote onTransact recorded in the reply;
                    // writeNoException leaves nothing to throw.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onTestResult(String url, boolean upload, long size, String errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    _data.writeInt(upload?1:0);
                    _data.writeLong(size);
                    _data.writeString(errorCode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_onTestResult, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onTestResult(url, upload, size, errorCode);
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
     * No-op implementation whose asBinder returns null; because it is nested in an interface, it
     * is implicitly public and static.
     */
    class Default implements ITrojanServiceCallback {
        @Override
        public void onStateChanged(int state, String msg) throws RemoteException {

        }

        @Override
        public void onTestResult(String url, boolean upload, long size, String errorCode) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
