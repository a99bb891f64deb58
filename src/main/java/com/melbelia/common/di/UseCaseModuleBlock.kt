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
import ixrifen.EpgFilter
import ixrifen.EpgRemoteSource
import ixrifen.EpgSync
import ixrifen.LiveStatusSource
import ixrifen.ValidityChecker
import app.events.Refreshable
import app.events.TimeSource
import app.events.UpdateListener
import fetch.Availability
import fetch.ItemSource
import fetch.Loader
import flags.HospitalityProvider
import kotlin.reflect.KClass
import app.data.media.MediaRepository
import app.data.media.MediaUrlRepository
import app.data.media.RelatedMediaRepository
import app.data.media.SerieRepository
import app.data.media.TrackListProvider
import app.data.media.UserRepositoryAccess
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.Kind
import app.playback.state.PlaybackStateSource
import app.player.contracts.EventLabelResolver
import app.player.contracts.PlaybackSourceResolver
import app.player.contracts.PlayerControlsFactory
import app.player.contracts.ProgramPlayItemMapper
import app.player.contracts.TimeFormatter
import app.api.repository.ContentRepository
import app.api.repository.ItemRepository
import app.api.repository.SessionRepository
import repository.SessionStateRepository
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
     * fields. Every call registers the same 61 definitions.
     */
    companion object {
        val `instance`: UseCaseModuleBlock = UseCaseModuleBlock()
    }
    /**
     * Each of the 61 registrations below repeats the same three steps: read the scope value, create
     * a BeanDefinition, then save it in the module as a factory. Every definition is a Koin
     * factory that only runs when its type is requested. So the order of the blocks does not limit
     * which other types a creation function may fetch.
     */
    override fun invoke(module: Module) {
        // Every definition lives in the root scope.
        val validityCheckerScope = ScopeRegistry.rootScopeQualifier
        // This list is empty, so each definition is bound only to the class given as its second
        // argument. Callers must ask for that exact class; a request by a supertype or another
        // interface it implements will not find it. It is shared by the first 48 definitions, from
        // ValidityChecker through UserRemoteSource.
        val secondaryTypes = emptyList<KClass<*>>()
        // Kind.Factory makes Koin build a new instance on every lookup. Two consumers of
        // SessionStateRepository, SessionObservable or TokenProvider each get their own object.
        // Any state those objects keep is therefore not shared between callers unless the creation
        // function routes it through a shared dependency.
        val factoryKind = Kind.Factory
        // The class and the creation function object must describe the same type. Koin casts the
        // created object to the requested class, so pairing ValidityChecker::class with another
        // block's creation function would fail with a ClassCastException at the caller, not here.
        val validityCheckerDefinition = BeanDefinition(validityCheckerScope,ValidityChecker::class,null,UseCaseFactory1,factoryKind,secondaryTypes)
        // A definition has no effect until it is passed here. A block that builds a BeanDefinition
        // but skips this call leaves its type unresolvable, and any lookup for it fails at
        // runtime.
        module.saveMapping(indexKey(validityCheckerDefinition.primaryType, null, validityCheckerScope), FactoryInstanceFactory(validityCheckerDefinition))
        val epgFilterScope = ScopeRegistry.rootScopeQualifier
        val epgFilterDefinition = BeanDefinition(epgFilterScope,EpgFilter::class,null,UseCaseFactory2,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(epgFilterDefinition.primaryType, null, epgFilterScope), FactoryInstanceFactory(epgFilterDefinition))
        val epgRemoteSourceScope = ScopeRegistry.rootScopeQualifier
        val epgRemoteSourceDefinition = BeanDefinition(epgRemoteSourceScope,EpgRemoteSource::class,null,UseCaseFactory3,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(epgRemoteSourceDefinition.primaryType, null, epgRemoteSourceScope), FactoryInstanceFactory(epgRemoteSourceDefinition))
        val entryUpdaterScope = ScopeRegistry.rootScopeQualifier
        val entryUpdaterDefinition = BeanDefinition(entryUpdaterScope,EntryUpdater::class,null,PageAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(entryUpdaterDefinition.primaryType, null, entryUpdaterScope), FactoryInstanceFactory(entryUpdaterDefinition))
        val epgCachedSourceScope = ScopeRegistry.rootScopeQualifier
        val epgCachedSourceDefinition = BeanDefinition(epgCachedSourceScope,EpgCachedSource::class,null,EpgRepositoryAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(epgCachedSourceDefinition.primaryType, null, epgCachedSourceScope), FactoryInstanceFactory(epgCachedSourceDefinition))
        val epgSyncScope = ScopeRegistry.rootScopeQualifier
        val epgSyncDefinition = BeanDefinition(epgSyncScope,EpgSync::class,null,SimpleAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(epgSyncDefinition.primaryType, null, epgSyncScope), FactoryInstanceFactory(epgSyncDefinition))
        val liveStatusSourceScope = ScopeRegistry.rootScopeQualifier
        val liveStatusSourceDefinition = BeanDefinition(liveStatusSourceScope,LiveStatusSource::class,null,LiveFlagAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(liveStatusSourceDefinition.primaryType, null, liveStatusSourceScope), FactoryInstanceFactory(liveStatusSourceDefinition))
        val authorInfoRepositoryScope = ScopeRegistry.rootScopeQualifier
        val authorInfoRepositoryDefinition = BeanDefinition(authorInfoRepositoryScope,AuthorInfoRepository::class,null,CoreUserProviderFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(authorInfoRepositoryDefinition.primaryType, null, authorInfoRepositoryScope), FactoryInstanceFactory(authorInfoRepositoryDefinition))
        // The channel use cases come after the EPG and author-info types. Because all of them are
        // factories, their creation functions may depend on any type registered before or after
        // them.
        val getTVChannelsScope = ScopeRegistry.rootScopeQualifier
        val getTVChannelsDefinition = BeanDefinition(getTVChannelsScope,GetTVChannelsUseCase::class,null,UseCaseFactory9,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getTVChannelsDefinition.primaryType, null, getTVChannelsScope), FactoryInstanceFactory(getTVChannelsDefinition))
        val getLastPlayedChannelScope = ScopeRegistry.rootScopeQualifier
        val getLastPlayedChannelDefinition = BeanDefinition(getLastPlayedChannelScope,GetLastPlayedChannelUseCase::class,null,UseCaseFactory10,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getLastPlayedChannelDefinition.primaryType, null, getLastPlayedChannelScope), FactoryInstanceFactory(getLastPlayedChannelDefinition))
        val lastNTVChannelsWatchedScope = ScopeRegistry.rootScopeQualifier
        val lastNTVChannelsWatchedDefinition = BeanDefinition(lastNTVChannelsWatchedScope,LastNTVChannelsWatchedUseCase::class,null,UseCaseFactory11,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(lastNTVChannelsWatchedDefinition.primaryType, null, lastNTVChannelsWatchedScope), FactoryInstanceFactory(lastNTVChannelsWatchedDefinition))
        val saveLastPlayedChannelScope = ScopeRegistry.rootScopeQualifier
        val saveLastPlayedChannelDefinition = BeanDefinition(saveLastPlayedChannelScope,SaveLastPlayedChannelUseCase::class,null,UseCaseFactory12,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(saveLastPlayedChannelDefinition.primaryType, null, saveLastPlayedChannelScope), FactoryInstanceFactory(saveLastPlayedChannelDefinition))
        val getCurrentUserScope = ScopeRegistry.rootScopeQualifier
        val getCurrentUserDefinition = BeanDefinition(getCurrentUserScope,GetUserProfileUseCase::class,null,UseCaseFactory13,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getCurrentUserDefinition.primaryType, null, getCurrentUserScope), FactoryInstanceFactory(getCurrentUserDefinition))
        val getSessionUserScope = ScopeRegistry.rootScopeQualifier
        val getSessionUserDefinition = BeanDefinition(getSessionUserScope,GetSessionUserUseCase::class,null,UseCaseFactory14,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getSessionUserDefinition.primaryType, null, getSessionUserScope), FactoryInstanceFactory(getSessionUserDefinition))
        // SessionStateRepository is registered among the user use cases rather than next to the
        // other session types. Position carries no meaning for lookup, only the class in the
        // definition does.
        val sessionStateRepositoryScope = ScopeRegistry.rootScopeQualifier
        val sessionStateRepositoryDefinition = BeanDefinition(sessionStateRepositoryScope,SessionStateRepository::class,null,UseCaseFactory15,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(sessionStateRepositoryDefinition.primaryType, null, sessionStateRepositoryScope), FactoryInstanceFactory(sessionStateRepositoryDefinition))
        val getUserNameScope = ScopeRegistry.rootScopeQualifier
        val getUserNameDefinition = BeanDefinition(getUserNameScope,UserRepositoryContract::class,null,UseCaseFactory16,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getUserNameDefinition.primaryType, null, getUserNameScope), FactoryInstanceFactory(getUserNameDefinition))
        val getUserLoggedInScope = ScopeRegistry.rootScopeQualifier
        val getUserLoggedInDefinition = BeanDefinition(getUserLoggedInScope,GetUserLoggedInUseCase::class,null,UseCaseFactory17,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getUserLoggedInDefinition.primaryType, null, getUserLoggedInScope), FactoryInstanceFactory(getUserLoggedInDefinition))
        val updateListenerScope = ScopeRegistry.rootScopeQualifier
        val updateListenerDefinition = BeanDefinition(updateListenerScope,UpdateListener::class,null,UseCaseFactory18,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(updateListenerDefinition.primaryType, null, updateListenerScope), FactoryInstanceFactory(updateListenerDefinition))
        val refreshableScope = ScopeRegistry.rootScopeQualifier
        val refreshableDefinition = BeanDefinition(refreshableScope,Refreshable::class,null,UseCaseFactory19,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(refreshableDefinition.primaryType, null, refreshableScope), FactoryInstanceFactory(refreshableDefinition))
        val timeSourceScope = ScopeRegistry.rootScopeQualifier
        val timeSourceDefinition = BeanDefinition(timeSourceScope,TimeSource::class,null,UseCaseFactory20,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(timeSourceDefinition.primaryType, null, timeSourceScope), FactoryInstanceFactory(timeSourceDefinition))
        val mediaRepositoryScope = ScopeRegistry.rootScopeQualifier
        val mediaRepositoryDefinition = BeanDefinition(mediaRepositoryScope,MediaRepository::class,null,UseCaseFactory21,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(mediaRepositoryDefinition.primaryType, null, mediaRepositoryScope), FactoryInstanceFactory(mediaRepositoryDefinition))
        val serieRepositoryScope = ScopeRegistry.rootScopeQualifier
        val serieRepositoryDefinition = BeanDefinition(serieRepositoryScope,SerieRepository::class,null,UseCaseFactory22,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(serieRepositoryDefinition.primaryType, null, serieRepositoryScope), FactoryInstanceFactory(serieRepositoryDefinition))
        val relatedMediaRepositoryScope = ScopeRegistry.rootScopeQualifier
        val relatedMediaRepositoryDefinition = BeanDefinition(relatedMediaRepositoryScope,RelatedMediaRepository::class,null,UseCaseFactory23,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(relatedMediaRepositoryDefinition.primaryType, null, relatedMediaRepositoryScope), FactoryInstanceFactory(relatedMediaRepositoryDefinition))
        val itemRepositoryScope = ScopeRegistry.rootScopeQualifier
        val itemRepositoryDefinition = BeanDefinition(itemRepositoryScope,ItemRepository::class,null,UseCaseFactory24,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(itemRepositoryDefinition.primaryType, null, itemRepositoryScope), FactoryInstanceFactory(itemRepositoryDefinition))
        val mediaUrlRepositoryScope = ScopeRegistry.rootScopeQualifier
        val mediaUrlRepositoryDefinition = BeanDefinition(mediaUrlRepositoryScope,MediaUrlRepository::class,null,UseCaseFactory25,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(mediaUrlRepositoryDefinition.primaryType, null, mediaUrlRepositoryScope), FactoryInstanceFactory(mediaUrlRepositoryDefinition))
        val displayNameProviderScope = ScopeRegistry.rootScopeQualifier
        val displayNameProviderDefinition = BeanDefinition(displayNameProviderScope,DisplayNameProvider::class,null,UseCaseFactory26,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(displayNameProviderDefinition.primaryType, null, displayNameProviderScope), FactoryInstanceFactory(displayNameProviderDefinition))
        val detailSourceScope = ScopeRegistry.rootScopeQualifier
        val detailSourceDefinition = BeanDefinition(detailSourceScope,DetailSource::class,null,UseCaseFactory27,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(detailSourceDefinition.primaryType, null, detailSourceScope), FactoryInstanceFactory(detailSourceDefinition))
        val listSourceScope = ScopeRegistry.rootScopeQualifier
        val listSourceDefinition = BeanDefinition(listSourceScope,ListSource::class,null,UseCaseFactory28,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(listSourceDefinition.primaryType, null, listSourceScope), FactoryInstanceFactory(listSourceDefinition))
        val noChannelsModeScope = ScopeRegistry.rootScopeQualifier
        val noChannelsModeDefinition = BeanDefinition(noChannelsModeScope,NoChannelsModeUseCase::class,null,UseCaseFactory29,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(noChannelsModeDefinition.primaryType, null, noChannelsModeScope), FactoryInstanceFactory(noChannelsModeDefinition))
        val getUserTypeScope = ScopeRegistry.rootScopeQualifier
        val getUserTypeDefinition = BeanDefinition(getUserTypeScope,GetUserTypeUseCase::class,null,UseCaseFactory30,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getUserTypeDefinition.primaryType, null, getUserTypeScope), FactoryInstanceFactory(getUserTypeDefinition))
        val getUserProfileScope = ScopeRegistry.rootScopeQualifier
        val getUserProfileDefinition = BeanDefinition(getUserProfileScope,GetUserProfileUseCase::class,null,UseCaseFactory31,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(getUserProfileDefinition.primaryType, null, getUserProfileScope), FactoryInstanceFactory(getUserProfileDefinition))
        // SessionObservable is a factory like the rest. Each lookup yields a separate observable
        // object, so a listener attached to one instance sees only what that instance emits.
        val sessionObservableScope = ScopeRegistry.rootScopeQualifier
        val sessionObservableDefinition = BeanDefinition(sessionObservableScope,SessionObservable::class,null,GetDynamicMenusUseCaseFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(sessionObservableDefinition.primaryType, null, sessionObservableScope), FactoryInstanceFactory(sessionObservableDefinition))
        val trackListProviderScope = ScopeRegistry.rootScopeQualifier
        val trackListProviderDefinition = BeanDefinition(trackListProviderScope,TrackListProvider::class,null,MediaPageMergerFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(trackListProviderDefinition.primaryType, null, trackListProviderScope), FactoryInstanceFactory(trackListProviderDefinition))
        val accessCodeRepositoryScope = ScopeRegistry.rootScopeQualifier
        val accessCodeRepositoryDefinition = BeanDefinition(accessCodeRepositoryScope,AccessCodeRepository::class,null,GetDynamicRowConfigUseCaseFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(accessCodeRepositoryDefinition.primaryType, null, accessCodeRepositoryScope), FactoryInstanceFactory(accessCodeRepositoryDefinition))
        val signUpConfigRepositoryScope = ScopeRegistry.rootScopeQualifier
        val signUpConfigRepositoryDefinition = BeanDefinition(signUpConfigRepositoryScope,SignUpConfigRepository::class,null,UpdateDynamicRowConfigUseCaseFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(signUpConfigRepositoryDefinition.primaryType, null, signUpConfigRepositoryScope), FactoryInstanceFactory(signUpConfigRepositoryDefinition))
        val userRepositoryAccessScope = ScopeRegistry.rootScopeQualifier
        val userRepositoryAccessDefinition = BeanDefinition(userRepositoryAccessScope,UserRepositoryAccess::class,null,UserRepositoryHolderFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(userRepositoryAccessDefinition.primaryType, null, userRepositoryAccessScope), FactoryInstanceFactory(userRepositoryAccessDefinition))
        val sessionRepositoryScope = ScopeRegistry.rootScopeQualifier
        val sessionRepositoryDefinition = BeanDefinition(sessionRepositoryScope,SessionRepository::class,null,AccountRepositoryImplFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(sessionRepositoryDefinition.primaryType, null, sessionRepositoryScope), FactoryInstanceFactory(sessionRepositoryDefinition))
        val countSourceScope = ScopeRegistry.rootScopeQualifier
        val countSourceDefinition = BeanDefinition(countSourceScope,CountSource::class,null,RepositoryCountAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(countSourceDefinition.primaryType, null, countSourceScope), FactoryInstanceFactory(countSourceDefinition))
        val updateUserScope = ScopeRegistry.rootScopeQualifier
        val updateUserDefinition = BeanDefinition(updateUserScope,UpdateUserUseCase::class,null,UserRefresherFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(updateUserDefinition.primaryType, null, updateUserScope), FactoryInstanceFactory(updateUserDefinition))
        val playbackSourceResolverScope = ScopeRegistry.rootScopeQualifier
        val playbackSourceResolverDefinition = BeanDefinition(playbackSourceResolverScope,PlaybackSourceResolver::class,null,GetVodUrlUseCaseFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(playbackSourceResolverDefinition.primaryType, null, playbackSourceResolverScope), FactoryInstanceFactory(playbackSourceResolverDefinition))
        val loaderScope = ScopeRegistry.rootScopeQualifier
        val loaderDefinition = BeanDefinition(loaderScope,Loader::class,null,EventsPageAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(loaderDefinition.primaryType, null, loaderScope), FactoryInstanceFactory(loaderDefinition))
        val itemSourceScope = ScopeRegistry.rootScopeQualifier
        val itemSourceDefinition = BeanDefinition(itemSourceScope,ItemSource::class,null,EventsRepositoryAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(itemSourceDefinition.primaryType, null, itemSourceScope), FactoryInstanceFactory(itemSourceDefinition))
        val playerControlsFactoryScope = ScopeRegistry.rootScopeQualifier
        val playerControlsFactoryDefinition = BeanDefinition(playerControlsFactoryScope,PlayerControlsFactory::class,null,PlayerControlsBuilderFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(playerControlsFactoryDefinition.primaryType, null, playerControlsFactoryScope), FactoryInstanceFactory(playerControlsFactoryDefinition))
        val eventLabelResolverScope = ScopeRegistry.rootScopeQualifier
        val eventLabelResolverDefinition = BeanDefinition(eventLabelResolverScope,EventLabelResolver::class,null,BuildEventUrlUseCaseFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(eventLabelResolverDefinition.primaryType, null, eventLabelResolverScope), FactoryInstanceFactory(eventLabelResolverDefinition))
        val availabilityScope = ScopeRegistry.rootScopeQualifier
        val availabilityDefinition = BeanDefinition(availabilityScope,Availability::class,null,CoreAdapterFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(availabilityDefinition.primaryType, null, availabilityScope), FactoryInstanceFactory(availabilityDefinition))
        val emailValidationScope = ScopeRegistry.rootScopeQualifier
        val emailValidationDefinition = BeanDefinition(emailValidationScope,EmailValidation::class,null,EmailValidatorFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(emailValidationDefinition.primaryType, null, emailValidationScope), FactoryInstanceFactory(emailValidationDefinition))
        val nameValidationScope = ScopeRegistry.rootScopeQualifier
        val nameValidationDefinition = BeanDefinition(nameValidationScope,NameValidation::class,null,NameValidatorFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(nameValidationDefinition.primaryType, null, nameValidationScope), FactoryInstanceFactory(nameValidationDefinition))
        val userRemoteSourceScope = ScopeRegistry.rootScopeQualifier
        val userRemoteSourceDefinition = BeanDefinition(userRemoteSourceScope,UserRemoteSource::class,null,GetAuthorSignUpConfigUseCaseFactory,factoryKind,secondaryTypes)
        module.saveMapping(indexKey(userRemoteSourceDefinition.primaryType, null, userRemoteSourceScope), FactoryInstanceFactory(userRemoteSourceDefinition))
        // From this registration on, the definitions use a second list instead of secondaryTypes.
        // It is empty as well, so binding stays limited to the primary class for the last 13
        // definitions, SignUpRemoteSource through HospitalityProvider.
        val signUpRemoteSourceScope = ScopeRegistry.rootScopeQualifier
        // A new list is created here instead of reusing the first one. Adding a type to this list
        // would give extra bindings to every definition from SignUpRemoteSource onward, and never
        // to the 48 before it.
        val remainingSecondaryTypes = emptyList<KClass<*>>()
        val signUpRemoteSourceDefinition = BeanDefinition(signUpRemoteSourceScope,SignUpRemoteSource::class,null,UseCaseModuleBlock49.`INSTANCE`,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(signUpRemoteSourceDefinition.primaryType, null, signUpRemoteSourceScope), FactoryInstanceFactory(signUpRemoteSourceDefinition))
        val contentRepositoryScope = ScopeRegistry.rootScopeQualifier
        val contentRepositoryDefinition = BeanDefinition(contentRepositoryScope,ContentRepository::class,null,ConfirmAccessCodeUseCaseFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(contentRepositoryDefinition.primaryType, null, contentRepositoryScope), FactoryInstanceFactory(contentRepositoryDefinition))
        val refreshListenerScope = ScopeRegistry.rootScopeQualifier
        val refreshListenerDefinition = BeanDefinition(refreshListenerScope,RefreshListener::class,null,UseCaseModuleBlock51.`INSTANCE`,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(refreshListenerDefinition.primaryType, null, refreshListenerScope), FactoryInstanceFactory(refreshListenerDefinition))
        val sessionRemoteSourceScope = ScopeRegistry.rootScopeQualifier
        val sessionRemoteSourceDefinition = BeanDefinition(sessionRemoteSourceScope,SessionRemoteSource::class,null,GetEditorSignUpConfigUseCaseFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(sessionRemoteSourceDefinition.primaryType, null, sessionRemoteSourceScope), FactoryInstanceFactory(sessionRemoteSourceDefinition))
        val detailsRepositoryScope = ScopeRegistry.rootScopeQualifier
        val detailsRepositoryDefinition = BeanDefinition(detailsRepositoryScope,DetailsRepository::class,null,CoreConfigProviderFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(detailsRepositoryDefinition.primaryType, null, detailsRepositoryScope), FactoryInstanceFactory(detailsRepositoryDefinition))
        val signUpStatusRepositoryScope = ScopeRegistry.rootScopeQualifier
        val signUpStatusRepositoryDefinition = BeanDefinition(signUpStatusRepositoryScope,SignUpStatusRepository::class,null,UpdateAppNeededUseCaseFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(signUpStatusRepositoryDefinition.primaryType, null, signUpStatusRepositoryScope), FactoryInstanceFactory(signUpStatusRepositoryDefinition))
        val timeFormatterScope = ScopeRegistry.rootScopeQualifier
        val timeFormatterDefinition = BeanDefinition(timeFormatterScope,TimeFormatter::class,null,TimeShiftUrlBuilderFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(timeFormatterDefinition.primaryType, null, timeFormatterScope), FactoryInstanceFactory(timeFormatterDefinition))
        val programPlayItemMapperScope = ScopeRegistry.rootScopeQualifier
        val programPlayItemMapperDefinition = BeanDefinition(programPlayItemMapperScope,ProgramPlayItemMapper::class,null,EventRefresherFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(programPlayItemMapperDefinition.primaryType, null, programPlayItemMapperScope), FactoryInstanceFactory(programPlayItemMapperDefinition))
        val sessionRequesterScope = ScopeRegistry.rootScopeQualifier
        val sessionRequesterDefinition = BeanDefinition(sessionRequesterScope,SessionRequester::class,null,UseCaseModuleBlock57.`INSTANCE`,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(sessionRequesterDefinition.primaryType, null, sessionRequesterScope), FactoryInstanceFactory(sessionRequesterDefinition))
        // TokenProvider and SessionRequester are factories too. Each consumer receives a fresh
        // object, and whatever token or request state they hold lives only as long as that
        // consumer keeps its reference.
        val tokenProviderScope = ScopeRegistry.rootScopeQualifier
        val tokenProviderDefinition = BeanDefinition(tokenProviderScope,TokenProvider::class,null,UseCaseModuleBlock58.`INSTANCE`,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(tokenProviderDefinition.primaryType, null, tokenProviderScope), FactoryInstanceFactory(tokenProviderDefinition))
        val playbackStateSourceScope = ScopeRegistry.rootScopeQualifier
        val playbackStateSourceDefinition = BeanDefinition(playbackStateSourceScope,PlaybackStateSource::class,null,UseCaseModuleBlock59.`INSTANCE`,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(playbackStateSourceDefinition.primaryType, null, playbackStateSourceScope), FactoryInstanceFactory(playbackStateSourceDefinition))
        val contentFetcherScope = ScopeRegistry.rootScopeQualifier
        val contentFetcherDefinition = BeanDefinition(contentFetcherScope,ContentFetcher::class,null,IsValidSubscriptionUseCaseFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(contentFetcherDefinition.primaryType, null, contentFetcherScope), FactoryInstanceFactory(contentFetcherDefinition))
        // HospitalityProvider is the last of the 61 definitions.
        val hospitalityProviderScope = ScopeRegistry.rootScopeQualifier
        val hospitalityProviderDefinition = BeanDefinition(hospitalityProviderScope,HospitalityProvider::class,null,HospitalityProviderImplFactory,factoryKind,remainingSecondaryTypes)
        module.saveMapping(indexKey(hospitalityProviderDefinition.primaryType, null, hospitalityProviderScope), FactoryInstanceFactory(hospitalityProviderDefinition))
    }
}
