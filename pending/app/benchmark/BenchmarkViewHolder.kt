/*
 * Shows one Benchmark as a streak card and turns taps into adapter callbacks. Each value from the
 * view model's live data both renders the card and is stored for the icon buttons. A row tap goes
 * out to the view model, comes back as a share event and reaches itemSelectionListener. The two
 * icon buttons skip the view model and call shareListener with the stored item. Rendering splits
 * on streakCount: zero gives a locked card with an unlock badge and hidden share actions, and any
 * other value gives an unlocked card with share actions.
 */
package app.benchmark

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ItemStreakBinding
import app.util.invisible
import app.util.show
import com.fendavo.AppResources
import com.fendavo.data.remote.response.Benchmark

class BenchmarkViewHolder(
    binding: ItemStreakBinding,
    private val itemSelectionListener: (pos: Int, benchmark: Benchmark) -> Unit,
    private val shareListener: (pos: Int, pair: Pair<Benchmark, Boolean>) -> Unit
) : BaseViewHolder<Benchmark, ItemStreakBinding, BenchmarkViewModel>(binding) {

    /**
     * Holds the item most recently delivered by the live data; the icon click handlers read it at
     * tap time to build their pair.
     */
    private lateinit var benchmark: Benchmark

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        getViewModel().getLiveData().observe(this) { data ->
            bindBenchmark(data)
            this.benchmark = data
        }

        // A row tap returns here as an Event; when its data is non-null it goes to the selection
        // callback with the row's current position.
        getViewModel().getShareEvents().observe(this) { event ->
            event.data?.let { link ->
                itemSelectionListener.invoke(adapterPosition(), link)
            }
        }

        binding.ivWhatsAppIcon.setOnClickListener {
            // Pairs the stored item with true for ivWhatsAppIcon, while ivShareIcon below sends
            // false, so the receiver can tell the two buttons apart.
            shareListener.invoke(adapterPosition(), benchmark to true)
        }

        binding.ivShareIcon.setOnClickListener {
            shareListener.invoke(adapterPosition(), benchmark to false)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            // The view model builds the event from its own current item, so the position passed
            // here does not choose which item is sent.
            getViewModel().shareBenchmark(bindingAdapterPosition())
        }
    }

    private fun bindBenchmark(benchmark: Benchmark) {

        bindStreakText(benchmark)

        // Zero coins hides both coin views; any other value, negative included, shows them with a
        // label.
        if (benchmark.coinsEarned == 0L) {
            binding.ivCoinsIcon.invisible()
            binding.tvCoinsEarned.invisible()
        } else {

            // The wording depends on whether a streak exists yet, and both strings get coinsEarned
            // as an int and as text, e.g. 50 gives the arguments 50 and "50".
            val label = if (benchmark.streakCount == 0L) {
                itemView.context.resources.getString(
                    AppResources.string.label_benchmark_earn_coins,
                    benchmark.coinsEarned.toInt(),
                    benchmark.coinsEarned.toString()
                )
            } else {
                itemView.context.resources.getString(
                    AppResources.string.label_benchmark_coins_earned,
                    benchmark.coinsEarned.toInt(),
                    benchmark.coinsEarned.toString()
                )
            }

            binding.tvCoinsEarned.text = label
            binding.ivCoinsIcon.show()
            binding.tvCoinsEarned.show()
        }

        // No streak yet: show the locked state without share actions.
        if (benchmark.streakCount == 0L) {
            // The card background comes from a fixed remote image, and the gray drawable covers
            // both loading and failure.
            ImageLoader.with(itemView.context)
                .load("https://cdn.example/assets/locked-streak-bg_1658755214227.png")
                .placeholder(AppResources.drawable.background_gray)
                .error(AppResources.drawable.background_gray)
                .into(binding.ivStreakBg)

            ImageLoader.with(itemView.context)
                .load(benchmark.lockedIconUrl)
                .placeholder(AppResources.drawable.background_gray)
                .error(AppResources.drawable.background_gray)
                .into(binding.ivBenchmarkIcon)

            // Each branch sets the card colour, icons and action visibility, so a row reused for
            // another item keeps nothing from the previous state.
            binding.cvYourStreak.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    AppResources.color.transparent
                )
            )

            // The badge is filled from days, e.g. days 7 passes 7 and "7".
            binding.tvUnlockBadge.text = itemView.context.resources.getString(
                AppResources.string.label_benchmark_days_data,
                benchmark.days.toInt(),
                benchmark.days.toString()
            )
            binding.tvUnlockBadge.show()
            binding.clShare.invisible()
            binding.clWhatsApp.invisible()
        } else {
            // The unlocked branch loads iconUrl instead of lockedIconUrl and shows both share
            // groups in place of the badge.
            ImageLoader.with(itemView.context)
                .load("https://cdn.example/assets/unlocked-streak-bg_1658757570899.png")
                .placeholder(AppResources.drawable.background_gray)
                .error(AppResources.drawable.background_gray)
                .into(binding.ivStreakBg)

            ImageLoader.with(itemView.context)
                .load(benchmark.iconUrl)
                .placeholder(AppResources.drawable.background_gray)
                .error(AppResources.drawable.background_gray)
                .into(binding.ivBenchmarkIcon)

            binding.cvYourStreak.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    AppResources.color.gray50
                )
            )

            binding.tvUnlockBadge.invisible()
            binding.clShare.show()
            binding.clWhatsApp.show()
        }
    }

    private fun bindStreakText(benchmark: Benchmark) {

        // The int quantity picks the plural form and the text fills the placeholder; in English,
        // days 1 picks the singular form with "1".
        binding.tvBenchmarkTitle.text = itemView.context.resources.getQuantityString(
            AppResources.plurals.msg_streak,
            benchmark.days.toInt(),
            benchmark.days.toString()
        )

        binding.tvStreakCount.text = itemView.context.resources.getQuantityString(
            AppResources.plurals.msg_streak_count,
            benchmark.streakCount.toInt(),
            benchmark.streakCount.toString()
        )

        // Only streaks above 1 animate; 0 or 1 clears any animation left from an item bound
        // earlier to this row.
        if (benchmark.streakCount > 1) {
            // One loaded animation is started on both text views so they move together.
            val slideUp = AnimationUtils.loadAnimation(
                itemView.context,
                AppResources.anim.slide_in_up_repeat
            )

            binding.tvBenchmarkTitle.startAnimation(slideUp)
            binding.tvStreakCount.startAnimation(slideUp)

        } else {
            binding.tvBenchmarkTitle.clearAnimation()
            binding.tvStreakCount.clearAnimation()
        }
    }

}
