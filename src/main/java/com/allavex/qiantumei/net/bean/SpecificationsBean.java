/*
 * One specification of a good: id, name, path, price, storage and type, plus a selected flag. It
 * is written to and read from a Parcel field by field so it can be passed between Android
 * components.
 */
package com.allavex.qiantumei.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One specification of a good. Parcelable because the format dialogs take the list as an
 * argument; selected is client side.
 */
public class SpecificationsBean implements Parcelable {
    private int id;
    private String name;
    private String path;
    private int price;
    private int storage;
    // "Image" or "Text"
    private String type;
    private boolean selected;

    public SpecificationsBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other would put values into the wrong fields.
     */
    protected SpecificationsBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        path = in.readString();
        price = in.readInt();
        storage = in.readInt();
        type = in.readString();
        // selected travels as one byte. The writer sends 1 or 0, and any non-zero byte reads back
        // as true.
        selected = in.readByte() != 0;
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel. newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Creator<SpecificationsBean> CREATOR = new Creator<SpecificationsBean>() {
        @Override
        public SpecificationsBean createFromParcel(Parcel in) {
            return new SpecificationsBean(in);
        }

        @Override
        public SpecificationsBean[] newArray(int size) {
            return new SpecificationsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(price);
        dest.writeInt(storage);
        dest.writeString(type);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getPrice() {
        return price;
    }

    public int getStorage() {
        return storage;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
