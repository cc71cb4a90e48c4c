/*
 * Runs login and profile loading as repository flows, each collected inside launchScoped. Every
 * emitted ValueHolder is passed to loginState or loadState through o0ooo0o, so observers of each
 * holder see results in the order the flow emits them.
 */
package app.login.viewmodel

import app.ads.config.UserInfo
import app.json.launchScoped
import app.rpg.repository.HomeRepository
import app.common.core.base.util.state.ValueHolder
import kotlinx.coroutines.Job
import o00OOooo.o0oooo0.o0Oo0Oo

class LoginViewModel(repository: HomeRepository) : BaseLoginViewModel(repository) {

    var job: Job? = null

    val loadState = o0Oo0Oo<ValueHolder<UserInfo>>()
    val loginState = o0Oo0Oo<ValueHolder<UserInfo>>()

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * The repository takes the code first, so the arguments are reordered here.
     */
    fun login(username: String, password: String, code: String) {
        launchScoped {
            repository.login(code, username, password).collect { loginState.o0ooo0o(it) }
        }
    }

    fun load() {
        launchScoped {
            // A ValueHolderNullable is pushed before the flow starts, so observers get a value
            // ahead of the first emission.
            loadState.o0ooo0o(ValueHolder.ValueHolderNullable())
            repository.load().collect { loadState.o0ooo0o(it) }
        }
    }


}
