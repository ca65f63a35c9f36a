/*
 * A Binder interface with a single call, deliver, which sends a Bundle and gets an int back.
 * asInterface gives callers either the in-process implementation or a ReceiverProxy that turns
 * deliver into a transact call on the remote binder. Both paths use the same interface descriptor
 * string.
 */
package ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
   int deliver(Bundle bundle) throws RemoteException;

   abstract static class ReceiverStub extends Binder implements ReceiverService {
      /**
       * binder must not be null, because queryLocalInterface is called on it directly. An object
       * found for the descriptor is returned without a proxy. Otherwise a new ReceiverProxy is
       * created on each call.
       */
      public static ReceiverService asInterface(IBinder binder) {
         IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
         ReceiverService service;
         if (localInterface != null && localInterface instanceof ReceiverService) {
            service = (ReceiverService)localInterface;
         } else {
            ReceiverProxy proxy = new ReceiverProxy();
            proxy.remote = binder;
            service = proxy;
         }

         return service;
      }

      public static final class ReceiverProxy implements ReceiverService {
         public IBinder remote;

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final int deliver(Bundle bundle) throws RemoteException {
            // Both parcels come from the Parcel pool. The finally block recycles them whether the
            // call returns or throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               // The descriptor is written first so the receiving side can check the caller's
               // interface before reading the arguments.
               data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
               // Marks the bundle argument as present.
               data.writeInt(1);
               // bundle must be non-null: writeToParcel is called on it directly, so null throws a
               // NullPointerException after the marker is written.
               bundle.writeToParcel(data, 0);
               // Transaction code 1 selects deliver. Flags 0 make the call wait for the reply
               // parcel.
               this.remote.transact(1, data, reply, 0);
               // readException rethrows any exception the remote side wrote into the reply, before
               // the int result is read.
               reply.readException();
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
