/*
 * Shows the feature page for one commodity. The id comes from the fragment arguments, the view
 * model loads that commodity, and the fragment renders what comes back. Each loaded
 * CommodityFeaturesData is sorted by category into highlight images, text-image features and a
 * video thumbnail, then bound to two RecyclerViews, with the page theme supplying a background and
 * a title colour. The value from navigationPage picks which contact URL opens, and the plan button
 * passes the stored id to the plans screen. setupView must run before onNetworkRetry or any click
 * handler, since those read lateinit state that it sets.
 */
package ui.procurriculumfeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.di.AppInjector as FragmentComponent
import app.home.model.FeatureInfoData
import app.image.ImageLoader
import app.imagecarousel.ImageListAdapter
import app.list.ItemSelectionAdapter
import app.ui.binding.FragmentProCurriculumFeaturesBinding
import app.util.ImagePlacement
import app.util.LayerKind
import app.util.SlideContentType
import app.util.ViewHelper
import vg.WebViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.CommodityFeaturesData
import com.fendavo.data.remote.response.common.Information
import com.fendavo.data.remote.response.common.PageTheme
import com.fendavo.data.remote.response.common.Video
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity
import com.google.android.flexbox.FlexboxLayoutManager

class ProCurriculumFeaturesFragment : BaseFragment<ProCurriculumFeaturesViewModel, FragmentProCurriculumFeaturesBinding>() {

    private lateinit var commodityId: String
    /**
     * Both this and videoThumbnailUrl are taken from the last VIDEO_IMAGE entry bindInformation
     * sees. When there is none they stay null, so the thumbnail is hidden and a video click does
     * nothing.
     */
    private var videos: List<Video>? = null
    private var videoThumbnailUrl: String? = null
    /**
     * Filled only by the navigationPage observer, and read by onContactClicked, so that value must
     * have arrived before the contact button is tapped.
     */
    private lateinit var userCurrentLanguage: String
    /**
     * These scratch lists are refilled on every load. bindInformation clears them first so that a
     * retried load does not stack new items on top of the old ones.
     */
    private val imageItems = arrayListOf<Information>()
    private val textImageItems = arrayListOf<Information>()
    private val featureItems = arrayListOf<FeatureInfoData>()
    private val selectedCommodityIds = arrayListOf<String>() //Array of commodityIds to which plans have to be shown

    private val binding get() = getBinding()
    private lateinit var flexboxLayoutManager: FlexboxLayoutManager
    lateinit var highlightsAdapter: ItemSelectionAdapter
    lateinit var featuresAdapter: ImageListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProCurriculumFeaturesBinding {
        return FragmentProCurriculumFeaturesBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectProCurriculumFeaturesFragment(this)
    }

    override fun onNetworkRetry() {
        viewModel.loadCommodity(commodityId)
    }

    override fun getContentLayout(): FrameLayout? {
        return binding.noConnectivityContainer
    }

    override fun getScreenName(): String {
        return "ProCurriculumFeaturesFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(this, { setLoadingVisibility(it) })
        viewModel.commodityFeatures.observe(this, { onFeaturesLoaded(it) })
        viewModel.navigationPage.observe(this, { setUserLanguage(it) })
    }

    override fun setupView(view: View) {
        readArguments()
        bindClickListeners()
    }

    private fun readArguments() {
        // A missing argument gives an empty id, which is still stored and sent to loadCommodity.
        commodityId = arguments?.getString("EXTRA_COMMODITY_ID") ?: ""
        selectedCommodityIds.clear()
        selectedCommodityIds.add(commodityId)
        viewModel.loadCommodity(commodityId)
    }

    private fun bindClickListeners() {
        binding.ivVideoThumbnail.setOnClickListener(::onVideoClicked)
        binding.btnChoosePlan.setOnClickListener(::onPlansClicked)
        binding.btnContactUs.setOnClickListener(::onContactClicked)
    }

    private fun onVideoClicked(view: View) {
        // The video list is copied into an ArrayList of Parcelable so it can travel in the intent.
        videos?.let {
            startActivity(
                CommonVideoActivity.createVideoIntent(
                    requireContext(),
                    "VIEW_OFFERING_VIDEO",
                    commodityId,
                    ArrayList<android.os.Parcelable>(it)
                )
            )
        }

    }

    private fun onPlansClicked(view: View) {
        startActivity(
            CommodityPlansActivity.createIntent(requireContext(), selectedCommodityIds)
        )
        // Logged under this screen's name each time the plan button opens the plans screen.
        viewModel.trackPageView("ProCurriculumFeaturesFragment")
    }

    private fun onContactClicked(view: View) {
        // Only the exact value "hi" picks the first URL; any other value falls through to the
        // second.
        if (userCurrentLanguage == "hi") {
            WebViewHelper.openUrl(
                requireContext(),
                "https://wa.me/910000000000?text=%E0%A4%B9%E0%A5%87%E0%A4%B2%E0%A5%8B%2C%0D%0AExampleApp+Plus+%E0%A4%B8%E0%A5%87+%E0%A4%9C%E0%A5%81%E0%A4%A1%E0%A4%BC%E0%A5%87+%E0%A4%AE%E0%A5%87%E0%A4%B0%E0%A5%87+%E0%A4%95%E0%A5%81%E0%A4%9B+%E0%A4%B8%E0%A4%B5%E0%A4%BE%E0%A4%B2+%E0%A4%B9%E0%A5%88%E0%A4%82.%0D%0A%E0%A4%95%E0%A5%83%E0%A4%AA%E0%A4%AF%E0%A4%BE+%E0%A4%AE%E0%A5%87%E0%A4%B0%E0%A5%80+help+%E0%A4%95%E0%A4%B0%E0%A5%87%E0%A4%82."
            )
        } else {
            WebViewHelper.openUrl(
                requireContext(),
                "https://wa.me/910000000000?text=Hello%2C%0D%0AI+have+few+questions+regarding+ExampleApp+Plus.%0D%0APlease+help+me%21"
            )
        }
    }

    private fun bindInformation(informationList: List<Information>, pageTheme: PageTheme?) {
        imageItems.clear()
        textImageItems.clear()
        featureItems.clear()
        informationList.forEach {
            // Each entry is routed by comparing its category with each label. An unmatched
            // category is dropped, and a later VIDEO_IMAGE entry overwrites an earlier one.
            when (it.category) {
                SlideContentType.IMAGE.label -> {
                    imageItems.add(it)
                }
                SlideContentType.TEXT_IMAGE.label -> {
                    textImageItems.add(it)
                }
                SlideContentType.VIDEO_IMAGE.label -> {
                    videoThumbnailUrl = it.image
                    videos = it.video
                }
                else -> {
                    /* no-op */
                }
            }
        }

        // Highlights get only the IMAGE entries, while features get the TEXT_IMAGE entries plus
        // the theme, which supplies the title colour.
        bindHighlights(imageItems)
        bindFeatures(textImageItems, pageTheme)
    }

    private fun setLoadingVisibility(loading: Boolean) {
        if (loading) {
            ViewHelper.show(binding.pbLoading)
            ViewHelper.show(binding.pbText)
        } else {
            ViewHelper.hide(binding.pbLoading)
            ViewHelper.hide(binding.pbText)
        }
    }

    private fun onFeaturesLoaded(commodityFeaturesData: CommodityFeaturesData) {
        showContactUs()
        bindInformation(commodityFeaturesData.features, commodityFeaturesData.theme)
        // This check depends on bindInformation having run just above, since that is where
        // videoThumbnailUrl is set.
        if (videoThumbnailUrl == null) {
            ViewHelper.hide(binding.ivVideoThumbnail)
        } else {
            loadVideoThumbnail()
            ViewHelper.show(binding.ivVideoThumbnail)
        }
        commodityFeaturesData.theme?.let { pageTheme ->
            loadBackground(pageTheme)
        }
    }

    private fun setUserLanguage(userLanguage: String) {
        userCurrentLanguage = userLanguage
    }

    private fun loadBackground(pageTheme: PageTheme) {
        val layers = pageTheme.images
        if (!layers.isNullOrEmpty()) {
            val firstLayer = layers.first()
            // Only the first image layer is examined, and only when it is tagged as the
            // background; otherwise ivBg is left as it was.
            if (firstLayer.component == LayerKind.BACKGROUND.label) {
                ImageLoader
                    .with(requireContext())
                    .load(firstLayer.res)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(binding.ivBg)
                ViewHelper.show(binding.ivBg)
            }
        }
    }

    private fun bindFeatures(featureItems: List<Information>, pageTheme: PageTheme?) {
        // The parameter shadows the field, so this.featureItems is the output list that
        // bindInformation cleared. Even indexes place the image on the right and odd ones on the
        // left, counted over all inputs. For inputs A, then B with no title, then C: A lands
        // right, B is skipped, and C lands right again because it sits at index 2.
        featureItems.forEachIndexed { index, it ->
            if (index % 2 == 0) {
                it.text?.let { description ->
                    it.title?.let { title ->
                        this.featureItems.add(
                            FeatureInfoData(
                                ImagePlacement.IMAGE_IN_RIGHT,
                                it.image,
                                text = description,
                                title = title
                            )
                        )
                    }
                }
            } else {
                // IMAGE_IN_LEFT
                it.text?.let { description ->
                    it.title?.let { title ->
                        this.featureItems.add(
                            FeatureInfoData(
                                ImagePlacement.IMAGE_IN_LEFT,
                                it.image,
                                text = description,
                                title = title
                            )
                        )
                    }
                }
            }
        }

        pageTheme?.let {
            if (!it.colors.isNullOrEmpty()) {
                val textLayer = it.colors!!.first()
                // Only the first colour layer is checked. When it is tagged as title, its value is
                // copied as titleTextColor onto every feature built above.
                if (textLayer.component == LayerKind.TITLE.label) {
                    this.featureItems.forEach { featureInfoData ->
                        featureInfoData.titleTextColor = textLayer.res
                    }
                }
            }
        }

        ViewHelper.show(binding.rvFeatures)
        binding.rvFeatures.adapter = featuresAdapter
        // A rebuilt view has a new list, and a layout manager serves only one list.
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvFeatures.layoutManager = linearLayoutManager
        featuresAdapter.setItems(this.featureItems)
    }

    private fun bindHighlights(highlights: List<Information>) {
        binding.rvHighlights.adapter = highlightsAdapter
        flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        // flexbox layout options
        flexboxLayoutManager.flexDirection = 0
        flexboxLayoutManager.justifyContent = 5
        flexboxLayoutManager.alignItems = 2
        binding.rvHighlights.layoutManager = flexboxLayoutManager
        highlightsAdapter.setItems(highlights)
        // The benefits card is shown even when there are no IMAGE entries and the highlight list
        // is empty.
        ViewHelper.show(binding.mcvBenefits)
    }

    private fun showContactUs() {
        ViewHelper.show(binding.btnChoosePlan)
        ViewHelper.show(binding.clContactUs)
        ImageLoader
            .with(requireContext())
            .load("https://assets.example/assets/contact-us_1662450313267.png")
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivIcon)
    }

    private fun loadVideoThumbnail() {
        ImageLoader
            .with(requireContext())
            .load(videoThumbnailUrl)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(binding.ivVideoThumbnail)
    }

    companion object {
        /**
         * The id is stored under the same key that readArguments reads, so the two strings must
         * stay equal.
         */
        fun newInstance(commodityId: String): ProCurriculumFeaturesFragment {
            return ProCurriculumFeaturesFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_COMMODITY_ID", commodityId)
                }
            }
        }
    }
}
