/*
 * Registers the Koin definitions that build the shared screen view models. Each viewModel block
 * pulls its collaborators from the Koin graph with get() and combines them with values the caller
 * supplies at injection time through parametersOf. Destructured lambda parameters are matched by
 * position, so callers must pass them in the declared order and with the declared types. Several
 * collaborator types, such as GetTVChannelsUseCase, DelayedRunner, TimeProvider and
 * DisplayNameProvider, are requested by more than one definition; whether those requests share an
 * instance depends on how those types are declared in other modules. Nothing is built until a
 * screen asks for its view model.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.auth.SignUpAuthor
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.section.authorization.register.SignUpViewModel
import com.melbelia.common.ui.section.authorization.register.privacy.PrivacyViewModel
import com.melbelia.common.ui.section.calendar.EventsCalendarViewModel
import com.melbelia.common.ui.section.dynamicrow.DynamicRowsViewModel
import com.melbelia.common.ui.section.dynamicrow.ScrollableDynamicRowsViewModel
import com.melbelia.common.ui.section.home.media.MediaDetailViewModel
import com.melbelia.common.ui.section.home.search.SearchViewModel
import com.melbelia.common.ui.section.player.base.media.MediaPlayerViewModel
import com.melbelia.common.ui.section.player.base.tv.TVPlayerViewModel
import com.melbelia.common.ui.section.ratelimited.RateLimitedViewModel
import com.melbelia.common.ui.section.sessionlimited.SessionLimitedViewModel
import com.melbelia.common.ui.section.update.UpdateNeededViewModel
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.cast.CastItem
import com.melbelia.common.util.player.PlayerWrapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.data.media.MediaRepository
import app.data.media.MediaUrlRepository
import app.data.media.TrackListProvider
import app.source.DetailSource
import app.source.ListSource
import app.api.repository.ContentRepository
import app.api.repository.SessionRepository
import app.livechannel.DynamicRowsScreenConfig
import app.livechannel.MediaTitle
import app.livechannel.PlayItemFactory
import app.livechannel.PlayerPlayItem
import app.player.contracts.EventLabelResolver
import app.player.contracts.PlayerControlsFactory
import app.player.contracts.PlayerEventHandler
import app.player.contracts.PlaybackSourceResolver
import player.PlayerTimeFormatter
import app.player.contracts.ProgramPlayItemMapper
import app.session.SessionManager
import app.events.Refreshable
import app.events.TimeSource
import fetch.Loader
import repository3.AccessCodeRepository
import repository3.DisplayNameProvider
import repository3.SignUpConfigRepository
import repository3.SignUpStatusRepository
import com.melbelia.common.util.DispatcherProvider
import data.source.SignUpRemoteSource
import data.source.UserRemoteSource
import ixrifen.EntryUpdater
import ixrifen.EpgCachedSource
import ixrifen.EpgRemoteSource
import channels.GetTVChannelsUseCase
import channels.SaveLastPlayedChannelUseCase
import user.usecase.GetUserLoggedInUseCase
import androidx.diffing.DelayedRunner
import androidx.diffing.Reporter
import androidx.diffing.ResourceResolver
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider
import cast.UpdateCastItemSchedulerWorker
import validation.EmailValidation
import validation.NameValidation

/**
 * MODULE must be loaded into Koin together with modules that provide every type requested through
 * get(). A missing provider surfaces only when the affected view model is first resolved, as a
 * Koin resolution exception, not when the module is loaded.
 */
object KoinCommonViewModelModule {
    val MODULE = module {
        // Takes five positional parameters. The two Booleans sit next to each other, so passing
        // them in swapped order still compiles and resolves, and only the resulting screen
        // behaviour changes. Every other dependency comes from the graph.
        viewModel { (isMovie: Boolean, useTC: Boolean, mediaItem: MediaItem, event: Event, mediaTitle: MediaTitle) ->
            MediaDetailViewModel(
                isTablet = isMovie,
                expandDescription = useTC,
                resourceResolver = get(),
                mediaItem = mediaItem,
                event = event,
                isTitleOnly = mediaTitle,
                getLogoUseCase = get(),
                getMediaItemUseCase = get(),
                getMediaItemListUseCase = get(),
                getSerieUseCase = get(),
                getSerieEpisodesUseCase = get(),
                getTVChannelsUseCase = get(),
                getEPGRetentionDaysUseCase = get(),
                formatter = get(),
                getUserLoggedInUseCase = get(),
            )
        }

        // Callers pass a PlayerPlayItem, the PlayerWrapper and a Boolean in that order. The
        // wrapper goes to the view model as given instead of being resolved with get(), so the
        // view model works with the caller's player object.
        viewModel { (item: PlayerPlayItem, wrapper: PlayerWrapper, isMovie: Boolean) ->
            val playEpisodeEPGItem = item.playEPGItem
            // The play item is unpacked into four starting values: EPG item, cast item, event and
            // channel id. They become the constructor's starting* arguments, so the view model
            // receives these fields, not the PlayerPlayItem itself.
            val playNewCastItem = item.castItem
            val playEpisodeEvent = item.event
            val playEpisodeChannelId = item.channelId

            // Each get() resolves by declared type when this definition runs, that is, once per
            // ViewModelStoreOwner. Factory-declared types yield fresh objects here, while
            // single-declared ones are shared with the rest of the app.
            val timeProvider: TimeProvider = get()
            val resourceResolver: ResourceResolver = get()
            val timeFormatter: TimeFormatter = get()
            val epgUpdater: EntryUpdater = get()
            val getTVChannelsUseCase: GetTVChannelsUseCase = get()
            val epgCachedSource: EpgCachedSource = get()
            val epgRemoteSource: EpgRemoteSource = get()
            val saveLastPlayedChannelUseCase: SaveLastPlayedChannelUseCase = get()
            // DelayedRunner is also requested by the media player and rate-limited definitions
            // below. Whether they receive the same runner is decided by that type's own
            // declaration.
            val timeChangeLoop: DelayedRunner = get()
            val playItemFactory: PlayItemFactory = get()
            val reporter: Reporter = get()
            val playerWrapper: PlayerWrapper = wrapper
            val startNewEpisodeCastItemWorker: UpdateCastItemSchedulerWorker = get()
            val playbackSourceResolver: PlaybackSourceResolver = get()
            val deviceInfo: DeviceInfo = get()
            val sessionManagerProvider: SessionManager = get()
            val playerEventHandlerProvider: PlayerEventHandler = get()
            val getUserLoggedInUseCase: GetUserLoggedInUseCase = get()
            val playerControlsFactory: PlayerControlsFactory = get()
            val eventLabelResolver: EventLabelResolver = get()
            val playerTimeFormatter: PlayerTimeFormatter = get()
            val programPlayItemMapper: ProgramPlayItemMapper = get()

            // Named arguments make the order of this list irrelevant. Only the parameter names
            // have to match the TVPlayerViewModel constructor.
            return@viewModel TVPlayerViewModel(
                startingChannel = playEpisodeEPGItem,
                startingCastItem = playNewCastItem,
                startingEvent = playEpisodeEvent,
                isMovie = isMovie,
                startingChannelId = playEpisodeChannelId,
                timeProvider = timeProvider,
                resourceResolver = resourceResolver,
                timeFormatter = timeFormatter,
                epgUpdater = epgUpdater,
                getTVChannelsUseCase = getTVChannelsUseCase,
                epgCachedSource = epgCachedSource,
                epgRemoteSource = epgRemoteSource,
                saveLastPlayedChannelUseCase = saveLastPlayedChannelUseCase,
                timeChangeLoop = timeChangeLoop,
                playItemFactory = playItemFactory,
                reporter = reporter,
                playerWrapper = playerWrapper,
                startNewEpisodeCastItemWorker = startNewEpisodeCastItemWorker,
                eventLabelResolver = eventLabelResolver,
                playerTimeFormatter = playerTimeFormatter,
                programPlayItemMapper = programPlayItemMapper,
                playbackSourceResolver = playbackSourceResolver,
                deviceInfo = deviceInfo,
                sessionManagerProvider = sessionManagerProvider,
                playerEventHandlerProvider = playerEventHandlerProvider,
                getUserLoggedInUseCase = getUserLoggedInUseCase,
                playerControlsFactory = playerControlsFactory
            )
        }

        // Three positional parameters: MediaItem, CastItem, PlayerWrapper. As in the TV player
        // definition, the wrapper is taken from the caller and not from the graph.
        viewModel { (item: MediaItem, newCastItem: CastItem, wrapper: PlayerWrapper) ->
            val playNewEpisodeMediaItem = item
            val playNewEpisodeCastItem = newCastItem

            val getTVChannelsUseCase: GetTVChannelsUseCase = get()
            val epgCachedSource: EpgCachedSource = get()
            val epgRemoteSource: EpgRemoteSource = get()
            val mediaUrlRepository: MediaUrlRepository = get()
            val playbackSourceResolver: PlaybackSourceResolver = get()
            val playItemFactory: PlayItemFactory = get()
            val timeProvider: TimeProvider = get()
            val deviceInfo: DeviceInfo = get()
            val tvPlayerTimeChangeLoop: DelayedRunner = get()
            val sessionManagerProvider: SessionManager = get()
            val playerWrapper: PlayerWrapper = wrapper
            val playerEventHandler: PlayerEventHandler = get()
            val getUserLoggedInUseCase: GetUserLoggedInUseCase = get()
            val playerControlsFactory: PlayerControlsFactory = get()

            // These locals are typed nullable but are filled from non-null destructured
            // parameters, so within this definition they never hold null.
            val playMediaItem: MediaItem? = playNewEpisodeMediaItem
            val playCastItem: CastItem? = playNewEpisodeCastItem

            // Several constructor parameters receive objects of differently named types, for
            // example EpgCachedSource as getEPGItemsUseCase. The binding is decided purely by the
            // argument names listed here.
            return@viewModel MediaPlayerViewModel(
                mediaItem = playMediaItem,
                castItem = playCastItem,
                getTVChannelsUseCase = getTVChannelsUseCase,
                getEPGItemsUseCase = epgCachedSource,
                getCompleteMediaEPGUseCase = epgRemoteSource,
                getMediaItemUseCase = mediaUrlRepository,
                getVodUrlUseCaseImp = playbackSourceResolver,
                uiMapper = playItemFactory,
                timeProvider = timeProvider,
                deviceInfo = deviceInfo,
                handler = tvPlayerTimeChangeLoop,
                session = sessionManagerProvider,
                playerWrapper = playerWrapper,
                sendPlayerEventUseCase = playerEventHandler,
                getUserLoggedInUseCase = getUserLoggedInUseCase,
                buildPlayerControlsUseCase = playerControlsFactory
            )
        }

        // Takes no caller parameters, so it can be requested without parametersOf. Everything it
        // needs, time source, trigger, clock, formatter and runner, comes from the graph.
        viewModel {
            val timeSource: TimeSource = get()
            val rateLimitReleaseTimeTrigger: Refreshable = get()
            val timeProvider: TimeProvider = get()
            val timeFormatter: TimeFormatter = get()
            val timer: DelayedRunner = get()

            return@viewModel RateLimitedViewModel(
                isRateLimitReachedUseCase = timeSource,
                removeRateLimitReachedUseCase = rateLimitReleaseTimeTrigger,
                timeProvider = timeProvider,
                formatter = timeFormatter,
                handlerWrapper = timer
            )
        }

        // Also parameterless. The search screen's six collaborators are all resolved by type,
        // including a DispatcherProvider that is requested only by this definition in this module.
        viewModel {
            val mediaRepository: MediaRepository = get()
            val movieItemListSource: ListSource = get()
            val searchMovieItemDetailSource: DetailSource = get()
            val getTVChannelsUseCase: GetTVChannelsUseCase = get()
            val displayNameProvider: DisplayNameProvider = get()
            val dispatcherProvider: DispatcherProvider = get()

            return@viewModel SearchViewModel(
                getMediaItemListUseCase = mediaRepository,
                getRecentSearchesUseCase = movieItemListSource,
                addRecentSearchUseCase = searchMovieItemDetailSource,
                getTVChannelsUseCase = getTVChannelsUseCase,
                getLogoUseCase = displayNameProvider,
                dispatcherProvider = dispatcherProvider,
            )
        }

        // The screen configuration is the only caller-supplied value. It is passed through
        // unchanged as config, while the repositories and the Loader come from the graph.
        viewModel { (config: DynamicRowsScreenConfig) ->
            val mediaRepository: MediaRepository = get()
            val getTVChannelsUseCase: GetTVChannelsUseCase = get()
            val trackListProvider: TrackListProvider = get()
            val accessCodeRepository: AccessCodeRepository = get()
            val signUpConfigRepository: SignUpConfigRepository = get()
            val loader: Loader = get()

            // Loader is also resolved for EventsCalendarViewModel further down, so both screens
            // depend on the same provider declaration for that type.
            return@viewModel DynamicRowsViewModel(
                config = config,
                getMediaItemListUseCase = mediaRepository,
                getTVChannelsUseCase = getTVChannelsUseCase,
                buildMediaRowUseCase = trackListProvider,
                getDynamicRowConfigUseCase = accessCodeRepository,
                updateDynamicRowConfigUseCase = signUpConfigRepository,
                getEventsUseCase = loader
            )
        }

        // Both parameters are Strings, so Koin cannot tell them apart by type. The first becomes
        // screenTitle and the second configurationId, and swapping them at the call site raises no
        // error.
        viewModel { (title: String, subtitle: String) ->
            val displayNameProvider: DisplayNameProvider = get()

            return@viewModel ScrollableDynamicRowsViewModel(
                screenTitle = title,
                configurationId = subtitle,
                getLogoUseCase = displayNameProvider
            )
        }

        // Parameterless. It wires a SessionRepository and the SessionManager, a type the two
        // player definitions above also request.
        viewModel {
            val sessionRepository: SessionRepository = get()
            val sessionManager: SessionManager = get()

            return@viewModel SessionLimitedViewModel(
                logOutUseCase = sessionRepository,
                session = sessionManager
            )
        }

        // Parameterless. It combines the shared TimeFormatter, Loader and DisplayNameProvider into
        // the calendar view model.
        viewModel {
            val timeFormatter: TimeFormatter = get()
            val eventsLoader: Loader = get()
            val displayNameProvider: DisplayNameProvider = get()

            return@viewModel EventsCalendarViewModel(
                formatter = timeFormatter,
                getEventsUseCase = eventsLoader,
                getLogoUseCase = displayNameProvider
            )
        }

        // Accepts a list of any element type. Only SignUpAuthor elements are kept, in their
        // original order; for example, [authorA, "x", authorB] becomes [authorA, authorB]. An
        // empty list, or one with no SignUpAuthor, yields an empty list without failing.
        viewModel { (signUpFormList: List<*>) ->
            val emailValidation: EmailValidation = get()
            val nameValidation: NameValidation = get()
            val signUpRemoteSource: SignUpRemoteSource = get()
            val contentRepository: ContentRepository = get()
            val userRemoteSource: UserRemoteSource = get()

            return@viewModel SignUpViewModel(
                signUpAuthors = signUpFormList.filterIsInstance<SignUpAuthor>(),
                isValidEmailUseCase = emailValidation,
                isValidNameUseCase = nameValidation,
                signUpUseCase = signUpRemoteSource,
                confirmAccessCodeUseCase = contentRepository,
                getAuthorSignUpConfigUseCase = userRemoteSource
            )
        }

        // Its single String parameter is handed straight to the view model as privacy, with no
        // graph lookups.
        viewModel { (privacyLink: String) -> PrivacyViewModel(privacy = privacyLink) }

        // Parameterless. Its only dependency, SignUpStatusRepository, is resolved from the graph
        // and passed as updateAppNeededUseCase.
        viewModel {
            val signUpStatusRepository: SignUpStatusRepository = get()

            return@viewModel UpdateNeededViewModel(
                updateAppNeededUseCase = signUpStatusRepository
            )
        }
    }
}
