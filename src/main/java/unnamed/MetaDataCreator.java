/*
 * Writes and reads an object as three numbered fields: 1 is an int, 2 and 3 are booleans.
 * createFromParcel reads field headers up to the object's end and skips unknown ids, so a field
 * that is missing keeps 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MetaDataCreator
    implements Parcelable.Creator {

  public static void writeValue(com.google.android.gms.internal.v value, Parcel parcel) {
    int start = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeInt(parcel, 1, value.a);
    ParcelWriter.writeBoolean(parcel, 2, value.b);
    ParcelWriter.writeBoolean(parcel, 3, value.c);
    ParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean secondFlag = false;
    int end = ParcelReader.validateObjectHeader(parcel);
    boolean firstFlag = false;
    int value = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id is the low 16 bits of the header. For example, 0x00040002 has id 2 and is
      // read as the first flag.
      switch (0xffff & header) {
        case 1:
          value = ParcelReader.readInt(parcel, header);
          break;

        case 2:
          firstFlag = ParcelReader.readBoolean(parcel, header);
          break;

        case 3:
          secondFlag = ParcelReader.readBoolean(parcel, header);
          break;

        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Reading past the declared end throws rather than returning a partial object.
    if (parcel.dataPosition() != end) {
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    } else {
      return new com.google.android.gms.internal.v(value, firstFlag, secondFlag);
    }
  }

  @Override
  public final Object[] newArray(int size) {
    return new com.google.android.gms.internal.v[size];
  }

}
