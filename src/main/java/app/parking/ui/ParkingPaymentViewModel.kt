/*
 * Drives the parking payment screen. It buys a ticket with money, bonus or stars, loads the bank
 * card and the bonus card, and publishes each result as a Resource through LiveData. Purchase
 * results are wrapped in Event. Both purchase methods share buyJob, so only one purchase of either
 * kind runs at a time. The two icon ids are read from the parking tariff config when the view
 * model is constructed.
 */
package app.parking.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bankcard.CardUseCase
import app.usecases.card.CardUc
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.parking.ParkingTicket
import app.features.ModuleMenuHelper
import java.util.Date
import kotlinx.coroutines.Job
import app.di3.AppModules
import org.koin.core.component.inject
import payment.PaymentUc
import resource.Resource
import app.viewmodel.BaseViewModel
import app.viewmodel.Event

class ParkingPaymentViewModel : BaseViewModel() {
    private val parkingUseCase by inject<CardUc>()
    private val paymentUseCase by inject<PaymentUc>()
    private val cardUseCase by inject<CardUseCase>()
    private val featureToggles by inject<ModuleMenuHelper>()
    private val bankCardResult = MutableLiveData<Resource<BankCard>>()
    val bankCards: LiveData<Resource<BankCard>> get() = bankCardResult
    private val cardResult = MutableLiveData<Resource<Card?>>()
    val cards: LiveData<Resource<Card?>> get() = cardResult
    private val exitDateResult = MutableLiveData<Event<Resource<Date>>>()
    val exitDates: LiveData<Event<Resource<Date>>> get() = exitDateResult
    private var buyJob: Job? = null
    private var bankCardJob: Job? = null
    private val cardSpecs by lazy {
        AppModules.config.params.parkingTariffs
    }
    /**
     * Reading these properties at construction forces the lazy config lookup, so parkingTariffs
     * must hold at least two entries or the constructor throws.
     */
    val bonusCardIconId: Int = cardSpecs[0].maxCount

    val bankCardIconId: Int = cardSpecs[1].cost

    fun buyParkingTicket(parkingTicket: ParkingTicket, bonus: Boolean) {
        if (buyJob.isJobDone())
            // Only the exit date of the purchase result is published; a second call while this job
            // is unfinished does nothing.
            buyJob = exitDateResult.launchLoadableJobWithDefaults {
                paymentUseCase.buyTicket(parkingTicket, bonus)
                        .exitDate
            }
    }

    fun buyParkingTicketByStars(parkingTicket: ParkingTicket) {
        if (buyJob.isJobDone())
            buyJob = exitDateResult.launchLoadableJobWithDefaults {
                paymentUseCase.buyTicketByStars(parkingTicket)
                        .exitDate
            }
    }

    fun loadBankCard() {
        // The bank card loads only when the extraPayment module is present and no earlier bank
        // card load is still running; otherwise the call does nothing.
        if (bankCardJob.isJobDone() && featureToggles.hasModule("extraPayment")) {
            bankCardJob = launchLoadableJob(bankCardResult) {
                cardUseCase.loadBankCard()
            }
        }
    }

    fun loadBonusCard(){
        // This load has no job guard, so every call starts a new load even while one is running.
        launchLoadableJob(cardResult) {
            parkingUseCase.getCard()
        }
    }
}
