/*
 * Creates the story item holders for the stories row. Each holder gets the current item count and
 * two click callbacks, which forward to whichever story and treasure-hunt listeners the adapter
 * holds at the moment of the click.
 */
package app.home.story

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.StoryItemBinding
import com.fendavo.data.model.EventInfo
import com.fendavo.data.remote.response.MyStories
import java.util.ArrayList

class StoriesAdapter(parentLifecycle: Lifecycle,
                     private val data: ArrayList<MyStories>,
                     private var storyClickListener: ((Int, MyStories) -> Unit)? = null,
                     private var treasureHuntClickListener: ((Int, EventInfo) -> Unit)? = null) : BaseAdapter<MyStories, StoryViewHolder>(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding: StoryItemBinding = StoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives wrapper lambdas, not the listeners themselves, so a listener set
        // later through the setters still reaches holders that already exist. A null listener
        // makes the click do nothing.
        return StoryViewHolder(binding, fetchItemSize = { itemCount }, { position, data -> storyClickListener?.invoke(position, data) }) { position, data ->
            treasureHuntClickListener?.invoke(
                position, data
            )
        }
    }

    fun setStoryClickListener(listener: ((Int, MyStories) -> Unit)?) {
        this.storyClickListener = listener
    }

    fun setTreasureHuntClickListener(listener: ((Int, EventInfo) -> Unit)?) {
        this.treasureHuntClickListener = listener
    }
}
