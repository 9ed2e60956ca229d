/*
 * Shows a full-screen alarm page over the lock screen, with a live clock, the first configured
 * alarm's image and texts, and buttons to close it or restart the app from its splash screen.
 * onCreate inflates the binding, applies the lock-screen window settings, wires the buttons in
 * setupViews, and then registers timeReceiver for time broadcasts. Each broadcast calls
 * updateClock, which formats the current time and date on the UI thread. Alarm content is read
 * from SharedPrefsStore once, after the preview view's first layout, and the receiver registered
 * in onCreate is unregistered in onDestroy.
 */
package aistudio.aiheadshot.aiart.alarm

import aistudio.aiheadshot.aiart.AiphotoApplication
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.WidgetAlarmBinding
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.prefs.SharedPrefsStore
import app.resources.StringRes
import app.gallery2.EmptyUtils
import utils.RefreshHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

class AlarmAlertFullScreen : FragmentActivity() {
    /**
     * Created in onCreate before setupViews runs, because setupViews passes its root to
     * setContentView; every access goes through ?. so nothing happens before that point.
     */
    private var binding: WidgetAlarmBinding? = null
    private var analytics: FirebaseAnalytics? = null
    private var disposable: Disposable? = null
    private var disposables = Disposables.empty()
    /**
     * Assigned just before registerReceiver in onCreate, so onDestroy uses its non-null value as
     * the sign that the receiver was registered.
     */
    private var timeChangeFilter: IntentFilter? = null

    @SuppressLint("SimpleDateFormat")
    private fun updateClock() {
        // Runs the block immediately when already on the UI thread; otherwise it is posted to the
        // UI thread, so view updates never happen off it.
        runOnUiThread {
            // A 24-hour pattern, so 2:05 pm shows as 14:05; the date line gives day name, day,
            // short month and year in the default locale.
            val time = SimpleDateFormat("HH:mm").format(Calendar.getInstance().time)
            val date = SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().time)
            binding?.timeDay?.text = date
            binding?.timeTitle?.text = time
        }
    }

    private val timeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action != null) {
                // Only these four actions refresh the clock and any other action is ignored;
                // TIME_TICK arrives once a minute, which keeps the minutes current.
                when (action) {
                    Intent.ACTION_TIME_CHANGED,
                    Intent.ACTION_TIMEZONE_CHANGED,
                    Intent.ACTION_TIME_TICK,
                    Intent.ACTION_DATE_CHANGED -> {
                        updateClock()
                    }
                }
            }
        }
    }

    private fun logThemeStyle(themeStyle: Int) {
        println("initThemeStyle$themeStyle")
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun acquireWakeLock() {
    }

    /**
     * On API 27 and above the activity methods are used and the keyguard is asked to dismiss; the
     * window flags below are added on every version, so older devices get the same behaviour.
     */
    private fun showOverLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        }
        // keep the screen on, turn it on and show over the lock screen
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
    }

    private fun setupViews() {
        setContentView(binding?.root)
        // The random value is always 0, 1 or 2, for example 47 % 3 = 2, and it is only printed.
        logThemeStyle(Random().nextInt(100) % 3)

        binding?.close?.setOnClickListener {
            finish()
        }
        binding?.btnTryPremium?.setOnClickListener {
            val intent = Intent(this, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the current task, so the splash screen
            // starts in a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            analytics?.logEvent("Alarm_OpenApp", Bundle())
        }
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        notificationManagerCompat.cancel(2024)
        Handler(Looper.getMainLooper()).postDelayed({
            acquireWakeLock()
        }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AiphotoApplication.getAppManager().init(application)
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(this)
        analytics?.logEvent("Alarm_impresstion_success", Bundle())
        println("AlarmAlertFullScreen_on_create")
        // Inflated before showOverLockScreen and setupViews, since setupViews needs binding.root.
        binding = WidgetAlarmBinding.inflate(LayoutInflater.from(this))
        showOverLockScreen()
        setupViews()
        timeChangeFilter = IntentFilter()
        timeChangeFilter?.addAction(Intent.ACTION_TIME_CHANGED)
        timeChangeFilter?.addAction(Intent.ACTION_TIME_TICK)
        timeChangeFilter?.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        timeChangeFilter?.addAction(Intent.ACTION_TIME_CHANGED)
        timeChangeFilter?.addAction(Intent.ACTION_DATE_CHANGED)
        // Paired with unregisterReceiver in onDestroy; registering twice without unregistering
        // would leave a receiver tied to a destroyed activity.
        this@AlarmAlertFullScreen.registerReceiver(timeReceiver, timeChangeFilter)
        // Draws the clock at once, because the next TIME_TICK only comes at the next minute
        // boundary.
        updateClock()
        // Waits for the first layout pass of the preview view; the listener removes itself, so the
        // content below loads only once.
        binding?.ibasPreview?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding!!.ibasPreview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    SharedPrefsStore.getInstance().alarmConfig?.let {
                        // Only the first alarm is shown; a missing config or a null or empty list
                        // leaves the views as inflated.
                        if (it.listAlarms?.isNotEmpty() == true) {
                            val alarm = it.listAlarms.first()
                            binding?.ibasPreview?.let { stubImage ->
                                Glide.with(this@AlarmAlertFullScreen).load(alarm.imageBefore).into(stubImage)
                            }
                            binding?.content?.text = alarm.content
                            binding?.title?.text = alarm.title
                            // Replaces the clock text set by updateClock with the alarm's feature
                            // title, or with the app name when that title is blank; the next time
                            // broadcast writes the clock back.
                            binding?.timeTitle?.text =
                                if (EmptyUtils.isNotEmpty(alarm.titleAlarm)) alarm.titleAlarm else getString(
                                    StringRes.app_name
                                )
                        }
                    }
                    // Runs whether or not any alarm content was found.
                    RefreshHelper.refresh(this@AlarmAlertFullScreen)
                }
            })
    }

    override fun onDestroy() {
        disposable?.dispose()
        disposables.dispose()
        if (timeChangeFilter != null) {
            this@AlarmAlertFullScreen.unregisterReceiver(timeReceiver)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        disposables.dispose()
    }
}
