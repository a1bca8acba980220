package com.fendavo.ui.curriculum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by CurriculumActivity and its pages: a page posts the programming code of the tab to show. */
class SharedCurriculumViewModel : ViewModel() {
    val scrollTarget = MutableLiveData<String>()
}
