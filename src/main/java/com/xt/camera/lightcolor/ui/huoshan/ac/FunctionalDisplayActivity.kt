package com.xt.camera.lightcolor.ui.huoshan.ac

import androidx.fragment.app.FragmentActivity

/** Opened from the home screen; what it shows is not part of this project. */
class FunctionalDisplayActivity : FragmentActivity()
