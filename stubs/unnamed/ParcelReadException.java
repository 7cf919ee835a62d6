package unnamed;

import android.os.Parcel;

/**
 * Stand-in for the ad library's safe-parcel read error.
 */
public final class ParcelReadException extends RuntimeException {

  public ParcelReadException(String message, Parcel parcel) {
    super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
  }
}
