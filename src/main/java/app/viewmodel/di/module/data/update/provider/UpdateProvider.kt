/*
 * An empty type that UpdateProviderFactory builds and Koin shares as one instance.
 */
package app.viewmodel.di.module.data.update.provider

class UpdateProvider
