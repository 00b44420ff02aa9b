/*
 * Holds the UpdateProvider that FeedbackRepositoryInitializer takes from Koin.
 */
package app.viewmodel.di.module.data.update

import app.viewmodel.di.module.data.update.provider.UpdateProvider

class FeedbackRepository(val updateProvider: UpdateProvider)
