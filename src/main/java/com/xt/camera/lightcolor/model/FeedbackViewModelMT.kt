/*
 * View model holding the FeedbackRepository that Koin injects on each factory lookup.
 */
package com.xt.camera.lightcolor.model

import androidx.lifecycle.ViewModel
import app.viewmodel.di.module.data.update.FeedbackRepository

class FeedbackViewModelMT(val feedbackRepository: FeedbackRepository) : ViewModel()
