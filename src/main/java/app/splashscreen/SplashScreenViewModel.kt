/*
 * Starts loading the GalvoVoDate result as soon as the view model is created and exposes it
 * read-only through getGalvoVoDate.
 */
package app.splashscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resource.Resource
import app.usecase.GalvoVoCheckUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.staff.domain.models.galvovo.GalvoVoDate
import org.koin.core.component.inject

class SplashScreenViewModel : BaseViewModel() {

  /**
   * Resolved through Koin only when getUseCase first reads value, inside the job started from
   * init.
   */
  private val useCaseLazy: Lazy<GalvoVoCheckUseCase> = inject()
  private val galvoVoDate = MutableLiveData<Event<Resource<GalvoVoDate>>>()

  fun getGalvoVoDate(): LiveData<Event<Resource<GalvoVoDate>>> {
    return galvoVoDate
  }

  private fun getUseCase() = useCaseLazy.value

  init {
    launchLoadableJobWithDefaults(galvoVoDate) {
      getUseCase().execute()
    }
  }
}
