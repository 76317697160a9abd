package observable

import androidx.lifecycle.MutableLiveData

/**
 * A value that screens observe with their lifecycle; it always holds a value, starting from the
 * one given.
 */
class ObservableValue<T>(initial: T) : MutableLiveData<T>(initial)
