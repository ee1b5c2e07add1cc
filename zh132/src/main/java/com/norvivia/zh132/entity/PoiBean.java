/*
 * Parcelable place record. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, because a Parcel carries values without field names. Apart from
 * parcelling, the class is plain mutable state with setters for every field and getters for some.
 */
package com.norvivia.zh132.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: name, address, city and position (GCJ-02), with its kind and the list's check mark.
 */
public class PoiBean implements Parcelable {
    private String name;
    private String newName;
    private String address;
    private String city;
    private String adcode;
    private float accuracy;
    private double altitude;
    private double latitude;
    private double longitude;
    private String uid;
    private String info;
    private TypePoi typePoi;
    private boolean check;

    public PoiBean() {
    }

    /**
     * Reads in the same sequence as writeToParcel: eleven values, then the kind, then the check
     * byte. Adding a field means adding it at the same position in both methods.
     */
    protected PoiBean(Parcel in) {
        name = in.readString();
        newName = in.readString();
        address = in.readString();
        city = in.readString();
        adcode = in.readString();
        accuracy = in.readFloat();
        altitude = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        uid = in.readString();
        info = in.readString();
        int type = in.readInt();
        // A negative number stands for no kind; otherwise the number indexes TypePoi.values(), so
        // 1 gives BUS_STATION.
        typePoi = type < 0 ? null : TypePoi.values()[type];
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(newName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeFloat(accuracy);
        dest.writeDouble(altitude);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(uid);
        dest.writeString(info);
        // The kind travels as its ordinal, with -1 for null, so the order of the TypePoi constants
        // is part of the parcel format.
        dest.writeInt(typePoi == null ? -1 : typePoi.ordinal());
        // The flag is written as a single byte, 1 for true and 0 for false; the reader takes any
        // non-zero byte as true.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild PoiBean objects and arrays from a
     * Parcel.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
