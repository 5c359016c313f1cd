/*
 * Builds one Profile with every property set and checks that it comes back equal after two round
 * trips. The first goes through Gson with the generated adapters, the second through an Android
 * Parcel. Equality is the generated value equals, which compares every property.
 */
package com.zenmelix.pravopis.data.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * 86,400,000 ms is 24 hours, so the date of birth is one day after the epoch.
     */
    private final Profile profile = Profile.builder().setAvatar("avatar.png").setBio("Lektor")
            .setEmail("ana@spelling-guide.example").setDateOfBirth(new Date(86_400_000L))
            .setName(Name.create("Ana", "Anić")).setHexColor("#1565C0").build();

    @Test
    public void readsBackFromItsJsonAndFromAParcel() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                if (Profile.class.isAssignableFrom(type.getRawType())) {
                    return (TypeAdapter<T>) Profile.typeAdapter(gson);
                }
                // Name needs its adapter too, for the name inside the profile. Returning null for
                // any other type leaves that type to Gson's own adapters.
                return Name.class.isAssignableFrom(type.getRawType()) ? (TypeAdapter<T>) Name.typeAdapter(gson) : null;
            }
        }).create();
        assertEquals(profile, gson.fromJson(gson.toJson(profile, Profile.class), Profile.class));

        Parcel parcel = Parcel.obtain();
        profile.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, reading would begin after the written data.
        parcel.setDataPosition(0);
        assertEquals(profile, AutoValue_Profile.CREATOR.createFromParcel(parcel));
    }
}
