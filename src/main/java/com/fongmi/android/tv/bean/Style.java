/*
 * A layout style named by a string type that can be sent in a Parcel. Only the type string is
 * written and read back.
 */
package com.fongmi.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Style implements Parcelable {

    public static final Creator<Style> CREATOR = new Creator<>() {
        public Style createFromParcel(Parcel in) {
            return new Style(in.readString());
        }

        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
    public final String type;

    public Style(String type) {
        this.type = type;
    }

    public static Style list() {
        return new Style("list");
    }

    /**
     * The constant-first comparison makes a null type give false instead of throwing.
     */
    public boolean isList() {
        return "list".equals(type);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
