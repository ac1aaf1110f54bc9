/*
 * Defines a one-method Binder interface for passing a result code and an optional Bundle across
 * processes. ResultReceiverStub is the receiving side. Its asInterface hands back the local object
 * when the binder lives in this process and otherwise wraps it in ResultReceiverProxy. The proxy
 * writes the call into a Parcel, which the stub's onTransact reads back in the same order.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

  void onResult(int resultCode, Bundle resultData);

  class ParcelHelper {

    /**
     * A leading int flag of 0 means the Parcelable was written as null; any other value means it
     * follows.
     */
    private static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
      return (0 != parcel.readInt()) ? creator.createFromParcel(parcel) : null;
    }
  }

  abstract class ResultReceiverStub extends Binder implements IResultReceiver {

    public ResultReceiverStub() {
      attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    public static IResultReceiver asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
      return (iin != null && (iin instanceof IResultReceiver))
          ? (IResultReceiver) iin
          : new ResultReceiverProxy(obj);
    }

    @Override public IBinder asBinder() {
      return this;
    }

    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Only call transactions carry the interface token the proxy writes first, so the token is
      // checked there; system codes such as INTERFACE_TRANSACTION skip the check.
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface("android.support.v4.os.IResultReceiver");
      }

      switch (code) {
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString("android.support.v4.os.IResultReceiver");
          return true;
        // Reads resultCode and then the flagged Bundle, mirroring the proxy's write order.
        case FIRST_CALL_TRANSACTION: {
          onResult(data.readInt(),
              ParcelHelper.readNullableParcelable(data, Bundle.CREATOR));
        }
        return true;
        default:
          break;
      }

      return super.onTransact(code, data, reply, flags);
    }

    private static class ResultReceiverProxy implements IResultReceiver {

      private IBinder remote;

      ResultReceiverProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override public IBinder asBinder() {
        return remote;
      }

      @Override public void onResult(int resultCode, Bundle resultData) {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
          data.writeInt(resultCode);
          if (resultData != null) {
            data.writeInt(1);
            resultData.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // FLAG_ONEWAY with no reply parcel makes the call return without waiting for the
          // receiver.
          remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
          // remote process is gone; the result is dropped
        } finally {
          data.recycle();
        }
      }
    }
  }
}
