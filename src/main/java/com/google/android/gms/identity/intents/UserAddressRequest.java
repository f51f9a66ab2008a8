package com.google.android.gms.identity.intents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;
import java.util.Objects;

public final class UserAddressRequest implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new UserAddressRequestCreator();
    List addresses;
    private final int versionCode;

    /**
     * Starts at version code 1 with a null address list; newBuilder is the only shown caller.
     */
    UserAddressRequest() {
        this.versionCode = 1;
    }

    /**
     * Used when reading back from a Parcel, so the version code stored with the data is kept as
     * is.
     */
    UserAddressRequest(int versionCode, List addresses) {
        this.versionCode = versionCode;
        this.addresses = addresses;
    }

    public static UserAddressRequest$Builder newBuilder() {
        return new UserAddressRequest$Builder(Objects.requireNonNull(new UserAddressRequest()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serialization is left to UserAddressRequestCreator, which CREATOR also uses.
        UserAddressRequestCreator.writeToParcel(this, out, flags);
    }
}
