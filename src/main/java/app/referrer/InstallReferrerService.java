/*
 * Client side of a binder call that asks a remote service for install-referrer data. The nested
 * proxy writes the interface token and the caller's bundle into a request parcel, sends it as
 * transaction code 1, and reads a nullable bundle back from the reply parcel.
 */
package app.referrer;

import binder.BinderProxy;
import binder.BinderStub;
import binder.ParcelHelper;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
  Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

  abstract class InstallReferrerStub extends BinderStub implements InstallReferrerService {
    public static final int NO_FLAGS;

    static {
      NO_FLAGS = 0;
    }

    public static final class InstallReferrerProxy extends BinderProxy implements InstallReferrerService {
      public InstallReferrerProxy(IBinder binder) {
        super(binder);
      }

      @Override
      public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Bundle bundle3;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int initFlag = ParcelHelper.INIT_FLAG;
        // The bundle is written as a present (non-null) parcelable.
        parcel.writeInt(1);
        // The bundle must be non-null, because writeToParcel is called on it directly after the
        // presence marker.
        bundle.writeToParcel(parcel, 0);
        Parcel parcel2 = Parcel.obtain();
        try {
          // Flags 0 make this a blocking call that returns once the remote side has filled the
          // reply.
          remote.transact(1 ,parcel ,parcel2 ,0);
          parcel2.readException();
        } catch (RuntimeException | RemoteException exception) {
          // On a runtime or remote failure the reply is recycled here. On success it stays open until the
          // result is read below.
          parcel2.recycle();
          throw exception;
        } finally {
          parcel.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means the remote side returned no bundle, so the caller gets
        // null.
        bundle3 = parcel2.readInt() == 0 ? null : creator.createFromParcel(parcel2);
        parcel2.recycle();
        return bundle3;
      }
    }
  }
}
