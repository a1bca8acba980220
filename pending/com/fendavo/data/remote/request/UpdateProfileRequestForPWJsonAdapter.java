package com.fendavo.data.remote.request;

import m00.u0_2;

import xx.f_2;
import xx.i_2;
import xx.m_2;
import xx.p_2;

import yx.b_2;

import z00.s_2;

/** ADAPTER NAME: UpdateProfileRequestForPW */
public final class UpdateProfileRequestForPWJsonAdapter extends f_2 {
    private final i_2.a_2 options;
    private final f_2 stringAdapter;

    public UpdateProfileRequestForPWJsonAdapter(p_2 moshi) {
        super();
        s_2.i(moshi, "moshi");
        // Positions in this list are the case numbers in the read switch: 0 is firstName, 1 is
        // lastName, 2 is class. Reordering the list changes which field each key fills.
        i_2.a_2 of = i_2.a_2.a("firstName", "lastName", "class");
        s_2.h(of, "of(...)");
        this.options = of;
        f_2 adapter = moshi.f(String.class, u0_2.d(), "firstName");
        s_2.h(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public void j(m_2 writer, Object value) {
        write(writer, (UpdateProfileRequestForPW) value);
    }

    @Override
    public UpdateProfileRequestForPW c(i_2 reader) {
        s_2.i(reader, "reader");
        reader.b();
        String firstName = null;
        String lastName = null;
        String className = null;
        // A repeated key overwrites the earlier value. A key given with a null value throws here,
        // before the end of the object.
        while (reader.f()) {
            switch (reader.E(this.options)) {
                case 0:
                    firstName = (String) this.stringAdapter.c(reader);
                    if (firstName == null) {
                        throw b_2.v("firstName", "firstName", reader);
                    }
                    break;
                case 1:
                    lastName = (String) this.stringAdapter.c(reader);
                    if (lastName == null) {
                        throw b_2.v("lastName", "lastName", reader);
                    }
                    break;
                case 2:
                    className = (String) this.stringAdapter.c(reader);
                    if (className == null) {
                        throw b_2.v("className", "class", reader);
                    }
                    break;
                case -1:
                    reader.Q();
                    reader.R();
                    break;
            }
        }
        reader.d();
        // Each of the three keys must appear at least once. The first missing one, in this order,
        // is the one reported.
        if (firstName == null) {
            throw b_2.n("firstName", "firstName", reader);
        }
        if (lastName == null) {
            throw b_2.n("lastName", "lastName", reader);
        }
        if (className == null) {
            throw b_2.n("className", "class", reader);
        }
        return new UpdateProfileRequestForPW(firstName, lastName, className);
    }

    public void write(m_2 writer, UpdateProfileRequestForPW value) {
        s_2.i(writer, "writer");
        if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Always writes all three keys, in this order, using "class" for className.
        writer.b();
        writer.i("firstName");
        this.stringAdapter.j(writer, value.getFirstName());
        writer.i("lastName");
        this.stringAdapter.j(writer, value.getLastName());
        writer.i("class");
        this.stringAdapter.j(writer, value.getClassName());
        writer.e();
    }

    @Override
    public String toString() {
        // 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the closing
        // bracket.
        String sb = new StringBuilder(47).append("GeneratedJsonAdapter(").append("UpdateProfileRequestForPW").append(')').toString();
        s_2.h(sb, "toString(...)");
        return sb;
    }
}
