package app.chat.viewmodel

import app.ui.base.mvvm.LoadingViewModel
import app.rpg.repository.HomeRepository

open class BaseViewModel(val repository: HomeRepository) : LoadingViewModel() {
    /** The view model's coroutine scope (cancelled when it is cleared). */
    val scope get() = navigator
}
