// A stand-in for the PDF view library's page-scroll listener (the library is not served here); not the
// vendor's code. Called with the page shown and the scroll offset.
package com.evdaren.pdfviewer.listener

fun interface OnPageScrollListener {
    fun onPageScrolled(page: Int, positionOffset: Float)
}
