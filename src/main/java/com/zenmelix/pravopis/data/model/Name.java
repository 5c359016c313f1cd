/*
 * Value type for a first and a last name, built through create. It is read from and written to
 * JSON by the generated Gson adapter, and written to parcels by the Parcelable methods that the
 * generated subclass must supply. ProfileTest round-trips one inside a Profile.
 */
package com.zenmelix.pravopis.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * AutoValue generates AutoValue_Name; Profile holds one.
 */
@AutoValue
public abstract class Name implements Parcelable {

    public abstract String first();

    public abstract String last();

    public static Name create(String first, String last) {
        return new AutoValue_Name(first, last);
    }

    public static TypeAdapter<Name> typeAdapter(Gson gson) {
        return new AutoValue_Name.GsonTypeAdapter(gson);
    }
}
