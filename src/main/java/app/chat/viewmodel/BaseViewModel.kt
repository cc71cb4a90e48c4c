package app.chat.viewmodel

import app.ui.base.mvvm.LoadingViewModel
import app.rpg.repository.HomeRepository

open class BaseViewModel(val repository: HomeRepository) : LoadingViewModel()
