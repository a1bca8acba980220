/*
 * Shows one login carousel page. newInstance stores a LoginCarousel parcelable in the arguments
 * bundle, and setupView later reads it back and fills the banner image, the gradient-tinted title
 * and the subtitle. Both sides use the same key string, so changing one without the other breaks
 * every page.
 */
package login.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.di.AppInjector
import app.ui.binding.LoginCarouselBinding
import app.image.ImageLoader
import app.util.ViewHelper.setGradientColors
import com.fendavo.R
import com.fendavo.data.model.LoginCarousel

class LoginCarouselFragment : BaseFragment<LoginCarouselViewModel, LoginCarouselBinding>() {

    private fun readArguments() {
        arguments?.let {
            // With no arguments nothing is bound; with arguments but no parcelable under the key,
            // the non-null assertion throws.
            val carouselData: LoginCarousel = it.getParcelable("EXTRA_CAROUSEL_DATA")!!
            bindCarousel(carouselData)
        }
    }

    private fun bindCarousel(carousel: LoginCarousel) = getBinding().let {
        // Placeholder and error both use the primary colour, so a slow load and a failed load look
        // the same.
        ImageLoader.with(requireContext())
            .load(carousel.imgUrl)
            .placeholder(R.color.colorPrimary)
            .error(R.color.colorPrimary)
            .into(it.banner)
        it.title.text = carousel.title
        setGradientColors(it.title, carousel.titleColor)
        it.subtitle.text = carousel.subTitle
    }

    override fun injectComponent(fragmentComponent: AppInjector) =
        fragmentComponent.injectLoginCarouselFragment(this)

    override fun getScreenName(): String = "LoginCarouselFragment"

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupView(view: View) {
        readArguments()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        LoginCarouselBinding.inflate(inflater)

    companion object {
        fun newInstance(carouselData: LoginCarousel): LoginCarouselFragment {
            val bundle = Bundle()
            // This key must match the one read in readArguments.
            bundle.putParcelable("EXTRA_CAROUSEL_DATA", carouselData)
            return LoginCarouselFragment().apply {
                arguments = bundle
            }
        }
    }
}
