/*
 * Shows the username-info layout as a bottom sheet, tied to JumbleViewModel through the base
 * class. It adds no view setup and no observers of its own.
 */
package com.fendavo.ui.profile.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.di.AppInjector as FragmentComponent
import app.jumble.viewmodel.JumbleViewModel
import app.ui.binding.UsernameInfoBinding

class CreateProfileFragment :
    BaseBottomSheetFragment<JumbleViewModel, UsernameInfoBinding>() {

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectCreateProfileFragment(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UsernameInfoBinding {
        // Inflates with no parent, so the layout's root layout attributes are not resolved against
        // the container.
        return UsernameInfoBinding.inflate(inflater)
    }

    /**
     * The inflated layout is shown as is, with no listeners or data bound.
     */
    override fun setupViews(view: View) = Unit

    override fun observeViewModel() {
        // Adds no observers beyond the base class's.
        super.observeViewModel()
    }

    companion object {
        fun newInstance(): CreateProfileFragment {
            return CreateProfileFragment()
        }
    }
}
