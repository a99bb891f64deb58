/*
 * Registers the data layer with Koin: repositories, local and network sources, mappers, error
 * handlers, Room DAOs, HTTP service clients and socket classes. When a repository is requested,
 * Koin builds its sources, then their mappers, handlers, DAOs and services, all matched by
 * constructor parameter type. A factory binding builds a new object on every request, and a single
 * binding builds one object per container and reuses it. The three DAO bindings share one Room
 * database through the static MelbeliaDatabase.database field, which whichever binding runs first
 * creates. Each service client gets its base URL from a JVM system property with a fixed default,
 * plus the HeaderVersionInterceptor resolved from the container.
 */
package com.melbelia.common.di

import android.content.Context
import androidx.room.Room
import api.ApiService
import api.ApiClientFactory
import appversion.api.AppVersionApi
import api.AuthApiService
import authdata.AuthRepositoryImp
import auth2.AuthorMapper as AuthMapper
import app.auth.api.AuthRepository as AuthNetworkSource
import billing.api.BillingService
import billingdata.BillingRepositoryImp
import billing.SubscriptionStatusMapper
import app.data.source.ContentFetcher as BillingNetworkSource
import channel.cache.ChannelCache
import channel.cache.ChannelCacheImpl
import com.melbelia.common.data.auth.network.AuthNetworkSourceImp
import com.melbelia.common.data.auth.network.error.AuthErrorHandler
import com.melbelia.common.data.billing.network.BillingNetworkSourceImp
import com.melbelia.common.data.billing.network.error.BillingErrorHandler
import com.melbelia.common.data.common.local.impl.database.DynamicMenuDao
import com.melbelia.common.data.common.local.impl.database.EpgDao
import com.melbelia.common.data.common.local.impl.database.MelbeliaDatabase
import com.melbelia.common.data.common.local.impl.sharedpreferences.impl.LocalSharedPreferencesImp
import com.melbelia.common.data.common.network.api.interceptor.HeaderVersionInterceptor
import com.melbelia.common.data.common.socket.SocketConnection
import com.melbelia.common.data.common.socket.SocketImp
import com.melbelia.common.data.core.CoreRepositoryImp
import com.melbelia.common.data.core.local.CoreLocalSourceImp
import com.melbelia.common.data.core.network.CoreNetworkSource2Imp
import com.melbelia.common.data.core.network.CoreNetworkSourceImp
import com.melbelia.common.data.core.network.api.error.CoreErrorHandler
import com.melbelia.common.data.event.EventsRepositoryImp
import com.melbelia.common.data.event.network.EventsNetworkSourceImp
import com.melbelia.common.data.media.local.MediaLocalSourceImp
import com.melbelia.common.data.media.network.MediaNetworkSourceImp
import com.melbelia.common.data.user.network.UserNetworkSourceImp
import com.melbelia.common.data.user.network.error.UserErrorHandler
import com.melbelia.common.data.melbelia.MelbeliaRepositoryImp
import app.cache.local.LocalCacheSource as CoreLocalSource
import rowmapping.CoreNetworkMapper
import rowmapping.RowModelMapper
import app.remote.ContentSource as CoreNetworkSource
import app.remote.ConfigSource as CoreNetworkSource2
import app.list.HospitalityDao
import app.events.mapping.EventMapper
import app.data.paging.PagedSource as EventsNetworkSource
import repository.DualSourceRepository
import hospitalityerror.HospitalityErrorHandler
import hospitality.local.HospitalityService as HospitalityLocalRepository
import hospitality.local.HospitalityRepositoryImpl as HospitalityLocalSourceImpl
import hospitality.mapper.HospitalityLocalMapper
import hospitalitymapper.HospitalityRemoteMapper
import hospitality.HospitalityRepository as HospitalityNetworkSource
import hospitality.HospitalityApiService as HospitalityRemoteRepository
import com.google.gson.Gson as JsonConverter
import kotlinx.coroutines.MainScope
import lifecycle.LifecycleRepositoryImp
import com.melbelia.common.domain.media.local.MediaLocalSource
import app.mapper.EpgDataMapper
import app.mapper.MediaMapper
import media.remote.MediaRemoteDataSource as MediaNetworkSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.repository2.ContentRepository as LocalSharedPreferences
import repository2.AuthRepository
import repository2.ItemRepository as BillingRepository
import repository2.UserRepository as CoreRepository
import repository2.GenreRepository as EventsRepository
import repository2.HospitalityRepository
import repository2.LifecycleRepository
import app.socket.SocketRepository
import repository2.SeriesRepository as UserRepository
import repository2.MediaRepository as MelbeliaRepository
import restapi.RestApiService
import socketdata.SocketSourceImpl
import socketpolicy.SocketPolicy
import socketsource.SocketSource
import app.socket.SocketSourceProxy
import apiservice.UserApiService
import apiservice.UserLegacyApiService
import data.user.UserRepository as UserRepositoryImp
import mapper.UserNetworkMapper
import datasource.UserNetworkSource

/**
 * Only MODULE is exposed, and its bindings take effect once it is loaded into a Koin container.
 */
object KoinDataModule {
/**
 * The definition lambdas are stored, not run: each runs when its type is first requested, so a
 * failing dependency only shows up at that request.
 */
val MODULE = module {

    // MelbeliaRepository is an import alias for repository2.MediaRepository. Its six arguments are
    // each resolved by the constructor parameter's declared type, and as a factory every injection
    // gets its own instance with its own state.
    factory<MelbeliaRepository> {
        MelbeliaRepositoryImp(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // CoreRepository aliases repository2.UserRepository, so asking for that interface by its real
    // name yields CoreRepositoryImp built from five dependencies.
    factory<CoreRepository> {
        CoreRepositoryImp(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<UserRepository> {
        // The bound type is repository2.SeriesRepository (aliased UserRepository) and the class
        // built is data.user.UserRepository (aliased UserRepositoryImp).
        UserRepositoryImp(
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<BillingRepository> {
        BillingRepositoryImp(
            get(),
        )
    }

    factory<EventsRepository> {
        EventsRepositoryImp(
            get(),
            get(),
        )
    }

    factory<LocalSharedPreferences> {
        // Android returns the same SharedPreferences object for a given name within the process,
        // so each new wrapper still shares one store. Renaming "melbelia" would leave values saved
        // under the old name unreadable. MODE_PRIVATE limits the file to this app.
        val sharedPreferences = androidContext().getSharedPreferences("melbelia", Context.MODE_PRIVATE)
        // Only the wrapper is new on each request, because the SharedPreferences instance it wraps
        // is the one Android already holds for that name.
        LocalSharedPreferencesImp(sharedPreferences)
    }

    factory<CoreLocalSource> {
        // CoreLocalSource aliases app.cache.local.LocalCacheSource, and its five dependencies may
        // include the DAO singles below, which are shared across all local sources.
        CoreLocalSourceImp(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<MediaLocalSource> {
        MediaLocalSourceImp(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<CoreNetworkSource> {
        // CoreNetworkSource and CoreNetworkSource2 alias two different interfaces, ContentSource
        // and ConfigSource, so the two bindings never clash despite their similar names.
        CoreNetworkSourceImp(
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<CoreNetworkSource2> {
        CoreNetworkSource2Imp(
            get(),
            get(),
            get(),
        )
    }

    factory<MediaNetworkSource> {
        MediaNetworkSourceImp(
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<UserNetworkSource> {
        UserNetworkSourceImp(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<EventsNetworkSource> {
        EventsNetworkSourceImp(
            get(),
            get(),
            get(),
        )
    }

    factory<BillingNetworkSource> {
        BillingNetworkSourceImp(
            get(),
            get(),
            get(),
        )
    }

    // As a single, every consumer sees the same cache contents, whereas a factory here would hand
    // each one an empty cache.
    single<ChannelCache> { ChannelCacheImpl() }

    factory<UserNetworkMapper> { UserNetworkMapper() }

    // The mapper is referenced without a constructor call, so each factory call returns the same
    // singleton object.
    factory<SubscriptionStatusMapper> { SubscriptionStatusMapper }

    factory<MediaMapper> { MediaMapper() }

    factory<EpgDataMapper> { EpgDataMapper() }

    factory<CoreNetworkMapper> { CoreNetworkMapper() }

    // EventMapper's two arguments are resolved from the container, and may be any of the mappers
    // bound here.
    factory<EventMapper> { EventMapper(get(), get()) }

    factory<RowModelMapper> { RowModelMapper }

    // One LifecycleRepositoryImp serves the whole container, so lifecycle state set by one
    // consumer is visible to all.
    single<LifecycleRepository> { LifecycleRepositoryImp() }

    // Whichever of the three DAO singles resolves first builds the database, and the other two
    // reuse it through MelbeliaDatabase.database. Each DAO is created only once per Koin container.
    single<EpgDao> {
        val context = androidContext()

        // The shared database is built on first use
        if (MelbeliaDatabase.database == null) {
            // Room keeps this database in the "melbelia_database" file. All three DAO bindings must
            // use the same name, or a second file would be created. With
            // fallbackToDestructiveMigration, a schema version change that has no migration drops
            // and recreates the tables, so cached EPG, menu and hospitality rows are lost rather
            // than upgraded.
            MelbeliaDatabase.database = Room.databaseBuilder(context, MelbeliaDatabase::class.java, "melbelia_database")
                .fallbackToDestructiveMigration()
                .build()
        }
        // The static field is a mutable var, so Kotlin cannot smart-cast it after the null check,
        // and the elvis operator turns it into a non-null local. The throw fires only if the field
        // is still null after the build step.
        val database = MelbeliaDatabase.database
            ?: throw UninitializedPropertyAccessException("lateinit property database has not been initialized")
        // Because the binding is single, this DAO is fetched once, and later requests reuse it
        // without touching the static field.
        database.epgDao
    }

    single<DynamicMenuDao> {
        val context = androidContext()

        // The shared database is built on first use
        if (MelbeliaDatabase.database == null) {
            MelbeliaDatabase.database = Room.databaseBuilder(context, MelbeliaDatabase::class.java, "melbelia_database")
                .fallbackToDestructiveMigration()
                .build()
        }
        val database = MelbeliaDatabase.database
            ?: throw UninitializedPropertyAccessException("lateinit property database has not been initialized")
        // The DynamicMenuDao comes from the same database instance as the EPG DAO when either
        // binding ran first.
        database.dynamicMenuDao
    }

    single<HospitalityDao> {
        val context = androidContext()

        // The shared database is built on first use
        if (MelbeliaDatabase.database == null) {
            MelbeliaDatabase.database = Room.databaseBuilder(context, MelbeliaDatabase::class.java, "melbelia_database")
                .fallbackToDestructiveMigration()
                .build()
        }
        val database = MelbeliaDatabase.database
            ?: throw UninitializedPropertyAccessException("lateinit property database has not been initialized")
        // HospitalityDao is read from the database's libraryDao property.
        database.libraryDao
    }

    // region API

    single<ApiService> {
        // The base URL comes from the "melbelia.api.v1" system property, with the literal as
        // default when the property is unset, so the property can redirect this client without a
        // rebuild.
        ApiClientFactory.createService(
            System.getProperty("melbelia.api.v1", "https://api.tvservice.example/v1/"),
            ApiService::class.java,
            get<HeaderVersionInterceptor>(),
        )
    }

    // endregion

    // region REST API

    single<RestApiService> {
        // The "melbelia.api.rest" key is shared by this, AuthApiService, UserApiService,
        // AppVersionApi and BillingService, so setting it moves all five to a new host together.
        ApiClientFactory.createService(
            System.getProperty("melbelia.api.rest", "https://api-rest.tvservice.example/api/"),
            RestApiService::class.java,
            get<HeaderVersionInterceptor>(),
        )
    }

    // endregion

    // region Socket

    single<SocketConnection> {
        // SocketImp is a single, so the MainScope created here is made once and lives as long as
        // that one connection. Coroutines it launches run on the main dispatcher under a
        // SupervisorJob, so one failing child does not cancel the others.
        SocketImp(
            get(),
            get(),
            MainScope(),
            get(),
            get(),
        )
    }

    // Each request gets a new proxy, but it wraps whatever SocketSource is bound, and that is
    // itself a factory.
    factory<SocketRepository> { SocketSourceProxy(get()) }

    factory<SocketSource> {
        SocketSourceImpl(
            get(),
            get(),
        )
    }

    factory<SocketPolicy> {
        SocketPolicy()
    }

    // endregion

    // region Hospitality modules

    factory<HospitalityRepository> {
        // DualSourceRepository is built from two dependencies resolved by parameter type.
        DualSourceRepository(
            get(),
            get(),
        )
    }

    factory<HospitalityRemoteRepository> {
        // Both names are import aliases: the bound type is hospitality.HospitalityApiService and
        // the class built is hospitality.HospitalityRepository.
        HospitalityNetworkSource(
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<HospitalityLocalRepository> {
        // The bound type is hospitality.local.HospitalityService and the class built is
        // hospitality.local.HospitalityRepositoryImpl, which takes three dependencies.
        HospitalityLocalSourceImpl(
            get(),
            get(),
            get(),
        )
    }

    factory<HospitalityRemoteMapper> {
        HospitalityRemoteMapper()
    }

    // endregion

    // region Auth

    factory<AuthRepository> {
        // AuthRepositoryImp gets a single dependency, the binding resolved for its constructor
        // parameter type.
        AuthRepositoryImp(
            get(),
        )
    }

    factory<AuthNetworkSource> {
        // AuthNetworkSource aliases app.auth.api.AuthRepository, built as AuthNetworkSourceImp
        // from three dependencies.
        AuthNetworkSourceImp(
            get(),
            get(),
            get(),
        )
    }

    // endregion

    factory<AuthMapper> { AuthMapper }

    // region JSON Converter

    factory<JsonConverter> { JsonConverter() }

    // endregion

    factory<AuthErrorHandler> {
        // Each of the five error handlers takes two container-resolved dependencies, and as
        // factories each source that asks gets its own handler.
        AuthErrorHandler(
            get(),
            get(),
        )
    }

    factory<CoreErrorHandler> {
        CoreErrorHandler(
            get(),
            get(),
        )
    }

    factory<UserErrorHandler> {
        UserErrorHandler(
            get(),
            get(),
        )
    }

    factory<BillingErrorHandler> {
        BillingErrorHandler(
            get(),
            get(),
        )
    }

    factory<HospitalityErrorHandler> {
        HospitalityErrorHandler(
            get(),
            get(),
        )
    }

    // HospitalityLocalMapper is built fresh on each request, unlike the object-based mappers above
    // that return one shared instance.
    factory<HospitalityLocalMapper> { HospitalityLocalMapper() }

    // region APIs

    single<AuthApiService> { ApiClientFactory.createService(
        System.getProperty("melbelia.api.rest", "https://api-rest.tvservice.example/api/"),
        AuthApiService::class.java,
        get<HeaderVersionInterceptor>(),
    ) }

    // UserLegacyApiService uses the v1 base-URL property while UserApiService uses the REST one,
    // so the two user clients can point at different hosts.
    single<UserLegacyApiService> { ApiClientFactory.createService(
        System.getProperty("melbelia.api.v1", "https://api.tvservice.example/v1/"),
        UserLegacyApiService::class.java,
        get<HeaderVersionInterceptor>(),
    ) }

    single<UserApiService> { ApiClientFactory.createService(
        System.getProperty("melbelia.api.rest", "https://api-rest.tvservice.example/api/"),
        UserApiService::class.java,
        get<HeaderVersionInterceptor>(),
    ) }

    single<AppVersionApi> { ApiClientFactory.createService(
        System.getProperty("melbelia.api.rest", "https://api-rest.tvservice.example/api/"),
        AppVersionApi::class.java,
        get<HeaderVersionInterceptor>(),
    ) }

    // One BillingService client exists per container, shared by every billing source that requests
    // it.
    single<BillingService> { ApiClientFactory.createService(
        System.getProperty("melbelia.api.rest", "https://api-rest.tvservice.example/api/"),
        BillingService::class.java,
        get<HeaderVersionInterceptor>(),
    ) }

    // endregion

}
}
