/*
 * Defines a Binder IPC contract with a single call, runScript, which sends a script string and
 * returns an ApiServiceScriptResult or null. asInterface gives a client either the in-process Stub
 * or a Proxy that marshals the call into Parcels. On the serving side, the Stub's onTransact
 * unpacks the call and invokes the subclass's runScript. A process-wide default implementation,
 * which can be set once, answers the call when the remote side does not handle the transaction.
 */
package net.quaritor.mobicontrol.apiservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import net.quaritor.settingsmanager.securitylock.data.ApiServiceScriptResult;

public interface ApiService extends IInterface {
    abstract class ApiServiceStub extends Binder implements ApiService {
        /**
         * Proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "net.quaritor.mobicontrol.apiservice.ApiService";
        /**
         * This equals IBinder.FIRST_CALL_TRANSACTION. Proxy sends it and onTransact matches on it.
         */
        static final int TRANSACTION_runScript = 1;

        public static ApiService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This finds a local object when the binder is a Stub in the same process, because the
            // Stub constructor attached itself under DESCRIPTOR. In that case calls go straight to
            // the object without any parceling.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof ApiService))
                    ? new Proxy(binder)
                    : (ApiService) localInterface;
        }

        private static class Proxy implements ApiService {
            public static ApiService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ApiServiceStub.DESCRIPTOR;
            }

            public ApiServiceScriptResult runScript(String script) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ApiServiceStub.DESCRIPTOR);
                    data.writeString(script);
                    // transact returns false when the remote side did not handle the code. In that
                    // case a default set through setDefaultImpl serves the call instead.
                    if (!this.mRemote.transact(ApiServiceStub.TRANSACTION_runScript, data, reply, 0) && ApiServiceStub.getDefaultImpl() != null) {
                        return ApiServiceStub.getDefaultImpl().runScript(script);
                    }
                    reply.readException();
                    // A leading int of 1 or 0 marks whether a result follows, which lets null
                    // cross the process boundary. onTransact writes the same marker.
                    return reply.readInt() != 0
                            ? ApiServiceScriptResult.CREATOR.createFromParcel(reply)
                            : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ApiService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(ApiService apiService) {
            // A second call throws even when its argument is null. A first call with null returns
            // false and leaves the default unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (apiService == null) {
                return false;
            }
            Proxy.sDefaultImpl = apiService;
            return true;
        }

        public ApiServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_runScript) {
                data.enforceInterface(DESCRIPTOR);
                ApiServiceScriptResult result = runScript(data.readString());
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            // INTERFACE_TRANSACTION asks for the descriptor string; every other unknown code goes
            // to Binder's own handling.
            if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }

    ApiServiceScriptResult runScript(String script) throws RemoteException;

    /**
     * Both methods return null, so a Proxy that falls back to this default yields a null result.
     */
    public class ApiServiceDefaultImpl implements ApiService {
        public IBinder asBinder() {
            return null;
        }

        public ApiServiceScriptResult runScript(String script) throws RemoteException {
            return null;
        }
    }
}
