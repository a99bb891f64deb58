/*
 * Determines whether the session user's subscription is currently valid. It looks up the user's
 * billing record by the session user id, turns the record's status and end date into a
 * ValidSubscription checked against the injected clock, and passes repository errors through,
 * except the Initial status.
 */
package com.melbelia.common.domain.usecase.user.subscription.imp

import api.model.Either
import app.model.state.ViewStatus
import com.melbelia.common.domain.model.billing.SubscriptionStatus
import repository2.ItemRepository
import user.usecase.GetSessionUserUseCase
import subscription.ValidSubscription
import androidx.diffing.TimeProvider
import app.content.ContentFetcher

class IsValidSubscriptionUseCaseImp(
    private val billingRepository: ItemRepository,
    private val getSessionUserUseCase: GetSessionUserUseCase,
    private val timeProvider: TimeProvider,
) : ContentFetcher {

    override suspend fun fetchContent(): Either<ValidSubscription, ViewStatus> {
        // The session user is read on every fetch, so the lookup always uses whoever is signed in
        // at call time.
        return when (val result = billingRepository.fetchItemDetails(getSessionUserUseCase().id)) {
            is Either.Right -> {
                val validSubscription = with(result.value) {
                    when (status) {
                        // The comparison is strict, so an end date equal to now already counts as
                        // expired.
                        SubscriptionStatus.ONGOING -> {
                            ValidSubscription(
                                valid = endDate > timeProvider.now(),
                                endDate = endDate,
                            )
                        }

                        // A cancelled subscription is judged exactly like an ongoing one: it stays
                        // valid until its end date passes.
                        SubscriptionStatus.CANCELLED -> {
                            ValidSubscription(
                                valid = endDate > timeProvider.now(),
                                endDate = endDate,
                            )
                        }

                        // Having no subscription yields the same invalid, dateless result as the
                        // Initial error case below.
                        SubscriptionStatus.NONE -> {
                            ValidSubscription(
                                valid = false,
                                endDate = null
                            )
                        }
                    }
                }
                Either.Right(validSubscription)
            }

            is Either.Left -> {
                // An initial status means there is no subscription yet, which is reported as invalid
                if (result.error == ViewStatus.Initial) {
                    Either.Right(
                        ValidSubscription(
                            valid = false,
                            endDate = null
                        )
                    )
                } else {
                    // Any other error status is returned unchanged as a Left.
                    result
                }
            }
        }
    }
}
