/*
 * Holds an UpdateProvider; the app's Koin graph builds it.
 */
package app.viewmodel.factory

import app.viewmodel.di.module.data.update.provider.UpdateProvider

class SingleInstanceProvider(val updateProvider: UpdateProvider)
