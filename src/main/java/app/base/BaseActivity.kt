/*
 * Base for the app's screens: it applies the saved or device locale, puts the window into
 * immersive full screen, builds the view binding through createBinding, sets it as content and
 * then calls initViews. Two receivers follow the lifecycle. The "loadInternet" local receiver is
 * registered in onResume, and the system connectivity receiver is registered once per instance.
 * Classes whose simple name contains "Splash" keep both through onStop until onDestroy, while
 * other screens drop them on stop. onDestroy also clears c_2.k and c_2.l when their contexts
 * resolve to this activity.
 */
package app.base

import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.network.NetworkReceiver
import app.language.LocaleHelper
import com.bumptech.glide.c_2
import com.zentetec.currency.converter.R
import app.network.LoadInternetReceiver
import java.util.Locale

/**
 * Covers the deprecated APIs used below: Configuration.locale, updateConfiguration,
 * systemUiVisibility flags and listener, CONNECTIVITY_ACTION and activeNetworkInfo.
 */
@Suppress("DEPRECATION")
abstract class BaseActivity<VB : ViewBinding>:AppCompatActivity() {

    /**
     * Assigned in onCreate before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:VB
    /**
     * Set on every onStop and never reset here, so a subclass can tell a restart from a first
     * start.
     */
    var wasStopped = false


    /**
     * Runs once, after setContentView, so binding is ready inside it.
     */
    abstract fun initViews()
    abstract fun createBinding(inflater: LayoutInflater):VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // An empty saved language means no choice was stored, so the device default is pushed
            // into resources; any failure is only printed and the screen still opens.
            val language = LocaleHelper.getSavedLanguage(this)

            if (language == "") {
                val locale = Locale.getDefault()
                val config = Configuration()
                config.locale = locale
                resources.updateConfiguration(config, resources.displayMetrics)

            } else {

                LocaleHelper.setLocale(this,language)
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // These flags hide both bars at start; the listener restores hiding whenever the
        // HIDE_NAVIGATION bit comes back clear, and fullScreenImmersive replaces the flags on each
        // focus gain.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        val decorView = window.decorView
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if((visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)==0){
                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
        }

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        window.statusBarColor = getColor(R.color.background_color)
        binding=createBinding(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        initViews()

        // Starting offline: bring the no-internet dialog (back) to the front
        if (!isNetworkAvailable(this)) {
            Log.e("TAG", "onCreateLang: ")
            if (c_2.k != null) {
                Log.e("TAG", "onCreateLang1: ")
                // When c_2.k is already showing it is dismissed and shown again rather than left
                // as it is; c_2.j is set only when c_2.k exists.
                if (!c_2.k!!.isShowing) {
                    Log.e("TAG", "onCreateLang2: ")
                    c_2.k?.show()
                } else {
                    Log.e("TAG", "onCreateLang3: ")
                    c_2.k?.dismiss()
                    c_2.k?.show()
                }
                c_2.j = true
            }
        }

    }


    companion object {
        /**
         * A null context gives false. On Q and later, true only for an active network with
         * cellular, Wi-Fi or Ethernet transport; no active network or any other transport gives
         * false. Below Q it uses NetworkInfo.isConnected.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true
                    }
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    return true
                }
            }
            return false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Splash screens keep this receiver through onStop, so it is released here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.loadInternetReceiver)
        // Matching is by class simple name, so every subclass whose name contains "Splash" keeps
        // the connectivity receiver until this point.
        if (this::class.simpleName?.contains("Splash") == true) {
            Log.e("TAG", "onDestroy123: ",)
            if (connectivityReceiver!=null) {
                unregisterReceiver(connectivityReceiver)
                connectivityReceiver = null
            }
        }
        // The shared no-internet dialog dies with the screen it was built on: the next screen
        // builds its own instead of reshowing one bound to a dead window.
        fun inner(c: Context?): Context? = if (c is ContextWrapper) inner(c.baseContext) else c
        if (c_2.k != null && inner(c_2.k?.context) === inner(this)) {
            c_2.k = null
            c_2.j = false
        }
        // So does the shared ad container, when it is this screen's.
        if (inner(c_2.l?.context) === inner(this)) c_2.l = null
    }

    /**
     * Null means not registered: onResume registers only when null, and each unregister resets it
     * so the next resume can register again.
     */
    private var connectivityReceiver: NetworkReceiver? = null

    override fun onResume() {
        super.onResume()
        // Taken off first: a screen resumed without a stop, or a Splash through its stop, still has it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.loadInternetReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            this.loadInternetReceiver,
            IntentFilter("loadInternet")
        )


        // A Splash resumed after a stop still holds its receiver, so this guard skips a second
        // registration.
        if (connectivityReceiver == null) {
            connectivityReceiver = NetworkReceiver().apply {
                activity = this@BaseActivity
            }
            registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

    }


    override fun onStop() {
        super.onStop()
        Log.d("ttn", "onStop")
        // Non-Splash screens drop both receivers and dismiss c_2.k if it is showing, clearing
        // c_2.j.
        if (!(this::class.simpleName?.contains("Splash") == true)) {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver)
                connectivityReceiver = null
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.loadInternetReceiver)
          c_2.apply {
              if (k != null && k!!.isShowing) {
                  c_2.j = false
                  k?.dismiss()
              }
          }

        }
        wasStopped = true
    }



    /**
     * Open so subclasses can pick other flags; LIGHT_STATUS_BAR asks for dark status-bar icons.
     */
    open fun fullScreenImmersive(view: View) {
        val flags = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        view.systemUiVisibility = flags
    }

    /**
     * Final so every subclass keeps reapplying fullScreenImmersive to the decor view on each focus
     * gain.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window?.decorView?.let { fullScreenImmersive(it) }
        }
    }

    /**
     * One instance for the activity's whole life, so each register and unregister call refers to
     * the same receiver object.
     */
    private val loadInternetReceiver: LoadInternetReceiver = LoadInternetReceiver(this, 5)
}
