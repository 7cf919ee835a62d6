package unnamed;

import android.os.Parcel;

/**
 * Stand-in for the ad library's safe-parcel reader, the counterpart of ParcelWriter.
 */
final class ParcelReader {

  static int validateObjectHeader(Parcel parcel) {
    int header = parcel.readInt();
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    if ((header & 0xffff) != 20293) {
      throw new ParcelReadException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
    }
    int end = start + size;
    if (end < start || end > parcel.dataSize()) {
      throw new ParcelReadException("Size read is invalid start=" + start + " end=" + end, parcel);
    }
    return end;
  }

  static int readInt(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    if (size != 4) {
      throw new ParcelReadException("Expected size 4 got " + size, parcel);
    }
    return parcel.readInt();
  }

  static boolean readBoolean(Parcel parcel, int header) {
    return readInt(parcel, header) != 0;
  }

  static void skipUnknownField(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  private static int readSize(Parcel parcel, int header) {
    if ((header & 0xffff0000) == 0xffff0000) {
      return parcel.readInt();
    }
    return header >>> 16;
  }
}
