/*
 * View model holding the UpdateRepository singleton; each Koin lookup builds a new one.
 */
package com.xt.camera.lightcolor.model

import androidx.lifecycle.ViewModel
import app.viewmodel.update.UpdateRepository

class HsAiViewModelMT(val updateRepository: UpdateRepository) : ViewModel()
