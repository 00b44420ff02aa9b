package com.xt.camera.lightcolor.ui.camera

import androidx.fragment.app.FragmentActivity

/** Opened from the home screen; what it shows is not part of this project. */
class SelectPictureMTBaseVMActivity : FragmentActivity()
