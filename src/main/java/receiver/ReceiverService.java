/*
 * Client side of a Binder interface that passes a Bundle to another process and gets an int back.
 * asInterface turns an IBinder into a ReceiverService, preferring an in-process implementation and
 * otherwise wrapping the binder in ReceiverServiceProxy. The proxy marshals each sendBundle call
 * into Parcels, runs transaction 1 and reads the reply.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    public static abstract class ReceiverServiceStub extends Binder implements ReceiverService {

        public static ReceiverService getDefaultImpl() {
            return ReceiverServiceStub.ReceiverServiceProxy.defaultImpl;
        }

        public static ReceiverService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }

            // The same descriptor string is written as the interface token in sendBundle; the two
            // must stay identical.
            final IInterface queryLocalInterface = binder
                    .queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (queryLocalInterface != null && queryLocalInterface instanceof ReceiverService) {
                return (ReceiverService) queryLocalInterface;
            }
            return new ReceiverServiceStub.ReceiverServiceProxy(binder);
        }

        public static class ReceiverServiceProxy implements ReceiverService {
            public IBinder remote;
            public static ReceiverService defaultImpl;

            public ReceiverServiceProxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int sendBundle(final Bundle bundle) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();

                int data = 0;

                try {
                    obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // Flag 1 means a Bundle follows and 0 means null, so the receiving side knows
                    // whether to read one.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // transact returns false when the remote reports the code as unhandled; only
                    // then is a registered default implementation tried.
                    if (!this.remote.transact(1, obtain, obtain2, 0)
                            && ReceiverServiceStub.getDefaultImpl() != null) {
                        return ReceiverServiceStub.getDefaultImpl().sendBundle(bundle);
                    }
                    // Rethrows any exception the remote wrote into the reply before the int result
                    // is read.
                    obtain2.readException();
                    data = obtain2.readInt();
                } finally {
                    // Both Parcels go back to the pool in finally, including on the early
                    // default-implementation return.
                    obtain2.recycle();
                    obtain.recycle();
                }

                return data;
            }
        }
    }
}
