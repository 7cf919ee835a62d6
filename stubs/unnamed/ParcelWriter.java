package unnamed;

import android.os.Parcel;

/**
 * Stand-in for the ad library's safe-parcel writer. A field header holds the field id in its low
 * 16 bits and the field size in its high 16 bits; an object header holds 0xffff there and is
 * followed by the object size.
 */
final class ParcelWriter {

  static int beginObjectHeader(Parcel parcel, int id) {
    parcel.writeInt(0xffff0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  static void finishObjectHeader(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  static void writeInt(Parcel parcel, int id, int value) {
    parcel.writeInt((4 << 16) | id);
    parcel.writeInt(value);
  }

  static void writeBoolean(Parcel parcel, int id, boolean value) {
    writeInt(parcel, id, value ? 1 : 0);
  }
}
