/*
 * Makes a result callback Parcelable: writing it sends a binder, and reading it back yields an
 * IResultReceiver for that binder, local or remote. Results arriving at the binder go to
 * onReceiveResult, which is empty here.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {

  public static final Parcelable.Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
    @Override public ResultReceiver createFromParcel(Parcel source) {
      return new ResultReceiver(source);
    }

    @Override public ResultReceiver[] newArray(int size) {
      return new ResultReceiver[size];
    }
  };
  final boolean asyncEnabled = false;
  final Handler handler = null;
  IResultReceiver binder;

  ResultReceiver(Parcel in) {
    binder = IResultReceiver.ResultReceiverStub.asInterface(in.readStrongBinder());
  }

  protected void onReceiveResult(int resultCode, Bundle resultData) {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    synchronized (this) {
      // Created lazily under this lock so every write of this object sends the same binder.
      if (binder == null) {
        binder = new ReceiverStub();
      }
      out.writeStrongBinder(binder.asBinder());
    }
  }

  class ReceiverStub extends IResultReceiver.ResultReceiverStub {

    @Override public void onResult(int resultCode, Bundle resultData) {
      // handler is final and null, so results are delivered by calling onReceiveResult directly
      // rather than by posting a ResultRunnable.
      if (handler != null) {
        handler.post(new ResultRunnable(resultCode, resultData));
      } else {
        onReceiveResult(resultCode, resultData);
      }
    }
  }

  class ResultRunnable implements Runnable {

    final int resultCode;
    final Bundle resultData;

    ResultRunnable(int resultCode, Bundle resultData) {
      this.resultCode = resultCode;
      this.resultData = resultData;
    }

    @Override public void run() {
      onReceiveResult(resultCode, resultData);
    }
  }
}
