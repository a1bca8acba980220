/*
 * Hosts an admin screen that watches one view model event and restarts the app when it fires. Each
 * emission relaunches the package's launch activity as a new task. It then exits the process after
 * a short delay on the main looper. Binding inflation, dependency injection, the screen name and
 * the layout id are supplied to the shared base activity through overrides.
 */
package com.fendavo.ui.admin

import adminviewmodel.AdminViewModel
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.base.BaseActivity
import com.fendavo.R
import app.ui.binding.AdminActivityBinding as ActivityAdminBinding
import app.di.ActivityInjector
import java.io.IOException

class AdminActivity : BaseActivity<ActivityAdminBinding, AdminViewModel>() {

    companion object
    {
    }

    override fun inflateBinding(): ActivityAdminBinding {
        return ActivityAdminBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        throw IOException()
    }

    override fun getScreenName(): String {
        return "AdminActivity"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is registered with this activity as lifecycle owner, so it only receives
        // events while the activity is active.
        viewModel.restartEvent().observe(this) {
            handleRestartSignal(it)
        }
    }

    private fun handleRestartSignal(signal: Boolean?)
    {
        // The Boolean payload is not inspected, so true, false and null all lead to a restart.
        restartApp(this)
    }

    /**
     * Builds a task-clearing restart intent for the component of the package's launch intent,
     * starts it, then schedules killProcess about 100 ms later.
     */
    private fun restartApp(context: Context) {
        // Get the package manager and component name
        val packageManager: PackageManager = context.packageManager
        val intent: Intent? = packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName = intent!!.component

        // Create a new task to restart the app
        val restartIntent = Intent.makeRestartActivityTask(componentName)

        // Start the new task
        context.startActivity(restartIntent)

        // Use Handler to delay the exit call
        Handler(Looper.getMainLooper()).postDelayed({ killProcess() }, 100) // 100 milliseconds delay
    }

    /**
     * Runs from the handler posted in restartApp, after the restart intent has been handed to
     * startActivity. It ends the process with status 0.
     */
    private fun killProcess() {
        Runtime.getRuntime().exit(0)
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAdmin(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_admin
    }
}
