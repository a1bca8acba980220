package com.fendavo.ui.k8courses

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner(context: Context, attr: AttributeSet?) : AppCompatSpinner(context, attr) {

    override fun setSelection(position: Int) {
        // Notify the listener even when the already selected position is selected again
        if (position == selectedItemPosition) onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        // For a new position, the spinner's own change notification delivers the callback, so it
        // is not called twice.
        super.setSelection(position)
    }
}
