/*
 * Immutable request body carrying a first name, last name and class name, all required and
 * non-null. Moshi maps the constructor parameters to JSON keys, and className is read from and
 * written as the key "class". Equality, hashing and the string form all use the same three fields,
 * and copy builds a fresh instance under the same null checks.
 */
package com.fendavo.data.remote.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UpdateProfileRequestForPW {

    private final String firstName;

    private final String lastName;

    private final String className;

    public UpdateProfileRequestForPW(@Json(name = "firstName") String firstName,
                                   @Json(name = "lastName") String lastName,
                                   @Json(name = "class") String className) {
        // These checks throw before any field is assigned, so no instance ever holds a null, which
        // is why hashCode can call hashCode on each field without guarding.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(className, "className");
        this.firstName = firstName;
        this.lastName = lastName;
        this.className = className;
    }

    public final String getClassName() { return className; }
    public final String getFirstName() { return firstName; }
    public final String getLastName() { return lastName; }

    /**
     * No parameter has a default, so changing one field means passing the current values of the
     * other two, e.g. copy(r.getFirstName(), r.getLastName(), "B").
     */
    public final UpdateProfileRequestForPW copy(@Json(name = "firstName") String firstName,
                                              @Json(name = "lastName") String lastName,
                                              @Json(name = "class") String className) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(className, "className");
        return new UpdateProfileRequestForPW(firstName, lastName, className);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateProfileRequestForPW)) return false;
        UpdateProfileRequestForPW other = (UpdateProfileRequestForPW) o;
        if (!Intrinsics.areEqual(firstName, other.firstName)) return false;
        if (!Intrinsics.areEqual(lastName, other.lastName)) return false;
        if (!Intrinsics.areEqual(className, other.className)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, for example ("a","b","c") gives 97, then
        // 31*97+98=3105, then 31*3105+99=96354; equals compares the same three fields, keeping
        // equal objects' hashes equal.
        int result = firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + className.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the field name className, not the JSON key "class".
        return "UpdateProfileRequestForPW(firstName=" + firstName + ", lastName=" + lastName + ", className=" + className + ")";
    }
}
