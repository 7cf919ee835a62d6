package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MetaDataCreator;

/**
 * Stand-in for the ad library's parcelable meta data: an int and two flags, written and read by
 * MetaDataCreator.
 */
public final class v implements Parcelable {

  public static final MetaDataCreator CREATOR = new MetaDataCreator();

  public final int a;
  public final boolean b;
  public final boolean c;

  public v(int a, boolean b, boolean c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    MetaDataCreator.writeValue(this, parcel);
  }
}
