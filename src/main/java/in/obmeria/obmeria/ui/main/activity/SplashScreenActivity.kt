/*
 * onCreate sets the splash layout through data binding, gets SplashScreenViewModel from
 * ViewModelProvider and observes its resourceLiveData with a SplashNetworkStateObserver tied to
 * this activity. The observer receives updates only while the activity is at least started. A
 * re-created activity gets the same view model back.
 */
package `in`.obmeria.obmeria.ui.main.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ImageBindingBase
import app.di.injection.SplashNetworkStateObserver
import app.di.injection.SplashScreenActivityBase
import `in`.obmeria.obmeria.R

/**
 * The launcher: shows the logo while the categories load, then SplashNetworkStateObserver opens
 * the main screen or reports the network failure.
 */
class SplashScreenActivity : SplashScreenActivityBase() {
    lateinit var binding: ImageBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        ViewModelProvider(this).get(SplashScreenViewModel::class.java)
            .resourceLiveData.observe(this, SplashNetworkStateObserver<Any>(this))
    }
}
