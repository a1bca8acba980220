/*
 * Feeds a fixed list of cards to a RecyclerView adapter, which PlaystackBannerAdapter sets as the
 * ViewPager2's adapter. It inflates one banner layout per item and uses Glide to load each card's
 * image URL into that item's ImageView. Taps report the adapter position and the card at that
 * position through onItemClick.
 */
package app.home.webplaystack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.data.remote.response.PlaystackCard

class BannerCardAdapter(
    private val items: List<PlaystackCard>,
    private val onItemClick: (Int, PlaystackCard) -> Unit
) :
    RecyclerView.Adapter<BannerCardAdapter.PlaystackCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaystackCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_k8_play_stack_banner, parent, false)
        return PlaystackCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaystackCardViewHolder, position: Int) {
        holder.bindCard(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class PlaystackCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener is set once per holder, so it reads bindingAdapterPosition when the tap
            // happens rather than capturing a position at bind time. It then looks up the card in
            // items at that index.
            itemView.setOnClickListener { v: View ->
                onItemClick(
                    bindingAdapterPosition,
                    items[bindingAdapterPosition]
                )
            }
        }

        fun bindCard(card: PlaystackCard) {
            Glide.with(itemView.context)
                .load(card.getImageUrl())
                .into(itemView.findViewById<ImageView>(R.id.bannerImageView))

        }
    }
}
