/*
 * Shows the one-tap identities in a bottom sheet that the user cannot cancel, and reports their
 * choice. Callers go through show, which stores the list and both callbacks in companion fields
 * and then attaches a new sheet to the activity's fragment manager. onViewCreated reads those
 * fields to fill the heading and the list. A tap on the last row calls the dismiss callback, a tap
 * on any other row passes its identity to the selection callback, and both close the sheet.
 */
package com.prirador.v2.android.sdk.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prirador.v2.android.sdk.R
import com.prirador.v2.android.sdk.dto.OneTapIdentity
import com.prirador.v2.android.sdk.main.PriradorSDK

class OneTapFragment : BottomSheetDialogFragment() {

    private lateinit var listView : ListView
    private lateinit var tvHeading : TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps do not close the sheet, so it ends only through a row tap.
        setCancelable(false)
        return inflater.inflate(R.layout.fragment_one_tap, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.requireViewById(R.id.lv_onetap_identities)
        tvHeading = view.requireViewById(R.id.tv_heading)

        // The brand name comes from the merchant config, and if any link in that chain is null the
        // heading reads "Sign in to null".
        tvHeading.text = "Sign in to ${PriradorSDK.merchantConfig?.uiConfig?.general?.brandName}"

        // A null list gives an empty adapter, so no row can be clicked and the !! below is never
        // reached.
        val adapter = OneTapAdapter(requireContext(), identities ?: listOf())

        listView.adapter = adapter

        listView.setOnItemClickListener { _, _, position, _ ->
            val identity = identities!![position]
            // The last row counts as leaving the list, so with [A, B, X] tapping X calls onDismiss
            // while tapping B hands B to onItemSelected.
            if(position == identities?.lastIndex) {
                onDismiss?.invoke()
                dismiss()
            } else {
                onItemSelected?.invoke(identity)
                dismiss()
            }
        }
    }

    /**
     * Listeners live in the companion's fields, as the identities do, so a sheet re-created after
     * a configuration change still answers the caller. They are invoked with ?., so an unset one is
     * silently skipped.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setOnItemSelectedListener(listener: (OneTapIdentity) -> Unit) {
        onItemSelected = listener
    }

    companion object {

        /**
         * This state belongs to the process, not to a sheet, so each show call replaces the
         * identities and callbacks used by any sheet on screen.
         */
        private var identities : MutableList<OneTapIdentity>? = null

        // Callbacks for item selection and dismissal
        private var onItemSelected: ((OneTapIdentity) -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null

        fun show(
            context: Context,
            onItemSelected: (OneTapIdentity) -> Unit,
            identities : List<OneTapIdentity>?,
            onDismiss: () -> Unit
        ) {
            // A copy is stored, so later changes to the caller's list do not alter the rows.
            this.identities = identities?.toMutableList()
            // If the context is not a FragmentActivity, nothing is shown and the identities are
            // still replaced, while the callbacks keep their previous values.
            if (context is FragmentActivity) {
                val fragment = OneTapFragment()
                fragment.setOnItemSelectedListener(onItemSelected)
                fragment.setOnDismissListener(onDismiss)
                fragment.show(context.supportFragmentManager, "OneTapFragment")
            }
        }
    }

}
