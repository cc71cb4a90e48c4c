/*
 * Base view model for login screens, holding the shared HomeRepository.
 */
package app.login.viewmodel

import app.rpg.repository.HomeRepository
import app.ui.base.mvvm.LoadingViewModel

open class BaseLoginViewModel(val repository: HomeRepository) : LoadingViewModel()
