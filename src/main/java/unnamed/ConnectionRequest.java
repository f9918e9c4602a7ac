/*
 * Parcelable request record holding a service id, the caller package, an account or account
 * binder, scopes, an extras bundle and feature lists. A new request starts at version 4 with the
 * default result code and valid set. The full constructor rebuilds a request from parcel values,
 * and writeToParcel stores each field under a numeric tag inside one object header.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class ConnectionRequest extends ParcelableBase
{
    /**
     * CREATOR must read the same tags that writeToParcel writes.
     */
    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new RequestCreator();
    public final int version;
    public final int serviceId;
    public int resultCode;
    public String packageName;
    public boolean valid;
    public Account account;
    public IBinder binder;
    public Scope scopes[];
    public Bundle extraBundle;
    public Feature availableFeatures[];
    public Feature requiredFeatures[];

    public ConnectionRequest(int serviceId)
    {
        super();
        version = 4;
        resultCode = ResultCodes.DEFAULT;
        this.serviceId = serviceId;
        valid = true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // j marks where the header was opened, and finishObjectHeader uses it to close the object,
        // so every field write must fall between these two calls.
        int j = ParcelWriter2.beginObjectHeader(parcel);

        ParcelWriter2.writeInt(parcel, 1, version);
        ParcelWriter2.writeInt(parcel, 2, serviceId);
        ParcelWriter2.writeInt(parcel, 3, resultCode);
        ParcelWriter2.writeString(parcel, 4, packageName, false);
        ParcelWriter2.writeIBinder(parcel, 5, binder, false);
        ParcelWriter2.writeTypedArray(parcel, 6, scopes, i, false);
        ParcelWriter2.writeBundle(parcel, 7, extraBundle, false);
        ParcelWriter2.writeParcelable(parcel, 8, account, i, false);
        // Tag 9 is not written. Tags identify fields, so their numbers must stay fixed for
        // anything that reads the parcel.
        ParcelWriter2.writeTypedArray(parcel, 10, availableFeatures, i, false);
        ParcelWriter2.writeTypedArray(parcel, 11, requiredFeatures, i, false);
        ParcelWriter2.writeBoolean(parcel, 12, valid);
        ParcelWriter2.finishObjectHeader(parcel, j);
    }

    public ConnectionRequest(int version, int serviceId, int resultCode, String packageName, IBinder binder, Scope scopes[], Bundle extraBundle, Account account, Feature[] availableFeatures, Feature requiredFeatures[], boolean requestValid)
    {
        super();
        this.version = version;
        this.serviceId = serviceId;
        this.resultCode = resultCode;

        this.packageName = "com.google.android.gms".equals(packageName) ?
                "com.google.android.gms" : packageName;

        // Below version 2 the request carries no Account, so one is resolved from the binder and
        // the binder itself is not kept. From version 2 on, both are stored as given.
        if(version < 2)
        {
            this.account = binder != null ? AccountUtils.getAccount(AccountAccessor.Stub.asInterface(binder)) : null;
        }
        else
        {
            this.binder = binder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extraBundle = extraBundle;
        this.availableFeatures = availableFeatures;
        this.requiredFeatures = requiredFeatures;
        valid = requestValid;
    }
}
