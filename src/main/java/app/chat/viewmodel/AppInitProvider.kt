/*
 * Loading view model whose construction calls HomeRepository.get(), so the repository is obtained
 * before this model is used.
 */
package app.chat.viewmodel

import app.rpg.repository.HomeRepository
import app.ui.base.mvvm.LoadingViewModel

/**
 * 构造时获取 HomeRepository 实例，确保其被初始化。
 */
class AppInitProvider : LoadingViewModel() {

    init {
        HomeRepository.get()
    }
}
