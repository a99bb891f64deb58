package com.melbelia.common.di

import channels.GetLastPlayedChannelUseCase
import channels.GetTVChannelsUseCase
import channels.LastNTVChannelsWatchedUseCase
import channels.NoChannelsModeUseCase
import channels.SaveLastPlayedChannelUseCase
import app.content.ContentFetcher
import app.core.contract.SessionRequester
import app.core.contract.TokenProvider
import data.source.RefreshListener
import data.source.SessionRemoteSource
import data.source.SignUpRemoteSource
import data.source.UserRemoteSource
import ixrifen.CountSource
import ixrifen.EntryUpdater
import ixrifen.EpgCachedSource
import ixrifen.EmptySource as EpgFilter
import ixrifen.EpgRemoteSource
import ixrifen.SimpleSource as EpgSync
import ixrifen.LiveStatusSource
import ixrifen.ValidityChecker
import app.events.Refreshable
import app.events.TimeSource
import app.events.UpdateListener
import fetch.Availability
import fetch.ItemSource
import fetch.Loader
import flags.HospitalityProvider
import app.data.media.MediaRepository
import app.data.media.MediaUrlRepository
import app.data.media.RelatedMediaRepository
import app.data.media.SerieRepository
import app.data.media.TrackListProvider
import app.data.media.UserRepositoryAccess
import org.koin.core.module.Module
import app.playback.state.PlaybackStateSource
import app.player.contracts.EventLabelResolver
import app.player.contracts.PlaybackSourceResolver
import app.player.contracts.PlayerControlsFactory
import app.player.contracts.ProgramPlayItemMapper
import app.player.contracts.TimeFormatter
import app.api.repository.ContentRepository
import app.api.repository.ItemRepository
import app.api.repository.SessionRepository
import app.api.repository.AccountUseCase as SessionStateRepository
import repository3.AccessCodeRepository
import repository3.AuthorInfoRepository
import repository3.DetailsRepository
import repository3.DisplayNameProvider
import repository3.SessionObservable
import repository3.SignUpConfigRepository
import repository3.SignUpStatusRepository
import app.source.DetailSource
import app.source.ListSource
import user.usecase.GetSessionUserUseCase
import user.usecase.GetUserLoggedInUseCase
import user.usecase.UserRepositoryContract
import user.usecase.GetUserProfileUseCase
import user.usecase.GetUserTypeUseCase
import user.usecase.UpdateUserUseCase
import validation.EmailValidation
import validation.NameValidation

// Registers every use case and repository of the module as a factory definition.
internal class UseCaseModuleBlock: Function1<Module, Unit> {
    /**
     * One shared instance is enough because invoke reads nothing but its argument and keeps no
     * fields. Every call registers the same 60 definitions.
     */
    companion object {
        val `instance`: UseCaseModuleBlock = UseCaseModuleBlock()
    }
    /**
     * Each of the 60 registrations below is a Koin factory in the root scope that only runs when
     * its type is requested. So the order of the blocks does not limit
     * which other types a creation function may fetch.
     */
    override fun invoke(module: Module) {
        // Each definition is bound only to the class given as its type argument. Callers must ask
        // for that exact class; a request by a supertype or another interface it implements will
        // not find it.
        // A factory makes Koin build a new instance on every lookup. Two consumers of
        // SessionStateRepository, SessionObservable or TokenProvider each get their own object.
        // Any state those objects keep is therefore not shared between callers unless the creation
        // function routes it through a shared dependency.
        // The creation function must build an instance of the type argument, which the compiler
        // checks.
        module.factory<ValidityChecker>(definition = UseCaseFactory1)
        module.factory<EpgFilter>(definition = UseCaseFactory2)
        module.factory<EpgRemoteSource>(definition = UseCaseFactory3)
        module.factory<EntryUpdater>(definition = PageAdapterFactory)
        module.factory<EpgCachedSource>(definition = EpgRepositoryAdapterFactory)
        module.factory<EpgSync>(definition = SimpleAdapterFactory)
        module.factory<LiveStatusSource>(definition = LiveFlagAdapterFactory)
        module.factory<AuthorInfoRepository>(definition = CoreUserProviderFactory)
        // The channel use cases come after the EPG and author-info types. Because all of them are
        // factories, their creation functions may depend on any type registered before or after
        // them.
        module.factory<GetTVChannelsUseCase>(definition = UseCaseFactory9)
        module.factory<GetLastPlayedChannelUseCase>(definition = UseCaseFactory10)
        module.factory<LastNTVChannelsWatchedUseCase>(definition = UseCaseFactory11)
        module.factory<SaveLastPlayedChannelUseCase>(definition = UseCaseFactory12)
        module.factory<GetUserProfileUseCase>(definition = UseCaseFactory13)
        module.factory<GetSessionUserUseCase>(definition = UseCaseFactory14)
        // SessionStateRepository is registered among the user use cases rather than next to the
        // other session types. Position carries no meaning for lookup, only the class in the
        // definition does.
        module.factory<SessionStateRepository>(definition = UseCaseFactory15)
        module.factory<UserRepositoryContract>(definition = UseCaseFactory16)
        module.factory<GetUserLoggedInUseCase>(definition = UseCaseFactory17)
        module.factory<UpdateListener>(definition = UseCaseFactory18)
        module.factory<Refreshable>(definition = UseCaseFactory19)
        module.factory<TimeSource>(definition = UseCaseFactory20)
        module.factory<MediaRepository>(definition = UseCaseFactory21)
        module.factory<SerieRepository>(definition = UseCaseFactory22)
        module.factory<RelatedMediaRepository>(definition = UseCaseFactory23)
        module.factory<ItemRepository>(definition = UseCaseFactory24)
        module.factory<MediaUrlRepository>(definition = UseCaseFactory25)
        module.factory<DisplayNameProvider>(definition = UseCaseFactory26)
        module.factory<DetailSource>(definition = UseCaseFactory27)
        module.factory<ListSource>(definition = UseCaseFactory28)
        module.factory<NoChannelsModeUseCase>(definition = UseCaseFactory29)
        module.factory<GetUserTypeUseCase>(definition = UseCaseFactory30)
        // SessionObservable is a factory like the rest. Each lookup yields a separate observable
        // object, so a listener attached to one instance sees only what that instance emits.
        module.factory<SessionObservable>(definition = GetDynamicMenusUseCaseFactory)
        module.factory<TrackListProvider>(definition = MediaPageMergerFactory)
        module.factory<AccessCodeRepository>(definition = GetDynamicRowConfigUseCaseFactory)
        module.factory<SignUpConfigRepository>(definition = UpdateDynamicRowConfigUseCaseFactory)
        module.factory<UserRepositoryAccess>(definition = UserRepositoryHolderFactory)
        module.factory<SessionRepository>(definition = AccountRepositoryImplFactory)
        module.factory<CountSource>(definition = RepositoryCountAdapterFactory)
        module.factory<UpdateUserUseCase>(definition = UserRefresherFactory)
        module.factory<PlaybackSourceResolver>(definition = GetVodUrlUseCaseFactory)
        module.factory<Loader>(definition = EventsPageAdapterFactory)
        module.factory<ItemSource>(definition = EventsRepositoryAdapterFactory)
        module.factory<PlayerControlsFactory>(definition = PlayerControlsBuilderFactory)
        module.factory<EventLabelResolver>(definition = BuildEventUrlUseCaseFactory)
        module.factory<Availability>(definition = CoreAdapterFactory)
        module.factory<EmailValidation>(definition = EmailValidatorFactory)
        module.factory<NameValidation>(definition = NameValidatorFactory)
        module.factory<UserRemoteSource>(definition = GetAuthorSignUpConfigUseCaseFactory)
        module.factory<SignUpRemoteSource>(definition = DeviceAuthUseCaseFactory)
        module.factory<ContentRepository>(definition = ConfirmAccessCodeUseCaseFactory)
        module.factory<RefreshListener>(definition = ClearSessionUseCaseFactory)
        module.factory<SessionRemoteSource>(definition = GetEditorSignUpConfigUseCaseFactory)
        module.factory<DetailsRepository>(definition = CoreConfigProviderFactory)
        module.factory<SignUpStatusRepository>(definition = UpdateAppNeededUseCaseFactory)
        module.factory<TimeFormatter>(definition = TimeShiftUrlBuilderFactory)
        module.factory<ProgramPlayItemMapper>(definition = EventRefresherFactory)
        module.factory<SessionRequester>(definition = FetchAccountUseCaseFactory)
        // TokenProvider and SessionRequester are factories too. Each consumer receives a fresh
        // object, and whatever token or request state they hold lives only as long as that
        // consumer keeps its reference.
        module.factory<TokenProvider>(definition = HomeContentUseCaseFactory)
        module.factory<PlaybackStateSource>(definition = FetchSeriesUseCaseFactory)
        module.factory<ContentFetcher>(definition = IsValidSubscriptionUseCaseFactory)
        // HospitalityProvider is the last of the 60 definitions.
        module.factory<HospitalityProvider>(definition = HospitalityProviderImplFactory)
    }
}
