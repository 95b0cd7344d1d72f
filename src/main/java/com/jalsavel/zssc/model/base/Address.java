/*
 * Holds the fields of a delivery address and flattens them into a Parcel and back. writeToParcel
 * writes six strings and then the int default flag. The protected constructor reads them back in
 * exactly that order. CREATOR hands that constructor to the platform whenever it rebuilds an
 * Address from a parcel. The public no-argument constructor gives an empty instance for setters to
 * fill.
 */
package com.jalsavel.zssc.model.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address; passed between screens as a Parcelable Intent extra (EditAddressActivity).
 */
public class Address implements Parcelable {

    private String address_id;
    private String consignee;
    private String mobile;
    private String address_name;
    private String address;
    private String addressfull;
    /**
     * An int flag that reads 0 when unset; BankList keeps its own is_default as a String instead.
     */
    private int is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressfull() {
        return addressfull;
    }

    public void setAddressfull(String addressfull) {
        this.addressfull = addressfull;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public Address() {
    }

    /**
     * The reads must mirror writeToParcel field for field. Parcel values carry no names, so
     * swapping two readString calls would silently put, say, the mobile number into consignee.
     */
    protected Address(Parcel in) {
        address_id = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        address_name = in.readString();
        address = in.readString();
        addressfull = in.readString();
        // Read last because writeToParcel writes it last, with writeInt rather than writeString.
        is_default = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address_id);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(address_name);
        dest.writeString(address);
        dest.writeString(addressfull);
        // Adding a field means appending a write here and a matching read at the same position in
        // the Parcel constructor.
        dest.writeInt(is_default);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * The platform looks this field up by name to recreate Address objects, so it must stay public
     * static final and keep the name CREATOR.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills.
            return new Address[size];
        }
    };
}
