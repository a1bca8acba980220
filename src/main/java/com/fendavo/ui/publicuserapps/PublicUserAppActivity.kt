/*
 * Lists the apps of another user, whose ID, name and picture URL arrive as intent extras.
 * initViews asks the presenter to fetch the apps for the ID. observeViewModel turns the
 * presenter's three LiveData streams into UI updates: the progress bar, the app list with its user
 * header, and navigation. A tapped app goes to the presenter. The presenter answers with an event
 * that opens the app's details and closes this screen.
 */
package com.fendavo.ui.publicuserapps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.fendavo.R
import app.di.ActivityInjector
import app.myapps2.MyAppsAdapter
import com.fendavo.ui.appdetails.AppDetailsActivity
import app.base.BaseActivity
import app.util.createGradientDrawable
import com.bumptech.glide.Glide
import app.image.GlideHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_public_user_app.*

class PublicUserAppActivity : BaseActivity<ViewBinding, PublicUserAppPresenter>() {

    // Alias for the base class's viewModel, so the calls below read as presenter calls.
    private val presenter get() = viewModel


    @Inject
    lateinit var myAppsAdapter: MyAppsAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var glideHelper: GlideHelper

    companion object {
        /**
         * Every argument may be null; null extras are read back as null, and each reader below
         * then skips its work.
         */
        fun createIntent(
            context: Context,
            userId: String?,
            userName: String?,
            userProfileUrl: String?
        ): Intent =
            Intent(context, PublicUserAppActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("EXTRA_USER_ID", userId)
                putExtra("EXTRA_USER_NAME", userName)
                putExtra("EXTRA_USER_PROFILE_URL", userProfileUrl)
            }
    }


    override fun getLayoutResId() = R.layout.activity_public_user_app

    // The screen reads its views through the layout's synthetic accessors; the binding only holds the root.
    override fun inflateBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_public_user_app, null) }

    override fun getScreenName() = "PublicUserAppActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectPublicUserApp(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        presenter.loading.observe(
            this,
            Observer {
                // true shows the progress bar, false removes it from the layout.
                if (it) progressBar.visibility = View.VISIBLE else progressBar.visibility = View.GONE
            })
        presenter.userApps.observe(this, Observer { state ->
            if (state.getData()?.isEmpty() == true) {
                // Only a known empty list lands here, and it leaves the header and back icon
                // hidden. A null list takes the other branch, where the header is shown but
                // setApps is skipped.
                rvAllApps.visibility = View.GONE
            } else {
                ivBack.visibility = View.VISIBLE
                tvAllApps.visibility = View.VISIBLE
                // The header is bound again on every non-empty emission, not once.
                bindUserHeader()
                // The injected adapter and layout manager are reattached on each emission; this is
                // harmless because they are the same instances.
                rvAllApps.apply {
                    adapter = myAppsAdapter
                    layoutManager = linearLayoutManager
                }
                state.getData()?.let { myAppsAdapter.setApps(it) }

                rvAllApps.visibility = View.VISIBLE
            }
        })

        presenter.appDetailsEvent.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { appId ->
                startActivity(AppDetailsActivity.createIntent(this, appId))
                // Finishing means back from the details screen does not return here.
                finish()
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        loadUserApps()
        // Taps are not handled here: the app's data goes to the presenter, which emits
        // appDetailsEvent.
        myAppsAdapter.setOnAppClickListener { _, data ->
            presenter.onAppClicked(data)
        }
        ivBack.setOnClickListener {
            // Calls the base class's handler directly, not this class's override, so the log call
            // below is not made twice.
            super.onBackPressed()
            presenter.logBackPressed("PublicUserAppActivity")
        }
    }

    private fun loadUserApps() {
        // Without a user ID nothing is fetched, and none of the observers above fire for the app
        // list.
        intent.getStringExtra("EXTRA_USER_ID")?.let {
            presenter.fetchUserApps(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // System back logs once, just as the on-screen back icon does.
        presenter.logBackPressed("PublicUserAppActivity")
    }

    private fun bindUserHeader() {
        val name = intent.getStringExtra("EXTRA_USER_NAME")
        val profileUrl = intent.getStringExtra("EXTRA_USER_PROFILE_URL")

        // ic_person is shown while the picture loads and on failure, and the result is
        // circle-cropped; a null URL leaves the image view as the layout defines it.
        profileUrl?.let {
            Glide
                .with(this)
                .load(glideHelper.buildUrl(it))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(ivUserProfilePic)

        }

        // Without a name the "viewing others" banner, which has a fixed three-colour gradient,
        // stays hidden even if the picture loaded.
        name?.let {
            tvDetail.text = getString(R.string.label_viewing_other_app, name)
            cvViewingOthers.background = createGradientDrawable(
                listOf("#8A2387", "#E94057", "#F27121")
            )
            clUserAppViewing.visibility = View.VISIBLE
        }

    }
}
