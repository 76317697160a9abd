/*
 * Backs an operation history screen by collecting the repository's operations flow into
 * allOperations and publishing a filtered copy through operations, filtered first by status type
 * and then by date range. Filter settings live in HistoryFilterState as two sets of fields: the
 * setters edit only the temp fields, markFiltersApplied copies them into the fields the filters
 * read, and clearSelectedFilters throws the temp edits away. The filtered list is rebuilt only
 * when new data arrives or reapplyOperations is called. Loading the balance and syncing operations
 * start from loadAll, which updateIfNeeded calls when the screen becomes active.
 */
package app.history2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import app.history4.OperationHistoryType
import app.usecases.card.OperationUc
import app.util2.addOneDay
import app.util2.parseDateTime
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import app.viewmodel.UiEvent
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationStatus
import com.zalderia.staff.domain.models.payment.StoreBalance
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import payment.PaymentUseCase
import java.util.Date

class HistoryOperationViewModel : BaseViewModel() {

    //Use Cases
    private val balanceRepo: PaymentUseCase by inject()
    private val operationRepo: OperationUc by inject()

    //Jobs
    private var loadJob: Job? = null
    private var updateOperationsJob: Job? = null

    /**
     * Holds the last flag passed to updateIfNeeded; it starts false, so the first call with true
     * triggers a load.
     */
    private var isActive: Boolean = false
    //Data
    private var allOperations: List<Operation> = emptyList()

    //Live data
    private val _operations = MutableLiveData<List<Operation>>()
    val operations: LiveData<List<Operation>> = _operations

    private val _balance = MutableLiveData<Resource<List<StoreBalance>>>()
    val balance: LiveData<Resource<List<StoreBalance>>> = _balance

    /**
     * Receives the result of syncOperations, wrapped in Event.
     */
    private val _event = MutableLiveData<Event<Resource<Unit>>>()
    val event: LiveData<Event<Resource<Unit>>> = _event

    private val _state = MutableLiveData<HistoryFilterState>()
    val state: LiveData<HistoryFilterState> = _state

    init {
        // Collection starts as soon as the view model is built, whatever isActive holds.
        loadOperations()
    }

    // Falls back to the default filter state until one has been set
    private fun currentState(): HistoryFilterState = state.value ?: HistoryFilterState()

    /**
     * Restores the temp fields from the applied ones, so edits made since the last
     * markFiltersApplied are dropped.
     */
    fun clearSelectedFilters() {
        val current = currentState()
        val newState = current.copy(
            tempStartDate = current.startDate,
            tempEndDate = current.endDate,
            tempTypeHistoryOperation = current.typeHistoryOperation
        )
        // The new state is set only when it differs from the current one, so observers are not
        // notified of a change that did nothing; setting value this way must happen on the main
        // thread.
        if (currentState() != newState) {
            _state.value = newState
        }
    }

    private fun loadBalance() {
        // A new balance load starts only when isJobDone accepts loadJob, so repeated calls to
        // loadAll do not start overlapping loads.
        if (isJobDone(loadJob)) {
            loadJob = launchLoadableJobWithDefaults2(_balance) {
                balanceRepo.getStoreBalances()
            }
        }
    }

    private fun loadOperations() {
        viewModelScope.launch {
            operationRepo.operations
                .catch {
                    postMessage(UiEvent.Toast(R.string.get_card_in_order_history))
                }
                .collect { setOperations(it) }
        }
    }

    private fun setOperations(operations: List<Operation>) {
        // The unfiltered list is kept so that changed filters can be applied again without
        // fetching.
        allOperations = operations
        publishOperations(operations)
    }

    override fun updateIfNeeded(isActive: Boolean) {
        // Only a change from inactive to active reloads; repeated true calls and a change to false
        // only record the flag.
        if (isActive != this.isActive) {
            this.isActive = isActive
            if(this.isActive) loadAll()
        }
    }

    fun loadAll() {
        loadBalance()
        updateOperations()
    }

    /**
     * Only the temp fields change; the list stays as it is until the filters are applied and
     * reapplied.
     */
    fun filterAllTypes() {
        val newState = currentState().copy(
            tempStartDate = null,
            tempEndDate = null,
            tempTypeHistoryOperation = OperationHistoryType.ALL
        )
        if (currentState() != newState) {
            _state.value = newState
        }
    }

    fun clearHandledFlag() {
        // Resets isUpdated, which markFiltersApplied sets to true.
        val newState = currentState().copy(isUpdated = false)
        if (currentState() != newState) {
            _state.value = newState
        }
    }

    /**
     * Does not call publishOperations itself; reapplyOperations must follow for the list to
     * change.
     */
    fun markFiltersApplied() {
        val current = currentState()
        val newState = current.copy(
            startDate = current.tempStartDate,
            endDate = current.tempEndDate,
            typeHistoryOperation = current.tempTypeHistoryOperation,
            isUpdated = true
        )
        if (currentState() != newState) {
            _state.value = newState
        }
    }

    fun setEndDate(endDate: Date) {
        val newState = currentState().copy(tempEndDate = endDate)
        if (currentState() != newState) {
            _state.value = newState
        }
    }

    fun reapplyOperations() = publishOperations(allOperations)

    /**
     * postValue lets this run off the main thread; if it is called twice before the main thread
     * runs, observers get only the later list.
     */
    fun publishOperations(operations: List<Operation>) {
        val filteredByTypeList = filterByType(operations)
        val filteredByDateAndType = filterByDate(filteredByTypeList)
        _operations.postValue(filteredByDateAndType)
    }

    fun setStartDate(startDate: Date) {
        val newState = currentState().copy(tempStartDate = startDate)
        if (currentState() != newState) {
            _state.value = newState
        }
    }

    fun setTypeFilter(typeHistoryOperation: OperationHistoryType) {
        val newState = currentState().copy(tempTypeHistoryOperation = typeHistoryOperation)
        if (currentState() != newState) {
            _state.value = newState
        }
    }

    private fun filterByDate(allOperations: List<Operation>): List<Operation> {
        val result = mutableListOf<Operation>()
        // Both bounds are strict: an operation stamped exactly at startDate fails after and is
        // dropped, and the upper limit is endDate passed through addOneDay, not endDate itself.
        return if (currentState().startDate != null && currentState().endDate != null) {
            for (operation in allOperations) {
                val operationDate =
                    operation.dateOperation?.parseDateTime() ?: Date()
                if (operationDate.after(currentState().startDate)) {
                    if (operationDate.before(currentState().endDate?.addOneDay())) {
                        result.add(operation)
                    }
                }
            }
            result
        } else if (currentState().startDate != null) {
            for (operation in allOperations) {
                val operationDate =
                    operation.dateOperation?.parseDateTime() ?: Date()
                if (operationDate.after(currentState().startDate)) {
                    result.add(operation)
                }
            }
            result
        } else if (currentState().endDate != null) {
            for (operation in allOperations) {
                val operationDate =
                    operation.dateOperation?.parseDateTime() ?: Date()
                if (operationDate.before(currentState().endDate?.addOneDay())) {
                    result.add(operation)
                }
            }
            result
        } else {
            // With neither applied date set, the input list is returned as is.
            allOperations
        }
    }

    private fun filterByType(allOperations: List<Operation>): List<Operation> {
        val result = mutableListOf<Operation>()
        // Reads only the applied type, never the temp one.
        return when (currentState().typeHistoryOperation) {
            OperationHistoryType.ALL -> allOperations
            OperationHistoryType.READY -> {
                for (operation in allOperations) {
                    // READY is the one type that covers more than one status: SUCCESS, NEW and
                    // READY.
                    if (operation.status == OperationStatus.SUCCESS ||
                        operation.status == OperationStatus.NEW ||
                        operation.status == OperationStatus.READY) {
                        result.add(operation)
                    }
                }
                result
            }
            OperationHistoryType.CANCEL -> {
                for (operation in allOperations) {
                    if (operation.status == OperationStatus.CANCEL) {
                        result.add(operation)
                    }
                }
                result
            }
            OperationHistoryType.PROCESSED -> {
                for (operation in allOperations) {
                    if (operation.status == OperationStatus.PROCESSED) {
                        result.add(operation)
                    }
                }
                result
            }
            OperationHistoryType.ERROR -> {
                for (operation in allOperations) {
                    if (operation.status == OperationStatus.ERROR) {
                        result.add(operation)
                    }
                }
                result
            }
        }
    }

    private fun updateOperations() {
        if (isJobDone(updateOperationsJob)) {
            // The sync result is posted to _event, guarded by its own job so that syncs and
            // balance loads do not block each other.
            updateOperationsJob = launchLoadableJobWithDefaults(_event) {
                operationRepo.syncOperations()
            }
        }
    }

}
