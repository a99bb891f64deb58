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
internal class UseCaseModuleBlock: Function1<sl.a_2, Unit> {
    /**
     * One shared instance is enough because invoke reads nothing but its argument and keeps no
     * fields. Every call registers the same 61 definitions.
     */
    companion object {
        val `instance`: UseCaseModuleBlock = UseCaseModuleBlock()
    }
    /**
     * Each of the 61 registrations below repeats the same four steps: read the scope value, build
     * the options, create a BeanDefinition, then hand it to wl.a_2.a. Every definition is a Koin
     * factory that only runs when its type is requested. So the order of the blocks does not limit
     * which other types a creation function may fetch.
     */
    override fun invoke(module: sl.a_2) {
        // module.a is read again for every definition instead of once at the top. Keep that
        // pattern when adding a type so each definition gets the value current at its own
        // registration.
        val validityCheckerScope = module.a
        // The same false argument is passed for all 61 definitions. A type that needs different
        // options should get its own call rather than reuse another type's value.
        val validityCheckerOptions = module.a(false)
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
        // block's INSTANCE would fail with a ClassCastException at the caller, not here. The
        // number in each UseCaseModuleBlockN follows the position of its registration, 1 through
        // 61. Keep that pairing when inserting or removing a block.
        val validityCheckerDefinition = BeanDefinition(validityCheckerScope,ValidityChecker::class,UseCaseModuleBlock1.`INSTANCE`,factoryKind,secondaryTypes,validityCheckerOptions)
        // A definition has no effect until it is passed here. A block that builds a BeanDefinition
        // but skips this call leaves its type unresolvable, and any lookup for it fails at
        // runtime.
        wl.a_2.a(validityCheckerScope,validityCheckerDefinition)
        val epgFilterScope = module.a
        val epgFilterOptions = module.a(false)
        val epgFilterDefinition = BeanDefinition(epgFilterScope,EpgFilter::class,UseCaseModuleBlock2.`INSTANCE`,factoryKind,secondaryTypes,epgFilterOptions)
        wl.a_2.a(epgFilterScope,epgFilterDefinition)
        val epgRemoteSourceScope = module.a
        val epgRemoteSourceOptions = module.a(false)
        val epgRemoteSourceDefinition = BeanDefinition(epgRemoteSourceScope,EpgRemoteSource::class,UseCaseModuleBlock3.`INSTANCE`,factoryKind,secondaryTypes,epgRemoteSourceOptions)
        wl.a_2.a(epgRemoteSourceScope,epgRemoteSourceDefinition)
        val entryUpdaterScope = module.a
        val entryUpdaterOptions = module.a(false)
        val entryUpdaterDefinition = BeanDefinition(entryUpdaterScope,EntryUpdater::class,UseCaseModuleBlock4.`INSTANCE`,factoryKind,secondaryTypes,entryUpdaterOptions)
        wl.a_2.a(entryUpdaterScope,entryUpdaterDefinition)
        val epgCachedSourceScope = module.a
        val epgCachedSourceOptions = module.a(false)
        val epgCachedSourceDefinition = BeanDefinition(epgCachedSourceScope,EpgCachedSource::class,UseCaseModuleBlock5.`INSTANCE`,factoryKind,secondaryTypes,epgCachedSourceOptions)
        wl.a_2.a(epgCachedSourceScope,epgCachedSourceDefinition)
        val epgSyncScope = module.a
        val epgSyncOptions = module.a(false)
        val epgSyncDefinition = BeanDefinition(epgSyncScope,EpgSync::class,UseCaseModuleBlock6.`INSTANCE`,factoryKind,secondaryTypes,epgSyncOptions)
        wl.a_2.a(epgSyncScope,epgSyncDefinition)
        val liveStatusSourceScope = module.a
        val liveStatusSourceOptions = module.a(false)
        val liveStatusSourceDefinition = BeanDefinition(liveStatusSourceScope,LiveStatusSource::class,UseCaseModuleBlock7.`INSTANCE`,factoryKind,secondaryTypes,liveStatusSourceOptions)
        wl.a_2.a(liveStatusSourceScope,liveStatusSourceDefinition)
        val authorInfoRepositoryScope = module.a
        val authorInfoRepositoryOptions = module.a(false)
        val authorInfoRepositoryDefinition = BeanDefinition(authorInfoRepositoryScope,AuthorInfoRepository::class,UseCaseModuleBlock8.`INSTANCE`,factoryKind,secondaryTypes,authorInfoRepositoryOptions)
        wl.a_2.a(authorInfoRepositoryScope,authorInfoRepositoryDefinition)
        // The channel use cases come after the EPG and author-info types. Because all of them are
        // factories, their creation functions may depend on any type registered before or after
        // them.
        val getTVChannelsScope = module.a
        val getTVChannelsOptions = module.a(false)
        val getTVChannelsDefinition = BeanDefinition(getTVChannelsScope,GetTVChannelsUseCase::class,UseCaseModuleBlock9.`INSTANCE`,factoryKind,secondaryTypes,getTVChannelsOptions)
        wl.a_2.a(getTVChannelsScope,getTVChannelsDefinition)
        val getLastPlayedChannelScope = module.a
        val getLastPlayedChannelOptions = module.a(false)
        val getLastPlayedChannelDefinition = BeanDefinition(getLastPlayedChannelScope,GetLastPlayedChannelUseCase::class,UseCaseModuleBlock10.`INSTANCE`,factoryKind,secondaryTypes,getLastPlayedChannelOptions)
        wl.a_2.a(getLastPlayedChannelScope,getLastPlayedChannelDefinition)
        val lastNTVChannelsWatchedScope = module.a
        val lastNTVChannelsWatchedOptions = module.a(false)
        val lastNTVChannelsWatchedDefinition = BeanDefinition(lastNTVChannelsWatchedScope,LastNTVChannelsWatchedUseCase::class,UseCaseModuleBlock11.`INSTANCE`,factoryKind,secondaryTypes,lastNTVChannelsWatchedOptions)
        wl.a_2.a(lastNTVChannelsWatchedScope,lastNTVChannelsWatchedDefinition)
        val saveLastPlayedChannelScope = module.a
        val saveLastPlayedChannelOptions = module.a(false)
        val saveLastPlayedChannelDefinition = BeanDefinition(saveLastPlayedChannelScope,SaveLastPlayedChannelUseCase::class,UseCaseModuleBlock12.`INSTANCE`,factoryKind,secondaryTypes,saveLastPlayedChannelOptions)
        wl.a_2.a(saveLastPlayedChannelScope,saveLastPlayedChannelDefinition)
        val getCurrentUserScope = module.a
        val getCurrentUserOptions = module.a(false)
        val getCurrentUserDefinition = BeanDefinition(getCurrentUserScope,GetUserProfileUseCase::class,UseCaseModuleBlock13.`INSTANCE`,factoryKind,secondaryTypes,getCurrentUserOptions)
        wl.a_2.a(getCurrentUserScope,getCurrentUserDefinition)
        val getSessionUserScope = module.a
        val getSessionUserOptions = module.a(false)
        val getSessionUserDefinition = BeanDefinition(getSessionUserScope,GetSessionUserUseCase::class,UseCaseModuleBlock14.`INSTANCE`,factoryKind,secondaryTypes,getSessionUserOptions)
        wl.a_2.a(getSessionUserScope,getSessionUserDefinition)
        // SessionStateRepository is registered among the user use cases rather than next to the
        // other session types. Position carries no meaning for lookup, only the class in the
        // definition does.
        val sessionStateRepositoryScope = module.a
        val sessionStateRepositoryOptions = module.a(false)
        val sessionStateRepositoryDefinition = BeanDefinition(sessionStateRepositoryScope,SessionStateRepository::class,UseCaseModuleBlock15.`INSTANCE`,factoryKind,secondaryTypes,sessionStateRepositoryOptions)
        wl.a_2.a(sessionStateRepositoryScope,sessionStateRepositoryDefinition)
        val getUserNameScope = module.a
        val getUserNameOptions = module.a(false)
        val getUserNameDefinition = BeanDefinition(getUserNameScope,UserRepositoryContract::class,UseCaseModuleBlock16.`INSTANCE`,factoryKind,secondaryTypes,getUserNameOptions)
        wl.a_2.a(getUserNameScope,getUserNameDefinition)
        val getUserLoggedInScope = module.a
        val getUserLoggedInOptions = module.a(false)
        val getUserLoggedInDefinition = BeanDefinition(getUserLoggedInScope,GetUserLoggedInUseCase::class,UseCaseModuleBlock17.`INSTANCE`,factoryKind,secondaryTypes,getUserLoggedInOptions)
        wl.a_2.a(getUserLoggedInScope,getUserLoggedInDefinition)
        val updateListenerScope = module.a
        val updateListenerOptions = module.a(false)
        val updateListenerDefinition = BeanDefinition(updateListenerScope,UpdateListener::class,UseCaseModuleBlock18.`INSTANCE`,factoryKind,secondaryTypes,updateListenerOptions)
        wl.a_2.a(updateListenerScope,updateListenerDefinition)
        val refreshableScope = module.a
        val refreshableOptions = module.a(false)
        val refreshableDefinition = BeanDefinition(refreshableScope,Refreshable::class,UseCaseModuleBlock19.`INSTANCE`,factoryKind,secondaryTypes,refreshableOptions)
        wl.a_2.a(refreshableScope,refreshableDefinition)
        val timeSourceScope = module.a
        val timeSourceOptions = module.a(false)
        val timeSourceDefinition = BeanDefinition(timeSourceScope,TimeSource::class,UseCaseModuleBlock20.`INSTANCE`,factoryKind,secondaryTypes,timeSourceOptions)
        wl.a_2.a(timeSourceScope,timeSourceDefinition)
        val mediaRepositoryScope = module.a
        val mediaRepositoryOptions = module.a(false)
        val mediaRepositoryDefinition = BeanDefinition(mediaRepositoryScope,MediaRepository::class,UseCaseModuleBlock21.`INSTANCE`,factoryKind,secondaryTypes,mediaRepositoryOptions)
        wl.a_2.a(mediaRepositoryScope,mediaRepositoryDefinition)
        val serieRepositoryScope = module.a
        val serieRepositoryOptions = module.a(false)
        val serieRepositoryDefinition = BeanDefinition(serieRepositoryScope,SerieRepository::class,UseCaseModuleBlock22.`INSTANCE`,factoryKind,secondaryTypes,serieRepositoryOptions)
        wl.a_2.a(serieRepositoryScope,serieRepositoryDefinition)
        val relatedMediaRepositoryScope = module.a
        val relatedMediaRepositoryOptions = module.a(false)
        val relatedMediaRepositoryDefinition = BeanDefinition(relatedMediaRepositoryScope,RelatedMediaRepository::class,UseCaseModuleBlock23.`INSTANCE`,factoryKind,secondaryTypes,relatedMediaRepositoryOptions)
        wl.a_2.a(relatedMediaRepositoryScope,relatedMediaRepositoryDefinition)
        val itemRepositoryScope = module.a
        val itemRepositoryOptions = module.a(false)
        val itemRepositoryDefinition = BeanDefinition(itemRepositoryScope,ItemRepository::class,UseCaseModuleBlock24.`INSTANCE`,factoryKind,secondaryTypes,itemRepositoryOptions)
        wl.a_2.a(itemRepositoryScope,itemRepositoryDefinition)
        val mediaUrlRepositoryScope = module.a
        val mediaUrlRepositoryOptions = module.a(false)
        val mediaUrlRepositoryDefinition = BeanDefinition(mediaUrlRepositoryScope,MediaUrlRepository::class,UseCaseModuleBlock25.`INSTANCE`,factoryKind,secondaryTypes,mediaUrlRepositoryOptions)
        wl.a_2.a(mediaUrlRepositoryScope,mediaUrlRepositoryDefinition)
        val displayNameProviderScope = module.a
        val displayNameProviderOptions = module.a(false)
        val displayNameProviderDefinition = BeanDefinition(displayNameProviderScope,DisplayNameProvider::class,UseCaseModuleBlock26.`INSTANCE`,factoryKind,secondaryTypes,displayNameProviderOptions)
        wl.a_2.a(displayNameProviderScope,displayNameProviderDefinition)
        val detailSourceScope = module.a
        val detailSourceOptions = module.a(false)
        val detailSourceDefinition = BeanDefinition(detailSourceScope,DetailSource::class,UseCaseModuleBlock27.`INSTANCE`,factoryKind,secondaryTypes,detailSourceOptions)
        wl.a_2.a(detailSourceScope,detailSourceDefinition)
        val listSourceScope = module.a
        val listSourceOptions = module.a(false)
        val listSourceDefinition = BeanDefinition(listSourceScope,ListSource::class,UseCaseModuleBlock28.`INSTANCE`,factoryKind,secondaryTypes,listSourceOptions)
        wl.a_2.a(listSourceScope,listSourceDefinition)
        val noChannelsModeScope = module.a
        val noChannelsModeOptions = module.a(false)
        val noChannelsModeDefinition = BeanDefinition(noChannelsModeScope,NoChannelsModeUseCase::class,UseCaseModuleBlock29.`INSTANCE`,factoryKind,secondaryTypes,noChannelsModeOptions)
        wl.a_2.a(noChannelsModeScope,noChannelsModeDefinition)
        val getUserTypeScope = module.a
        val getUserTypeOptions = module.a(false)
        val getUserTypeDefinition = BeanDefinition(getUserTypeScope,GetUserTypeUseCase::class,UseCaseModuleBlock30.`INSTANCE`,factoryKind,secondaryTypes,getUserTypeOptions)
        wl.a_2.a(getUserTypeScope,getUserTypeDefinition)
        val getUserProfileScope = module.a
        val getUserProfileOptions = module.a(false)
        val getUserProfileDefinition = BeanDefinition(getUserProfileScope,GetUserProfileUseCase::class,UseCaseModuleBlock31.`INSTANCE`,factoryKind,secondaryTypes,getUserProfileOptions)
        wl.a_2.a(getUserProfileScope,getUserProfileDefinition)
        // SessionObservable is a factory like the rest. Each lookup yields a separate observable
        // object, so a listener attached to one instance sees only what that instance emits.
        val sessionObservableScope = module.a
        val sessionObservableOptions = module.a(false)
        val sessionObservableDefinition = BeanDefinition(sessionObservableScope,SessionObservable::class,UseCaseModuleBlock32.`INSTANCE`,factoryKind,secondaryTypes,sessionObservableOptions)
        wl.a_2.a(sessionObservableScope,sessionObservableDefinition)
        val trackListProviderScope = module.a
        val trackListProviderOptions = module.a(false)
        val trackListProviderDefinition = BeanDefinition(trackListProviderScope,TrackListProvider::class,UseCaseModuleBlock33.`INSTANCE`,factoryKind,secondaryTypes,trackListProviderOptions)
        wl.a_2.a(trackListProviderScope,trackListProviderDefinition)
        val accessCodeRepositoryScope = module.a
        val accessCodeRepositoryOptions = module.a(false)
        val accessCodeRepositoryDefinition = BeanDefinition(accessCodeRepositoryScope,AccessCodeRepository::class,UseCaseModuleBlock34.`INSTANCE`,factoryKind,secondaryTypes,accessCodeRepositoryOptions)
        wl.a_2.a(accessCodeRepositoryScope,accessCodeRepositoryDefinition)
        val signUpConfigRepositoryScope = module.a
        val signUpConfigRepositoryOptions = module.a(false)
        val signUpConfigRepositoryDefinition = BeanDefinition(signUpConfigRepositoryScope,SignUpConfigRepository::class,UseCaseModuleBlock35.`INSTANCE`,factoryKind,secondaryTypes,signUpConfigRepositoryOptions)
        wl.a_2.a(signUpConfigRepositoryScope,signUpConfigRepositoryDefinition)
        val userRepositoryAccessScope = module.a
        val userRepositoryAccessOptions = module.a(false)
        val userRepositoryAccessDefinition = BeanDefinition(userRepositoryAccessScope,UserRepositoryAccess::class,UseCaseModuleBlock36.`INSTANCE`,factoryKind,secondaryTypes,userRepositoryAccessOptions)
        wl.a_2.a(userRepositoryAccessScope,userRepositoryAccessDefinition)
        val sessionRepositoryScope = module.a
        val sessionRepositoryOptions = module.a(false)
        val sessionRepositoryDefinition = BeanDefinition(sessionRepositoryScope,SessionRepository::class,UseCaseModuleBlock37.`INSTANCE`,factoryKind,secondaryTypes,sessionRepositoryOptions)
        wl.a_2.a(sessionRepositoryScope,sessionRepositoryDefinition)
        val countSourceScope = module.a
        val countSourceOptions = module.a(false)
        val countSourceDefinition = BeanDefinition(countSourceScope,CountSource::class,UseCaseModuleBlock38.`INSTANCE`,factoryKind,secondaryTypes,countSourceOptions)
        wl.a_2.a(countSourceScope,countSourceDefinition)
        val updateUserScope = module.a
        val updateUserOptions = module.a(false)
        val updateUserDefinition = BeanDefinition(updateUserScope,UpdateUserUseCase::class,UseCaseModuleBlock39.`INSTANCE`,factoryKind,secondaryTypes,updateUserOptions)
        wl.a_2.a(updateUserScope,updateUserDefinition)
        val playbackSourceResolverScope = module.a
        val playbackSourceResolverOptions = module.a(false)
        val playbackSourceResolverDefinition = BeanDefinition(playbackSourceResolverScope,PlaybackSourceResolver::class,UseCaseModuleBlock40.`INSTANCE`,factoryKind,secondaryTypes,playbackSourceResolverOptions)
        wl.a_2.a(playbackSourceResolverScope,playbackSourceResolverDefinition)
        val loaderScope = module.a
        val loaderOptions = module.a(false)
        val loaderDefinition = BeanDefinition(loaderScope,Loader::class,UseCaseModuleBlock41.`INSTANCE`,factoryKind,secondaryTypes,loaderOptions)
        wl.a_2.a(loaderScope,loaderDefinition)
        val itemSourceScope = module.a
        val itemSourceOptions = module.a(false)
        val itemSourceDefinition = BeanDefinition(itemSourceScope,ItemSource::class,UseCaseModuleBlock42.`INSTANCE`,factoryKind,secondaryTypes,itemSourceOptions)
        wl.a_2.a(itemSourceScope,itemSourceDefinition)
        val playerControlsFactoryScope = module.a
        val playerControlsFactoryOptions = module.a(false)
        val playerControlsFactoryDefinition = BeanDefinition(playerControlsFactoryScope,PlayerControlsFactory::class,UseCaseModuleBlock43.`INSTANCE`,factoryKind,secondaryTypes,playerControlsFactoryOptions)
        wl.a_2.a(playerControlsFactoryScope,playerControlsFactoryDefinition)
        val eventLabelResolverScope = module.a
        val eventLabelResolverOptions = module.a(false)
        val eventLabelResolverDefinition = BeanDefinition(eventLabelResolverScope,EventLabelResolver::class,UseCaseModuleBlock44.`INSTANCE`,factoryKind,secondaryTypes,eventLabelResolverOptions)
        wl.a_2.a(eventLabelResolverScope,eventLabelResolverDefinition)
        val availabilityScope = module.a
        val availabilityOptions = module.a(false)
        val availabilityDefinition = BeanDefinition(availabilityScope,Availability::class,UseCaseModuleBlock45.`INSTANCE`,factoryKind,secondaryTypes,availabilityOptions)
        wl.a_2.a(availabilityScope,availabilityDefinition)
        val emailValidationScope = module.a
        val emailValidationOptions = module.a(false)
        val emailValidationDefinition = BeanDefinition(emailValidationScope,EmailValidation::class,UseCaseModuleBlock46.`INSTANCE`,factoryKind,secondaryTypes,emailValidationOptions)
        wl.a_2.a(emailValidationScope,emailValidationDefinition)
        val nameValidationScope = module.a
        val nameValidationOptions = module.a(false)
        val nameValidationDefinition = BeanDefinition(nameValidationScope,NameValidation::class,UseCaseModuleBlock47.`INSTANCE`,factoryKind,secondaryTypes,nameValidationOptions)
        wl.a_2.a(nameValidationScope,nameValidationDefinition)
        val userRemoteSourceScope = module.a
        val userRemoteSourceOptions = module.a(false)
        val userRemoteSourceDefinition = BeanDefinition(userRemoteSourceScope,UserRemoteSource::class,UseCaseModuleBlock48.`INSTANCE`,factoryKind,secondaryTypes,userRemoteSourceOptions)
        wl.a_2.a(userRemoteSourceScope,userRemoteSourceDefinition)
        // From this registration on, the definitions use a second list instead of secondaryTypes.
        // It is empty as well, so binding stays limited to the primary class for the last 13
        // definitions, SignUpRemoteSource through HospitalityProvider.
        val signUpRemoteSourceScope = module.a
        val signUpRemoteSourceOptions = module.a(false)
        // A new list is created here instead of reusing the first one. Adding a type to this list
        // would give extra bindings to every definition from SignUpRemoteSource onward, and never
        // to the 48 before it.
        val remainingSecondaryTypes = emptyList<KClass<*>>()
        val signUpRemoteSourceDefinition = BeanDefinition(signUpRemoteSourceScope,SignUpRemoteSource::class,UseCaseModuleBlock49.`INSTANCE`,factoryKind,remainingSecondaryTypes,signUpRemoteSourceOptions)
        wl.a_2.a(signUpRemoteSourceScope,signUpRemoteSourceDefinition)
        val contentRepositoryScope = module.a
        val contentRepositoryOptions = module.a(false)
        val contentRepositoryDefinition = BeanDefinition(contentRepositoryScope,ContentRepository::class,UseCaseModuleBlock50.`INSTANCE`,factoryKind,remainingSecondaryTypes,contentRepositoryOptions)
        wl.a_2.a(contentRepositoryScope,contentRepositoryDefinition)
        val refreshListenerScope = module.a
        val refreshListenerOptions = module.a(false)
        val refreshListenerDefinition = BeanDefinition(refreshListenerScope,RefreshListener::class,UseCaseModuleBlock51.`INSTANCE`,factoryKind,remainingSecondaryTypes,refreshListenerOptions)
        wl.a_2.a(refreshListenerScope,refreshListenerDefinition)
        val sessionRemoteSourceScope = module.a
        val sessionRemoteSourceOptions = module.a(false)
        val sessionRemoteSourceDefinition = BeanDefinition(sessionRemoteSourceScope,SessionRemoteSource::class,UseCaseModuleBlock52.`INSTANCE`,factoryKind,remainingSecondaryTypes,sessionRemoteSourceOptions)
        wl.a_2.a(sessionRemoteSourceScope,sessionRemoteSourceDefinition)
        val detailsRepositoryScope = module.a
        val detailsRepositoryOptions = module.a(false)
        val detailsRepositoryDefinition = BeanDefinition(detailsRepositoryScope,DetailsRepository::class,UseCaseModuleBlock53.`INSTANCE`,factoryKind,remainingSecondaryTypes,detailsRepositoryOptions)
        wl.a_2.a(detailsRepositoryScope,detailsRepositoryDefinition)
        val signUpStatusRepositoryScope = module.a
        val signUpStatusRepositoryOptions = module.a(false)
        val signUpStatusRepositoryDefinition = BeanDefinition(signUpStatusRepositoryScope,SignUpStatusRepository::class,UseCaseModuleBlock54.`INSTANCE`,factoryKind,remainingSecondaryTypes,signUpStatusRepositoryOptions)
        wl.a_2.a(signUpStatusRepositoryScope,signUpStatusRepositoryDefinition)
        val timeFormatterScope = module.a
        val timeFormatterOptions = module.a(false)
        val timeFormatterDefinition = BeanDefinition(timeFormatterScope,TimeFormatter::class,UseCaseModuleBlock55.`INSTANCE`,factoryKind,remainingSecondaryTypes,timeFormatterOptions)
        wl.a_2.a(timeFormatterScope,timeFormatterDefinition)
        val programPlayItemMapperScope = module.a
        val programPlayItemMapperOptions = module.a(false)
        val programPlayItemMapperDefinition = BeanDefinition(programPlayItemMapperScope,ProgramPlayItemMapper::class,UseCaseModuleBlock56.`INSTANCE`,factoryKind,remainingSecondaryTypes,programPlayItemMapperOptions)
        wl.a_2.a(programPlayItemMapperScope,programPlayItemMapperDefinition)
        val sessionRequesterScope = module.a
        val sessionRequesterOptions = module.a(false)
        val sessionRequesterDefinition = BeanDefinition(sessionRequesterScope,SessionRequester::class,UseCaseModuleBlock57.`INSTANCE`,factoryKind,remainingSecondaryTypes,sessionRequesterOptions)
        wl.a_2.a(sessionRequesterScope,sessionRequesterDefinition)
        // TokenProvider and SessionRequester are factories too. Each consumer receives a fresh
        // object, and whatever token or request state they hold lives only as long as that
        // consumer keeps its reference.
        val tokenProviderScope = module.a
        val tokenProviderOptions = module.a(false)
        val tokenProviderDefinition = BeanDefinition(tokenProviderScope,TokenProvider::class,UseCaseModuleBlock58.`INSTANCE`,factoryKind,remainingSecondaryTypes,tokenProviderOptions)
        wl.a_2.a(tokenProviderScope,tokenProviderDefinition)
        val playbackStateSourceScope = module.a
        val playbackStateSourceOptions = module.a(false)
        val playbackStateSourceDefinition = BeanDefinition(playbackStateSourceScope,PlaybackStateSource::class,UseCaseModuleBlock59.`INSTANCE`,factoryKind,remainingSecondaryTypes,playbackStateSourceOptions)
        wl.a_2.a(playbackStateSourceScope,playbackStateSourceDefinition)
        val contentFetcherScope = module.a
        val contentFetcherOptions = module.a(false)
        val contentFetcherDefinition = BeanDefinition(contentFetcherScope,ContentFetcher::class,UseCaseModuleBlock60.`INSTANCE`,factoryKind,remainingSecondaryTypes,contentFetcherOptions)
        wl.a_2.a(contentFetcherScope,contentFetcherDefinition)
        // HospitalityProvider is the last of the 61 definitions. A new type can be appended after
        // it with the next block number, 62, keeping the pairing between block number and
        // position.
        val hospitalityProviderScope = module.a
        val hospitalityProviderOptions = module.a(false)
        val hospitalityProviderDefinition = BeanDefinition(hospitalityProviderScope,HospitalityProvider::class,UseCaseModuleBlock61.`INSTANCE`,factoryKind,remainingSecondaryTypes,hospitalityProviderOptions)
        wl.a_2.a(hospitalityProviderScope,hospitalityProviderDefinition)
    }
}
