/*
 * Turns an IAPSubscription into a flat sequence of Parcel values and back, wrapping one instance
 * so it can travel as a Parcelable. write emits an identity int and then sixteen fields in a fixed
 * order, and read consumes exactly that order, so adding, removing or moving a field must change
 * both methods together. Nullable boxed fields travel as a presence int followed by the value,
 * while strings go straight through writeString and readString. One a_2 identity map is shared
 * across a single write or read, so an instance seen before is written, and returned, by its
 * identity alone.
 */
package com.albelix.IAP;

import ad.o_2;

import android.os.Parcel;
import android.os.Parcelable;

import oo.a_2;
import oo.h1_2;

import yb.b_2;

public class IAPSubscription$$Parcelable implements Parcelable, h1_2<IAPSubscription>
{
    public static final Parcelable.Creator<com.albelix.IAP.IAPSubscription$$Parcelable> CREATOR = new b_2(2);
    /**
     * The wrapped subscription; writeToParcel serializes it and getParcel hands it back unchanged.
     */
    private IAPSubscription iapSubscription$$0;

    public IAPSubscription$$Parcelable(com.albelix.IAP.IAPSubscription iapSubscription$$2) {
        this.iapSubscription$$0 = iapSubscription$$2;
    }

    /**
     * Rebuilds an instance by reading fields in the same order write emitted them; one mismatch
     * shifts every later read onto the wrong value.
     */
    public static com.albelix.IAP.IAPSubscription read(Parcel parcel, a_2 identityMap) {
        Long purchaseTime;
        Double amount;
        Boolean acknowledged;
        Boolean isUpdated;
        Integer purchaseState;
        Boolean autoRenewing;
        int readInt = parcel.readInt();
        // A leading int the map already knows marks a repeat, so the earlier instance is returned
        // and no field values are consumed, matching write's identity-only branch.
        if (identityMap.a(readInt)) {
            // When c also reports that identity, o_2 is thrown instead of returning an instance.
            if (identityMap.c(readInt)) {
                throw new o_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.albelix.IAP.IAPSubscription) identityMap.a.get(readInt);
        }
        // The empty instance is stored under a reserved slot before its fields are read, and is
        // stored again under the parcel's identity only at the end.
        int reservation = identityMap.d(a_2.b);
        com.albelix.IAP.IAPSubscription iapSubscription = new com.albelix.IAP.IAPSubscription();
        identityMap.e(reservation, iapSubscription);
        // A negative presence int means write saw null and wrote -1, so no double follows;
        // otherwise the double comes next.
        if (parcel.readInt() < 0) {
            amount = null;
        } else {
            amount = Double.valueOf(parcel.readDouble());
        }
        iapSubscription.realmSet$amount(amount);
        iapSubscription.realmSet$purchaseToken(parcel.readString());
        iapSubscription.realmSet$productId(parcel.readString());
        if (parcel.readInt() < 0) {
            acknowledged = null;
        } else {
            // Booleans are ints: 1 is true and any other value false, matching write's 1 or 0.
            acknowledged = Boolean.valueOf(parcel.readInt() == 1);
        }
        iapSubscription.realmSet$acknowledged(acknowledged);
        iapSubscription.realmSet$orderId(parcel.readString());
        iapSubscription.realmSet$methodId(parcel.readString());
        if (parcel.readInt() < 0) {
            isUpdated = null;
        } else {
            isUpdated = Boolean.valueOf(parcel.readInt() == 1);
        }
        iapSubscription.realmSet$isUpdated(isUpdated);
        iapSubscription.realmSet$userId(parcel.readString());
        if (parcel.readInt() < 0) {
            purchaseTime = null;
        } else {
            purchaseTime = Long.valueOf(parcel.readLong());
        }
        iapSubscription.realmSet$purchaseTime(purchaseTime);
        iapSubscription.realmSet$currency(parcel.readString());
        iapSubscription.realmSet$id(parcel.readString());
        iapSubscription.realmSet$packageName(parcel.readString());
        iapSubscription.realmSet$subscriptionId(parcel.readString());
        if (parcel.readInt() < 0) {
            purchaseState = null;
        } else {
            purchaseState = Integer.valueOf(parcel.readInt());
        }
        iapSubscription.realmSet$purchaseState(purchaseState);
        if (parcel.readInt() < 0) {
            autoRenewing = null;
        } else {
            autoRenewing = Boolean.valueOf(parcel.readInt() == 1);
        }
        iapSubscription.realmSet$autoRenewing(autoRenewing);
        iapSubscription.realmSet$status(parcel.readString());
        // Registering under readInt lets a later repeat of this identity resolve to this same
        // object.
        identityMap.e(readInt, iapSubscription);
        return iapSubscription;
    }

    /**
     * Writes the identity int and, for an instance not yet in the map, all sixteen fields in the
     * order read expects.
     */
    public static void write(com.albelix.IAP.IAPSubscription iapSubscription, Parcel parcel, int i, a_2 identityMap) {
        int identity = identityMap.b(iapSubscription);
        // A subscription already written with this map is emitted as its identity only, so each
        // instance's fields appear once per map.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // d's return value is written as the identity ahead of the fields.
        parcel.writeInt(identityMap.d(iapSubscription));
        // Each nullable value gets a marker: amount 9.99 writes 1 then 9.99, while null writes
        // only -1.
        if (iapSubscription.realmGet$amount() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(iapSubscription.realmGet$amount().doubleValue());
        }
        parcel.writeString(iapSubscription.realmGet$purchaseToken());
        parcel.writeString(iapSubscription.realmGet$productId());
        if (iapSubscription.realmGet$acknowledged() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iapSubscription.realmGet$acknowledged().booleanValue() ? 1 : 0);
        }
        parcel.writeString(iapSubscription.realmGet$orderId());
        parcel.writeString(iapSubscription.realmGet$methodId());
        if (iapSubscription.realmGet$isUpdated() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iapSubscription.realmGet$isUpdated().booleanValue() ? 1 : 0);
        }
        parcel.writeString(iapSubscription.realmGet$userId());
        if (iapSubscription.realmGet$purchaseTime() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(iapSubscription.realmGet$purchaseTime().longValue());
        }
        parcel.writeString(iapSubscription.realmGet$currency());
        parcel.writeString(iapSubscription.realmGet$id());
        parcel.writeString(iapSubscription.realmGet$packageName());
        parcel.writeString(iapSubscription.realmGet$subscriptionId());
        if (iapSubscription.realmGet$purchaseState() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iapSubscription.realmGet$purchaseState().intValue());
        }
        if (iapSubscription.realmGet$autoRenewing() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iapSubscription.realmGet$autoRenewing().booleanValue() ? 1 : 0);
        }
        parcel.writeString(iapSubscription.realmGet$status());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new a_2 per call means identities restart for every top-level write.
        write(this.iapSubscription$$0, parcel, i, new a_2());
    }

    @Override
    public com.albelix.IAP.IAPSubscription getParcel() {
        return this.iapSubscription$$0;
    }
}
