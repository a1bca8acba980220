package com.fendavo.data.remote.request;

import xx.e_2;
import xx.g_2;

import z00.s_2;

@g_2(generateAdapter = true)
public final class UpdateProfileRequestForPW {

    private final String firstName;

    private final String lastName;

    private final String className;

    /**
     * The JSON key for className is "class", not "className". The adapter reads and writes the
     * same key.
     */
    public UpdateProfileRequestForPW(@e_2(name = "firstName") String firstName,
                                   @e_2(name = "lastName") String lastName,
                                   @e_2(name = "class") String className) {
        s_2.i(firstName, "firstName");
        s_2.i(lastName, "lastName");
        s_2.i(className, "className");
        this.firstName = firstName;
        this.lastName = lastName;
        this.className = className;
    }

    public final String getClassName() { return className; }
    public final String getFirstName() { return firstName; }
    public final String getLastName() { return lastName; }

    /**
     * Returns a new instance and leaves this one unchanged, since every field is final.
     */
    public final UpdateProfileRequestForPW copy(@e_2(name = "firstName") String firstName,
                                              @e_2(name = "lastName") String lastName,
                                              @e_2(name = "class") String className) {
        s_2.i(firstName, "firstName");
        s_2.i(lastName, "lastName");
        s_2.i(className, "className");
        return new UpdateProfileRequestForPW(firstName, lastName, className);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateProfileRequestForPW)) return false;
        UpdateProfileRequestForPW other = (UpdateProfileRequestForPW) o;
        if (!s_2.d(firstName, other.firstName)) return false;
        if (!s_2.d(lastName, other.lastName)) return false;
        if (!s_2.d(className, other.className)) return false;
        return true;
    }

    /**
     * Must use the same three fields as equals. The result is 961*h(firstName) + 31*h(lastName) +
     * h(className). With all three set to "a" (hash 97), that gives 97*993 = 96321.
     */
    @Override
    public int hashCode() {
        int result = firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + className.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UpdateProfileRequestForPW(firstName=" + firstName + ", lastName=" + lastName + ", className=" + className + ")";
    }
}
