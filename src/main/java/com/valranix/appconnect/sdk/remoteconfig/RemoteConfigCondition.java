/*
 * Models one condition of a remote config rule: a key, an operator, a type and an optional list of
 * values. Moshi reads it from JSON using the names in the Json annotations, and it travels between
 * Android components as a Parcelable. The RequiredField annotations mark key, operator and type
 * for the null-safety check, while values may be absent.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.RequiredField;
import com.squareup.moshi.Json;

import java.util.List;

@NullSafe
public class RemoteConfigCondition implements Parcelable {

    @RequiredField
    @Json(name = "key")
    private final String key;
    @RequiredField
    @Json(name = "operator")
    private final String operator;
    /**
     * Values carries no RequiredField annotation, so a condition without values passes the
     * required-field check and this field stays null.
     */
    @Json(name = "values")
    private final List<String> values;
    @RequiredField
    @Json(name = "type")
    private final String type;


    public RemoteConfigCondition(String key,
                                 String operator,
                                 List<String> values,
                                 String type) {
        this.key = key;
        this.operator = operator;
        this.values = values;
        this.type = type;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (key, operator, values,
     * type); changing one side without the other would mix up the strings. A null values list
     * written by writeStringList comes back as null.
     */
    protected RemoteConfigCondition(Parcel in) {
        this.key = in.readString();
        this.operator = in.readString();
        this.values = in.createStringArrayList();
        this.type = in.readString();
    }

    /**
     * Android uses this static CREATOR field to rebuild conditions and arrays of them from a
     * parcel.
     */
    public static final Creator<RemoteConfigCondition> CREATOR = new Creator<RemoteConfigCondition>() {
        @Override
        public RemoteConfigCondition createFromParcel(Parcel in) {
            return new RemoteConfigCondition(in);
        }

        @Override
        public RemoteConfigCondition[] newArray(int size) {
            return new RemoteConfigCondition[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getOperator() {
        return operator;
    }

    public String getType() {
        return type;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.operator);
        parcel.writeStringList(this.values);
        parcel.writeString(this.type);
    }
}
