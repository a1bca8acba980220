/*
 * Converts UpdateProfileRequestForPW to and from a JSON object with the keys "firstName",
 * "lastName" and "class", using one shared String adapter for all three values. fromJson accepts
 * the keys in any order and skips unknown ones. It throws a Moshi exception, naming the property
 * and its JSON key, when a value is null or a key is missing. toJson delegates to write, which
 * emits the three keys in a fixed order and refuses a null request.
 */
package com.fendavo.data.remote.request;

import java.io.IOException;
import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/** ADAPTER NAME: UpdateProfileRequestForPW */
public final class UpdateProfileRequestForPWJsonAdapter extends JsonAdapter<UpdateProfileRequestForPW> {
    /**
     * Key positions 0, 1 and 2 here must match the switch cases in fromJson, so reordering the
     * names without the cases would put values into the wrong fields.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public UpdateProfileRequestForPWJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("firstName", "lastName", "class");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // A single plain String adapter with no qualifier annotations serves all three fields.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "firstName");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, UpdateProfileRequestForPW value) throws IOException {
        write(writer, value);
    }

    @Override
    public UpdateProfileRequestForPW fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Throws if the next token is not the start of an object.
        reader.beginObject();
        // A JSON null is rejected as soon as it is read, so a variable still null after the loop
        // means its key never appeared.
        String firstName = null;
        String lastName = null;
        String className = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name. If a key
            // appears twice, the later value overwrites the earlier one.
            switch (reader.selectName(this.options)) {
                case 0:
                    firstName = this.stringAdapter.fromJson(reader);
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader);
                    }
                    break;
                case 1:
                    lastName = this.stringAdapter.fromJson(reader);
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader);
                    }
                    break;
                case 2:
                    className = this.stringAdapter.fromJson(reader);
                    if (className == null) {
                        // The property name "className" and the JSON name "class" differ, so the
                        // error names both.
                        throw Util.unexpectedNull("className", "class", reader);
                    }
                    break;
                case -1:
                    // Unknown keys such as {"id":5} are consumed whole, so the loop stays aligned
                    // on the next name.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The checks run in field order, so when several keys are absent, firstName is the one
        // reported.
        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader);
        }
        if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader);
        }
        if (className == null) {
            throw Util.missingProperty("className", "class", reader);
        }
        return new UpdateProfileRequestForPW(firstName, lastName, className);
    }

    public void write(JsonWriter writer, UpdateProfileRequestForPW value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only a non-null request can be written; a null one needs the nullSafe wrapper.
        if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("firstName");
        // The constructor checks guarantee these getters return non-null strings, so each key gets
        // a string value, never a JSON null.
        this.stringAdapter.toJson(writer, value.getFirstName());
        writer.name("lastName");
        this.stringAdapter.toJson(writer, value.getLastName());
        writer.name("class");
        this.stringAdapter.toJson(writer, value.getClassName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(UpdateProfileRequestForPW)", which identifies this
        // adapter in debug output.
        String sb = new StringBuilder(47).append("GeneratedJsonAdapter(").append("UpdateProfileRequestForPW").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
