package jobs

import app.config.BmsConfig
import app.di3.AppModules
import app.usecases.card.CardUc
import giftcard.GiftCardInteractor

/**
 * The update jobs of the modules the config turns on, run for a signed-in user: the bonus card
 * and the gift cards are loaded from the server into the local store.
 */
internal class JobsUc(
    private val cardUc: CardUc,
    private val giftCardInteractor: GiftCardInteractor) {
    suspend fun runJobs() {
        val jobs = AppModules.config.jobs
        if (BONUS_CARD in jobs) cardUc.loadCard()
        if (GIFT_CARDS in jobs) giftCardInteractor.refresh()
    }

    companion object {
        const val BONUS_CARD = "bonuses"
        const val GIFT_CARDS = "giftCardV2"
    }
}

/** The config's modules that have an update job in [JobsUc], in config order. */
val BmsConfig.jobs: List<String>
    get() = modules.map { it.moduleId }.filter { it == JobsUc.BONUS_CARD || it == JobsUc.GIFT_CARDS }
