package com.zenmelix.pravopis.data.model;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates AutoValue_Ribot: a person with a Profile, as MainMvpView lists them.
 */
@AutoValue
public abstract class Ribot {

    /**
     * The only property, so AutoValue's equals and hashCode compare this alone.
     */
    public abstract Profile profile();
}
