/*
 * Binds one profile frame row. The view model's bound frame drives the frame image, title and lock
 * overlay, and each bind then asks the view model to publish the user's picture URL, which loads
 * the round avatar. A click goes to the view model, which re-emits the bound frame as an Event;
 * this holder turns that into a call to the adapter's selection callback with its current
 * position. glideHelper is field-injected in injectComponent and must be set before any non-null
 * avatar URL is loaded.
 */
package app.profile.frame

import android.view.View
import app.base.BaseViewHolder
import com.fendavo.R
import com.fendavo.data.remote.response.common.ProfileFrame
import app.ui.binding.ProfileFrameBinding
import app.di.AppComponent
import app.image.ImageLoader
import app.image.GlideHelper
import javax.inject.Inject
import app.util.Event

class ProfileFrameViewHolder(
    binding: ProfileFrameBinding,
    fetchItemSize: () -> Int,
    private val itemSelectionListener: (position: Int, data: ProfileFrame) -> Unit
) : BaseViewHolder(binding, { fetchItemSize() }) {

    @Inject
    lateinit var glideHelper: GlideHelper

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    // There are three observers: the bound frame, click events, and the avatar URL that
    // publishUser feeds.
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ProfileFrameViewModel).liveData.observe(this) {
            onFrameChanged(it as ProfileFrame)
        }
        (viewModel as ProfileFrameViewModel).frameLiveData.observe(this) {
            onFrameSelected(it as Event<*>)
        }
        (viewModel as ProfileFrameViewModel).userLiveData.observe(this) {
            loadProfileImage(it as String?)
        }
    }

    override fun setupItemView(view: View) {
        (binding as ProfileFrameBinding).apply {
            frameRoot.setOnClickListener { v -> onFrameClicked(v) }
        }
    }

    private fun onFrameChanged(frame: ProfileFrame) {
        // Binding before publishing means every frame emission also reloads the avatar.
        bindFrame(frame)
        (viewModel as ProfileFrameViewModel).publishUser()
    }

    private fun bindFrame(frame: ProfileFrame) {
        (binding as ProfileFrameBinding).apply {
            if (frame.locked) {
                clLocked.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the lock overlay's layout space when the frame
                // is unlocked.
                clLocked.visibility = View.INVISIBLE
            }
            with(frameImage) {
                // The same gray drawable serves as placeholder and error, so a failed load looks
                // like a pending one.
                ImageLoader.with(this)
                    .load(frame.appTemplate)
                    .placeholder(R.drawable.gray_rounded_corner_rect)
                    .error(R.drawable.gray_rounded_corner_rect)
                    .into(this)
                titleText.text = frame.title
                cvFrame.visibility = View.VISIBLE

            }

        }
    }

    private fun onFrameSelected(resource: Event<*>) {
        // The payload is cast as nullable, and a null payload skips the callback. adapterPosition
        // is read at delivery, so it reflects the row's place then.
        val frame = resource.data as ProfileFrame?
        frame?.let { itemSelectionListener.invoke(adapterPosition, it) }
    }

    private fun loadProfileImage(url: String?) {
        (binding as ProfileFrameBinding).apply {
            // A null URL, which publishUser yields when there is no user or no picture URL, loads
            // a fixed default image. In both branches ic_person covers loading and failure.
            if (url == null) {
                with(profileImage) {
                    ImageLoader.with(this)
                        .load("https://cdn.example/assets/ic_dummy_profileee_1643150610364.png")
                        .placeholder(R.drawable.ic_person)
                        .error(R.drawable.ic_person)
                        .circleCrop()
                        .into(this)
                }
                return
            }
            // This branch dereferences glideHelper, so injection must have happened first.
            with(profileImage) {
                ImageLoader.with(this)
                    .load(glideHelper.resolveUrl(url))
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .circleCrop()
                    .into(this)
            }
        }

    }

    // The click only triggers selectFrame. The selection callback runs later, from the
    // frameLiveData observer.
    private fun onFrameClicked(v: View) {
        (viewModel as ProfileFrameViewModel).selectFrame(adapterPosition)
    }
}
