package app.allcourses

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.GoToAllCoursesBinding

/**
 * The row that leads to all apps and games; a tap anywhere on it runs onClick.
 */
class GoToAllCoursesViewHolder(
    binding: GoToAllCoursesBinding,
    private val onClick: () -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onClick() }
    }
}
