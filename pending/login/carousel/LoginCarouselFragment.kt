package login.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.di.AppInjector
import app.ui.binding.LoginCarouselBinding
import app.util.ImageLoader
import app.util.setGradientColors
import com.fendavo.R
import com.fendavo.data.model.LoginCarousel

class LoginCarouselFragment : BaseFragment<LoginCarouselViewModel, LoginCarouselBinding>() {

    private fun readArguments() {
        arguments?.let {
            // The key must match the one written in newInstance; a missing parcel throws here
            // instead of showing an empty slide. With null arguments nothing is bound.
            val carouselData: LoginCarousel = it.getParcelable("EXTRA_CAROUSEL_DATA")!!
            bindCarousel(carouselData)
        }
    }

    private fun bindCarousel(carousel: LoginCarousel) = binding {
        ImageLoader.with(requireContext())
            .load(carousel.imageUrl)
            .c0(R.color.colorPrimary)
            .l(R.color.colorPrimary)
            .into(it.banner)
        it.tvTitle.text = carousel.title
        it.tvTitle.setGradientColors(carousel.gradientColors)
        it.subtitle.text = carousel.subtitle
    }

    override fun injectComponent(fragmentComponent: AppInjector) =
        fragmentComponent.inject(this)

    override fun getScreenName(): String = "LoginCarouselFragment"

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun onViewCreated(view: View) {
        // Binds from arguments every time the view is created, so a recreated view is refilled
        // from the same bundle.
        readArguments()
    }

    override fun bindView(inflater: LayoutInflater, parent: ViewGroup?) =
        LoginCarouselBinding.inflate(inflater)

    companion object {
        fun newInstance(carouselData: LoginCarousel): LoginCarouselFragment {
            val bundle = Bundle()
            // Carrying the carousel in the arguments bundle lets it survive fragment recreation,
            // which a constructor parameter would not.
            bundle.putParcelable("EXTRA_CAROUSEL_DATA", carouselData)
            return LoginCarouselFragment().apply {
                arguments = bundle
            }
        }
    }
}
