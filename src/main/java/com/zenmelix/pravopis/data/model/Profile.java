/*
 * Declares an immutable profile value whose implementation, builder and Gson type adapter
 * AutoValue generates into AutoValue_Profile. Callers get a builder from builder(), call its
 * setters, then build(). The class also implements Parcelable, so the generated subclass must
 * supply the parcel methods.
 */
package com.zenmelix.pravopis.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

@AutoValue
public abstract class Profile implements Parcelable {
    public static Builder builder() {
        return new AutoValue_Profile.Builder();
    }

    public abstract String avatar();

    public abstract String bio();

    public abstract String email();

    public abstract Date dateOfBirth();

    public abstract Name name();

    public abstract String hexColor();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAvatar(String avatar);

        public abstract Builder setBio(String bio);

        public abstract Builder setEmail(String email);

        public abstract Builder setDateOfBirth(Date dateOfBirth);

        public abstract Builder setName(Name name);

        public abstract Builder setHexColor(String hexColor);

        /**
         * AutoValue's generated build() throws if a required property was never set.
         */
        public abstract Profile build();
    }

    /**
     * Gson cannot create the abstract class itself, so it needs this generated adapter to read and
     * write Profile JSON.
     */
    public static TypeAdapter<Profile> typeAdapter(Gson gson) {
        return new AutoValue_Profile.GsonTypeAdapter(gson);
    }
}
