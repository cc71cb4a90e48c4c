/*
 * Signs users in through the local test server and checks the ValueHolder states the login view
 * model posts: a WeChat login returns the user with the given openid, nickname and head image and
 * also fills the repository, a guest load returns a logged-in user, and a login with empty values
 * ends in an error state.
 */
package app.login.viewmodel

import app.ads.config.UserInfo
import app.common.core.base.util.state.ValueHolder
import app.rpg.repository.HomeRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    /**
     * Waits on the main thread until the state is set and is not the nullable holder, then returns
     * it.
     */
    private fun settled(state: () -> ValueHolder<UserInfo>?): ValueHolder<UserInfo> {
        assertTrue(TestServers.awaitMain { state().let { it != null && it !is ValueHolder.ValueHolderNullable } })
        return state()!!
    }

    @Test
    fun weChatUserSignsInThroughTheServer() {
        TestServers.local
        val repository = HomeRepository()
        val model = LoginViewModel(repository)
        // as LoginFragment calls it: head image, nickname, openid
        model.login("http://head.test/1.png", "Ann", "openid-1")
        val user = (settled { model.loginState.value } as ValueHolder.ValueHolderNonNull).data
        assertEquals("openid-1", user.openId)
        assertEquals("Ann", user.nickName)
        assertEquals("http://head.test/1.png", user.headUrl)
        assertTrue(user.isLoggedIn())
        // The repository's user is set apart from the login state, so it is awaited before the
        // comparison.
        TestServers.awaitMain { repository.userInfo.value != null }
        assertEquals(user, repository.userInfo.value)
    }

    @Test
    fun guestSignsInAndARefusedSignInIsAnError() {
        TestServers.local
        val repository = HomeRepository()
        val model = LoginViewModel(repository)
        model.load()
        assertTrue((settled { model.loadState.value } as ValueHolder.ValueHolderNonNull).data.isLoggedIn())

        // A second model on its own repository keeps the refused login apart from the guest above.
        val refused = LoginViewModel(HomeRepository())
        refused.login("", "", "")
        val error = settled { refused.loginState.value } as ValueHolder.ValueHolderPair
        assertTrue(error.isError)
        assertEquals("openid", error.message)
        assertNull(error.data)
    }
}
