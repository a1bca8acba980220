package com.fendavo.data.remote.request

import qu.f_2
import qu.i_2
import qu.m_2
import qu.p_2
import ru.b_2

class PwRefreshTokenRequestJsonAdapter(moshi: p_2) : f_2<PwRefreshTokenRequest>() {
    /**
     * The when branches below index this list: 0 is client_id, 1 is refresh_token, so keep the
     * order in step.
     */
    private val options: i_2.a_2 =
        i_2.a_2.a("client_id", "refresh_token")
    private val stringAdapter: f_2<String> =
        moshi.f(String::class.java, emptySet(), "clientId")

    override fun c(reader: i_2): PwRefreshTokenRequest {
        reader.c()
        var clientId: String? = null
        var refreshToken: String? = null
        while (reader.h()) {
            when (reader.M(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.V()
                    reader.W()
                }
                // An explicit null fails here at once; a repeated key simply overwrites the
                // earlier value.
                0 -> clientId = stringAdapter.c(reader) ?: throw b_2.v("clientId",
                    "client_id", reader)
                1 -> refreshToken = stringAdapter.c(reader) ?: throw b_2.v("refreshToken",
                    "refresh_token", reader)
            }
        }
        reader.e()
        // A key never seen leaves its variable null and fails here, after the whole object has
        // been read.
        var result0: String? = clientId
        if (result0 == null) {
            throw b_2.n("clientId", "client_id", reader)
        }
        var result1: String? = refreshToken
        if (result1 == null) {
            throw b_2.n("refreshToken", "refresh_token", reader)
        }
        return PwRefreshTokenRequest(
            clientId = result0,
            refreshToken = result1
        )
    }

    override fun i(writer: m_2, value_: PwRefreshTokenRequest?) {
        // Writing null throws; otherwise both keys are always written, in this fixed order.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("client_id")
        stringAdapter.i(writer, value_.clientId)
        writer.j("refresh_token")
        stringAdapter.i(writer, value_.refreshToken)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PwRefreshTokenRequest)"
}
