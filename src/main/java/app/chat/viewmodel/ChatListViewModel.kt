/*
 * Drives a chat list screen by paging search results from the chat repository into two observable
 * lists: the first page goes to one and later pages to the other, each record converted according
 * to its message type. It also loads conversations into a callback, writes read or click state
 * back through the repository, appends single records to an adapter, and keeps the empty, loading
 * and unread flags. The page counter is shared between calls, so a search should start with z
 * false before further pages are requested with z true.
 */
package app.chat.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import app.ads.config.MessageRecord
import app.core.AppContextProvider
import app.menu.model.AdCallback
import app.message.viewmodel.ChatItem
import app.message.viewmodel.ListItemModel
import app.message.viewmodel.MessageViewModel
import app.message.viewmodel.toChatItem
import app.message.viewmodel.toConversationBean
import app.message.viewmodel.toMessageViewModel
import app.rpg.repository.HomeRepository
import app.settings5.ResourceIds
import app.ui.adapter2.ArticleMultiAdapter
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import common.state.MutableState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChatListViewModel(repository: HomeRepository) : BaseViewModel(repository) {
    val messages: MutableState<List<ChatItem>> = MutableState()
    val historyMessages: MutableState<List<ChatItem>> = MutableState()
    private var lastBackPressTime: Long = 0
    val loadingFlag: ObservableBoolean by lazy { ObservableBoolean(true) }
    val emptyFlag: ObservableBoolean by lazy { ObservableBoolean(false) }
    val unreadLiveData: MutableState<Boolean> by lazy { MutableState(false) }
    private var page = 1

    /**
     * With z false paging restarts at 1. With z true the page is advanced before the request, and
     * a finished unsuccessful response steps it back so that a retry asks for the same page: from
     * page 2, z true requests 3, and a failure returns it to 2.
     */
    fun loadPage(str: String, i: Int = 0, z: Boolean = false) {
        if (!z) {
            page = 1
        } else {
            page++
        }

        scope.launch {
            repository.chatRepository().searchItems(str, i, page, 30).collect {
                if (it.isSuccess) {
                    // Page 1 replaces the main list, and every later page goes to historyMessages
                    // instead.
                    if (page == 1) {
                        publishMessages(it.data!!, false)
                    } else {
                        publishMessages(it.data!!, true)
                    }
                } else if (it.isFinished) {
                    page--
                }
            }
        }
    }

    fun checkDeleteStatus(achievement: String) {
        scope.launch {
            repository.chatRepository().checkAchievement(achievement).collect { }
        }
    }

    /**
     * A null or empty list returns before either list is updated, so the earlier contents stay.
     * Records whose type equals the DEFAULT type become chat items, and all others become message
     * view models.
     */
    fun publishMessages(list: List<MessageRecord>?, z: Boolean = false) {
        if (list.isNullOrEmpty()) {
            return
        }
        val listItems = list.map {
            if (MsgType.DEFAULT.type == it.type) it.toChatItem() else it.toMessageViewModel()
        }
        if (z) {
            historyMessages.update(listItems)
        } else {
            messages.update(listItems)
        }
    }

    fun loadConversations(callback: AdCallback<List<ConversationBean>>) {
        scope.launch {
            repository.chatRepository().fetchCharacters().collect {
                // Non-empty data is handed to the callback and the rest of that emission is
                // skipped. Otherwise, once the flow reports finished, the callback receives an
                // empty list, so the caller still gets an answer when there is no data.
                if (it.isSuccess && it.hasData) {
                    val characters = it.data
                    if (characters.isNullOrEmpty().not()) {
                        //数据大于0时使用数据
                        callback.accept(characters?.map { char -> char.toConversationBean() })
                        return@collect
                    }
                }
                if (it.isFinished) {
                    callback.accept(ArrayList())
                }
            }
        }
    }

    fun markAsRead(t: ChatItem, click: Boolean) {
        when (t) {
            is ListItemModel -> {
                // The state is set on the item first, so the bound UI changes at once; the
                // repository call then stores the item's level together with the new value.
                t.count.set(MsgReadState.READ.state)
                scope.launch {
                    repository.chatRepository().countBetween(t.level, t.count.get()).collect {
                    }
                }
            }

            is MessageViewModel -> {
                // A click records CLICK, and any other call records READ.
                t.state.set(
                    if (click) {
                        MsgReadState.CLICK.state
                    } else {
                        MsgReadState.READ.state
                    }
                )
                scope.launch {
                    repository.chatRepository().countBetween(t.position, t.state.get()).collect {
                    }
                }
            }
        }
    }

    fun appendMessage(
        adapter: ArticleMultiAdapter,
        msg: MessageRecord,
        isList: Boolean,
        reset: Boolean
    ) {
        val message = if (MsgType.DEFAULT.type == msg.type) {
            msg.toChatItem()
        } else {
            msg.toMessageViewModel()
        }
        // With reset, the new item is marked as read (not clicked) before it reaches the adapter.
        if (reset) {
            markAsRead(t = message, false)
        }
        // emptyFlag is always set to the opposite of isList.
        if (isList) {
            emptyFlag.set(false)
        } else {
            emptyFlag.set(true)
        }
        adapter.addItem(message)
    }

    fun showExitHint(context: Context) {
        val currentTime = System.currentTimeMillis()
        // The toast appears only when more than 2000 ms have passed since the previous press.
        // Because the time is recorded on every press, repeated presses keep suppressing it:
        // presses at 5000 ms and 6500 ms show the toast once.
        if (currentTime - lastBackPressTime > 2000) {
            AppContextProvider.showToast(context.getString(ResourceIds.exitHint))
        }
        lastBackPressTime = currentTime
    }

    /**
     * Clears the empty flag and dispatches true to the unread state.
     */
    fun clearUnread() {
        emptyFlag.set(false)
        unreadLiveData.dispatch(true)
    }
}
