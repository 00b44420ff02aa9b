/*
 * Host activity whose only job is to put HomeFragment into fl_main.
 */
package com.xt.camera.lightcolor.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.ui.home.HomeFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the fragment manager restores HomeFragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_main, HomeFragment()).commit()
        }
    }
}
