/*
 * Backs the one-tap list with one row per OneTapIdentity in list order, using the position as the
 * item id. getView reuses a recycled row when it is given one, then fills in the name and identity
 * text and picks an icon. An identity that looks like an address gets the email icon, the "use
 * another account" entry in any letter case gets the add icon, and everything else gets the phone
 * icon.
 */
package com.prirador.v2.android.sdk.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prirador.v2.android.sdk.R
import com.prirador.v2.android.sdk.dto.OneTapIdentity

class OneTapAdapter(
    private val context : Context,
    private val items : List<OneTapIdentity>
    ) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): OneTapIdentity {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Rows may be recycled, so every field below is reset on each call and not only when a row
        // is inflated.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.one_tap_list_item,
            parent, false
        )

        val tvName = view.requireViewById<TextView>(R.id.tv_name)
        val tvPhone = view.requireViewById<TextView>(R.id.tv_identity)
        val iv = view.requireViewById<ImageView>(R.id.iv_auth_type)

        // Visibility is set in both branches because a reused row may still be hidden from an
        // earlier item with no name.
        if(items[position].name.isNullOrBlank()) {
            tvName.visibility = View.GONE
        } else {
            tvName.visibility = View.VISIBLE
        }
        tvName.text = items[position].name
        tvPhone.text = items[position].identity

        if (isEmail(items[position].identity)) {
            iv.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.ic_email
            ))
        } else {
            // The comparison uses the lowercased text, so "Use Another Account" also matches.
            when(items[position].identity.lowercase()) {
                "use another account" -> {
                    iv.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_add
                    ))
                }
                else -> {
                    iv.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_phone
                    ))
                }
            }
        }

        return view
    }

    /**
     * Requires the whole string to match: letters, digits and + _ . - before a single @, then
     * letters, digits, dots and hyphens, with no dot required, so "a@b" counts.
     */
    private fun isEmail(input: String) : Boolean {
        val regex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
        return regex.matches(input)
    }

}
