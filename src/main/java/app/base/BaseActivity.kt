/*
 * Builds the shared onCreate sequence for screens that use view binding. It creates an activity
 * injector from the application's component and lets the subclass inject. It then runs
 * SessionAwareActivity's setup, sets the content view and hands off to initViews. On destroy,
 * screens outside a fixed list publish three ScreenStateStore events, but only when MainActivity
 * is at the top of the task.
 */
package app.base

import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.viewbinding.ViewBinding
import app.di.ActivityComponent
import app.di.ActivityInjector
import app.di2.ActivityViewModelFactory
import app.state.ScreenEvent
import app.state.ScreenStateStore
import com.fendavo.FendaVoApp
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.payment.PaymentActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.fendavo.ui.splash.SplashActivity
import core.util.DebugUtils

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : SessionAwareActivity<VM>() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DebugUtils.isDebug(this)) {
            Log.d("current_screen", javaClass.name)
        }

        // Injection runs before super.onCreate because SessionAwareActivity.onCreate reads the
        // lateinit viewModel and themeHelper, and reading either one unset throws
        // UninitializedPropertyAccessException.
        val injector = buildActivityComponent()
        injectDependencies(injector)

        super.onCreate(savedInstanceState)

        // Launcher-theme screens skip getLayoutResId. For the rest, the binding root set next
        // replaces that layout.
        if (!isLauncherTheme()) {
            setContentView(getLayoutResId())
        }

        // The binding is inflated after super.onCreate so the theme chosen there applies to the
        // inflated views, and subclasses can rely on binding from initViews onward.
        binding = inflateBinding()
        setContentView(binding.root)

        initViews(savedInstanceState)
    }

    override fun onDestroy(){

        // Splash, OTP, phone verification, deeplink, main and payment screens publish nothing
        // here.
        if (this is SplashActivity || this is OtpVerificationActivity || this is PhoneNumberVerificationActivity || this is DeeplinkActivity|| this is MainActivity || this is PaymentActivity) {

        } else {
            // For any other screen, the three events go out in this fixed order, and only when
            // MainActivity is the top activity of the first task reported.
            if (isActivityOnTop(MainActivity::class.java.canonicalName)) {
                ScreenStateStore.publishEvent(ScreenEvent.FourthEvent)
                ScreenStateStore.publishEvent(ScreenEvent.ThirdEvent)
                ScreenStateStore.publishEvent(ScreenEvent.FifthEvent)
                Log.d("BaseActivity", "onDestroy: Published")
            }
        }

        super.onDestroy()
    }

    private fun isActivityOnTop(className: String): Boolean {
        // An activity without a component name reports false.
        val cn = this.componentName ?: return false

        val actManager = this.getSystemService(Application.ACTIVITY_SERVICE) as ActivityManager
        // Only the first of up to 10 tasks is checked, and an empty list gives false through
        // getOrNull.
        val tasks = actManager.getRunningTasks(10)

        val topAct = tasks.getOrNull(0)?.topActivity ?: return false
        return topAct.className == className
    }

    /**
     * The ViewModel factory module receives this activity, so the injector is built per screen;
     * the application must be a FendaVoApp or the cast throws ClassCastException.
     */
    private fun buildActivityComponent(): ActivityInjector {
        return ActivityComponent.builder()
            .setAppComponent((application as FendaVoApp).applicationComponent)
            .setModule(ActivityViewModelFactory(this))
            .build()
    }

    protected abstract fun getLayoutResId(): Int
    protected abstract fun injectDependencies(activityComponent: ActivityInjector)
    protected abstract fun inflateBinding(): VB
    protected abstract fun initViews(savedInstanceState: Bundle?)
}
