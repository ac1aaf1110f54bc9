/*
 * Koin definitions for the app's layers; each get() is resolved from whatever modules are started
 * together.
 */
package di

import api.TmdbApi
import app.analytics.AnalyticsTracker
import app.analytics.DetailsAnalytics
import app.analytics.HomeAnalytics
import app.analytics.MultiAnalytics
import app.analytics.SearchAnalytics
import app.analytics.SplashAnalytics
import app.movies.MovieViewModel
import moviedetails.MovieDetailsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.MovieDetailRepository
import repository.MovieListRepository
import repository.SearchRepository
import repository.TvDetailRepository
import repository.TvListRepository
import retrofit2.Retrofit
import search.SearchViewModel
import tvdetail.TVDetailViewModel
import tvlist.TVListViewModel

/**
 * Each view model is given its constructor's repository, resolved by type from dataModule.
 */
fun presentationModule() = module {
    viewModel { MovieViewModel(get()) }
    viewModel { TVListViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { MovieDetailsViewModel(get()) }
    viewModel { TVDetailViewModel(get()) }
}

fun domainModule() = module {
    // One tracker serves the whole app; each analytics factory below wraps it, and a new wrapper
    // is made on every injection.
    single<AnalyticsTracker> { MultiAnalytics(androidContext()) }
    factory { HomeAnalytics(get()) }
    factory { SearchAnalytics(get()) }
    factory { DetailsAnalytics(get()) }
    factory { SplashAnalytics(get()) }
}

fun dataModule() = module {
    // factory makes a fresh repository on each request, and each repository needs the TmdbApi from
    // remoteModule.
    factory { MovieListRepository(get()) }
    factory { TvListRepository(get()) }
    factory { SearchRepository(get()) }
    factory { MovieDetailRepository(get()) }
    factory { TvDetailRepository(get()) }
}

fun remoteModule() = module {
    // Needs a Retrofit definition, such as networkModule's; without one, resolution fails on first
    // use.
    single { get<Retrofit>().create(TmdbApi::class.java) }
}
