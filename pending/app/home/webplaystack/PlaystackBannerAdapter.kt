/*
 * Binds a home-screen section that shows a paging banner of cards with dot indicators and a timed
 * auto-advance. observeViewModel shows the shimmer, then passes each DashboardViewModel value to
 * onBannerUpdated. That method either hides the pager and indicators or, when a card list is
 * present, builds the pager and leaves the loading state. setupBanner stores its page callback,
 * runnable and detach listener in fields so that a later call can remove the previous ones first.
 */
package app.home.webplaystack

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.HomeSectionData
import app.home3.DashboardViewModel
import app.ui.binding.ItemK8WebPlaystackBinding
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.PlaystackCard

class PlaystackBannerAdapter(private val webPlayStackBinding: ItemK8WebPlaystackBinding, private val bannerItemSelection: (Int, PlaystackCard) -> Unit) :
    BaseViewHolder(webPlayStackBinding) {
    /**
     * The Handler posts to the main looper, so the auto-advance runnable changes the pager on the
     * UI thread.
     */
    private val bannerHandler = Handler(Looper.getMainLooper())
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var autoAdvance: Runnable? = null
    private var attachListener: View.OnAttachStateChangeListener? = null

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The shimmer stays visible until a value carrying a card list arrives.
        setLoading(true)
        val model = viewModel as DashboardViewModel
        model.apply {
            liveData.observe(this@PlaystackBannerAdapter) {
                onBannerUpdated(it as HomeSectionData)
            }
        }
    }

    private fun showBanner() {
        webPlayStackBinding.apply {
            ViewHelper.hide(bannerViewPager)
            ViewHelper.hide(indicatorContainer)
        }
    }

    /**
     * true shows the shimmer and hides the content group. false does the reverse and paints the
     * container transparent for premium users and lavender for everyone else.
     */
    private fun setLoading(loading: Boolean) {
        (binding as ItemK8WebPlaystackBinding).apply {
            if (loading) {
                ViewHelper.show(shimmerFrameLayout)
                ViewHelper.hide(groupContentView)
            } else {
                ViewHelper.hide(shimmerFrameLayout)
                ViewHelper.show(groupContentView)

                container.setBackgroundColor(if ((viewModel as DashboardViewModel).isPremium) {
                    ContextCompat.getColor(itemView.context, R.color.transparent)
                }
                else {
                    ContextCompat.getColor(itemView.context, R.color.lavender100)
                })
            }
        }
    }

    private fun onBannerUpdated(dat: HomeSectionData) {

        // The delete flag wins over any cards in the same value. When neither the flag nor a card
        // list is set, nothing changes and the shimmer stays.
        if (dat.getDeleteItem()) {
            showBanner()
        } else if (dat.getCjrK8WebPlayStackCardList() != null) {
            setupBanner(dat, webPlayStackBinding.root.context)
            setLoading(false)
        }
    }

    private fun setupBanner(dat: HomeSectionData, context: Context) {
        // This variable is local to the call and captured by both the page callback and the
        // runnable, so swipes and auto-advance share one current page.
        var currentPageBanner = 0
        val bannerAdapterItemList = ArrayList<PlaystackCard>()
        val indicators = ArrayList<ImageView>()
        val cards = dat.getCjrK8WebPlayStackCardList()?.getCards() ?: listOf<PlaystackCard>()
        bannerAdapterItemList.addAll(cards)

        // One indicator is created per card, and only the first is drawn active, matching the
        // pager's starting page 0.
        val indicatorArray = Array(bannerAdapterItemList.size) { i ->
            ImageView(context).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (i == 0) R.drawable.viewpager_indicator_active else R.drawable.viewpager_indicator_non_active
                    )
                )
            }
        }
        indicators.addAll(indicatorArray)

        // Dots are added only while the container is empty, so a repeated call does not append a
        // second row.
        if (webPlayStackBinding.indicatorContainer.childCount == 0) {
            for (img in indicators) {
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.setMargins(8, 0, 8, 0)
                webPlayStackBinding.indicatorContainer.addView(img, layoutParams)
            }
        }

        val cardViewPager = webPlayStackBinding.bannerViewPager
        cardViewPager.adapter =
            BannerCardAdapter(bannerAdapterItemList) { position, data ->
                bannerItemSelection(position, data)
            }
        // Unregistering the earlier callback stops it from updating indicators left over from a
        // previous call.
        pageChangeCallback?.let { cardViewPager.unregisterOnPageChangeCallback(it) }
        cardViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Recording the selected page lets the next auto-advance continue from wherever a
                // manual swipe left off.
                currentPageBanner = position
                indicators.forEachIndexed { index, imageView ->
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (index == position) R.drawable.viewpager_indicator_active else R.drawable.viewpager_indicator_non_active
                        )
                    )
                }
            }
        }.also { pageChangeCallback = it })

        // Advances the banner to the next page every 3.5 seconds, wrapping around at the end
        val handler = bannerHandler
        val bannerRunnable = object : Runnable {
            override fun run() {
                // With 3 cards and the counter at 2, the increment gives 3, which is not below 3,
                // so the counter resets to 0.
                if (++currentPageBanner >= indicators.size) {
                    currentPageBanner = 0
                }
                // Pre-increment: the counter moves on by one, then the pager gets the new
                // value.
                webPlayStackBinding.bannerViewPager.setCurrentItem(currentPageBanner, true)
                // The runnable re-posts itself, so it keeps running until removeCallbacks takes it
                // off the handler.
                handler.postDelayed(this, 3500)
            }
        }
        // Removing the earlier runnable before posting keeps a single loop. Two loops would each
        // move the page every 3.5 seconds.
        autoAdvance?.let { handler.removeCallbacks(it) }
        autoAdvance = bannerRunnable
        handler.postDelayed(bannerRunnable, 3500)

        attachListener?.let { webPlayStackBinding.bannerViewPager.removeOnAttachStateChangeListener(it) }
        webPlayStackBinding.bannerViewPager.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            // Leaving the window stops the loop. Nothing re-posts it on reattach, so it restarts
            // only on the next setupBanner call.
            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(bannerRunnable)
            }

            override fun onViewAttachedToWindow(v: View) {}
        }.also { attachListener = it })
    }
}
