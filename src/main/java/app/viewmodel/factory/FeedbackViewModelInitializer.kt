/*
 * Builds the feedback view model for Koin, taking its repository from the scope it is called with.
 */
package app.viewmodel.factory

import app.viewmodel.di.module.data.update.FeedbackRepository
import com.xt.camera.lightcolor.model.FeedbackViewModelMT
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * init FeedbackViewModel
 */
object FeedbackViewModelInitializer : Function2<Scope, ParametersHolder, FeedbackViewModelMT> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackViewModelMT {
        // The parameters are not read, and a missing FeedbackRepository definition makes this
        // lookup throw.
        return FeedbackViewModelMT(scope.get<FeedbackRepository>(FeedbackRepository::class))
    }
}
