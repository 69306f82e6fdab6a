package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * A {@link Binder} that provides an arbitrary number of {@link Bundle Bundles}, split over as many
 * transactions as needed to keep each reply under the maximum IPC size.
 */
public final class BundleListBinder extends Binder {

  /**
   * On API 30 and later the platform supplies its suggested IPC limit. Older releases fall back to
   * 64 * 1024 = 65536 bytes.
   */
  public static final int MAX_TRANSACTION_BYTES =
      PlatformUtil.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 64 * 1024;
  public final ImmutableList<Bundle> bundles;

  public BundleListBinder(List<Bundle> bundles) {
    this.bundles = ImmutableList.copyOf(bundles);
  }

  /** Returns a list of {@link Bundle Bundles}, reading them from {@code binder}. */
  public static ImmutableList<Bundle> getList(IBinder binder) {
    ImmutableList.Builder<Bundle> builder = ImmutableList.builder();
    boolean moreAvailable = true;
    int index = 0;
    while (moreAvailable) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInt(index);
        try {
          binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
        // 1 precedes each bundle, 2 means more bundles follow in another call, 0 means done.
        int replyCode = reply.readInt();
        // Counting each bundle as it arrives makes the next request resume right after the last
        // one received.
        while (replyCode == 1) {
          builder.add((Bundle) Checks.checkNotNull(reply.readBundle()));
          index++;
          replyCode = reply.readInt();
        }
        // Any code other than 0, including 2, triggers another transaction with the updated index.
        moreAvailable = replyCode != 0;
      } finally {
          reply.recycle();
          data.recycle();
      }
    }
    return builder.build();
  }

  @Override
  public boolean onTransact(int code, Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
    if (code != IBinder.FIRST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    // A null reply means there is nowhere to write bundles, so the call is reported as not
    // handled.
    if (reply == null) {
      return false;
    }

    int numBundles = bundles.size();
    // The index is written to the data parcel by getList. It holds the index of the first bundle
    // the caller has not received yet. This method writes as many bundles as fit into the reply.
    int index = data.readInt();
    while (index < numBundles) {
      // Bundles are written in one call, so individual bundles are either fully written or not at
      // all.
      if (reply.dataSize() >= MAX_TRANSACTION_BYTES) {
        break;
      }
      reply.writeInt(1);
      reply.writeBundle(bundles.get(index));
      index++;
    }
    boolean moreAvailable = index < numBundles;
    reply.writeInt(moreAvailable ? 2 : 0);
    return true;
  }
}
