package app.ad.delay

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ad.dialog.AdLauncher
import app.ad.dao.Prompt
import app.ads.wrapper.AdManager
import app.cache.file.EventBus
import app.main.R
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.menu.model.ResultCallback
import app.nav.entry.FlowRouteSpec
import app.popup.common.text.mapping.lookup
import app.popup.manager.PopupScene
import app.popup.manager.PopupScenesManager
import app.popup.scene.flow.PopupSceneConfig
import app.text.TextTable
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.state.MutableState
import kotlinx.coroutines.launch

/**
 * The state of one popup scene page, shared by the page and the scene's pages inside it: the flow's
 * [model], the step reached, the scene that [model]'s code names, and its ads (reward ad: step ad 1,
 * action ad: step ad 2, banner: step ad 3).
 */
class PopupScenesViewModel : ViewModel() {

    lateinit var model: PopupSceneConfig

    private var step = 0
    private val ready = MutableState<Resource<Boolean>>()
    private val stepList = MutableState<List<Any>>()
    private val changed = MutableState<Int>()

    val adController = SceneController()
    val popupData = PopupData()

    /** The flow's parameters, logged with the pages' events. */
    val extras: Map<String, String>
        get() = if (::model.isInitialized) model.params ?: emptyMap() else emptyMap()

    fun bindModel(config: PopupSceneConfig?): Boolean {
        config ?: return false
        model = config
        return true
    }

    /**
     * The scene of the model's code; none when the registry has no such scene or cannot be built (its
     * scenes read the battery service and parse colours by hidden names, which fail while undecoded).
     */
    private fun findScene(): PopupScene? = try {
        PopupScenesManager.getInstance().getScene(model.sceneType)
    } catch (e: RuntimeException) {
        FlowRouteSpec.instance.log(TextTable.errorText() + e)
        null
    } catch (e: LinkageError) {
        FlowRouteSpec.instance.log(TextTable.errorText() + e)
        null
    }

    fun currentScene(): PopupScene = findScene() ?: throw IllegalStateException("no scene " + model.sceneType)

    fun setStep(step: Int) {
        this.step = step
    }

    fun resetStep() {
        step = 0
    }

    /** Reports the last step the page reached. */
    fun reportStep() {
        if (!::model.isInitialized) return
        EventBus.post(model.sceneKey, mapOf(TextTable.stateText() to step.toString()))
    }

    fun closePopup(activity: Activity) {
        activity.finish()
    }

    fun hasContent(): Boolean = findScene() != null

    fun hasTitle(): Boolean = findScene() != null

    fun hasIconUrl(): Boolean = rewardAdName() != null

    fun hasActionUrl(): Boolean = actionAdName() != null

    private fun rewardAdName(): String? = model.stepAd1?.lookup()

    private fun actionAdName(): String? = model.stepAd2?.lookup()

    private fun bannerAdName(): String? = model.stepAd3?.lookup()

    /** Asks for the reward ad ahead of its step. */
    fun loadAd() {
        rewardAdName()?.let { AdLauncher.prefetch(it) }
    }

    fun showRewardAd(activity: Activity, callback: AdCallback<AdStatus>) {
        val name = rewardAdName() ?: return callback.accept(AdStatus.ERROR)
        AdLauncher.launch(activity, name, false, callback)
    }

    fun requestAd(activity: Activity, callback: AdCallback<AdStatus>) {
        val name = actionAdName() ?: return callback.accept(AdStatus.ERROR)
        AdLauncher.launch(activity, name, false, callback)
    }

    fun showBannerAd(activity: FragmentActivity, container: ViewGroup) {
        val name = bannerAdName() ?: return
        AdManager.getInstance().showBannerAd(name, container, activity) { result ->
            FlowRouteSpec.instance.log(TextTable.adCallbackLabel() + result.status)
        }
    }

    /** Posts the flow's route event with the flow's parameters before the result page. */
    fun openRoute() {
        EventBus.post(TextTable.routeEventKey, extras + (TextTable.routeKey() to model.from))
    }

    /** Shows the scene for its start (the scene gets the flow's parameters). */
    fun startScene(activity: FragmentActivity) {
        val scene = findScene() ?: return
        viewModelScope.launch {
            scene.show(model.params)
        }
    }

    fun readyState(): MutableState<Resource<Boolean>> = ready

    fun steps(): MutableState<List<Any>> = stepList

    fun changedIndex(): MutableState<Int> = changed

    /**
     * Runs the scene's steps in order, each marked running (2) then done (3) in the step list; the
     * callback gets true once all ran, false when the scene has no steps or a step failed or answered
     * false (which ends the run, as StepRunner's steps do).
     */
    fun startTask(callback: AdCallback<Boolean>) {
        val policy = findScene()?.getScenePolicy()
        if (policy == null) {
            callback.accept(false)
            return
        }
        val steps = policy.steps
        stepList.value = steps
        viewModelScope.launch {
            val done = steps.isNotEmpty() && try {
                steps.withIndex().all { (index, item) ->
                    item.count = 2
                    changed.value = index
                    val answer = item.interaction()
                    item.count = 3
                    changed.value = index
                    answer != false
                }
            } catch (e: Exception) {
                FlowRouteSpec.instance.log(TextTable.errorText() + e)
                false
            }
            ready.value = if (done) Resource.success(true) else Resource.create()
            callback.accept(done)
        }
    }

    /** The current scene's pages and texts, as the pages inside the popup read them. */
    inner class SceneController {

        val iconRes: Int get() = R.drawable.scenes_popup_icon

        val info: SceneInfo
            get() = currentScene().sceneInfo.let { SceneInfo(it.title, it.content(), it.buttonText, true) }

        fun createContentFragment(callback: ResultCallback<Fragment, Boolean>): Fragment =
            currentScene().findFragmentFromBack(callback)

        fun createAnimationFragment(callback: ResultCallback<Fragment, Boolean>): Fragment =
            currentScene().findFragmentWhere(callback)

        fun createTitleFragment(callback: ResultCallback<Fragment, Boolean>): Fragment =
            currentScene().findFragment(callback)

        fun popupStyle(): PopupStyle = PopupStyle(currentScene().sceneInfo)

        fun amountIcon(): Int = R.drawable.scenes_amount_icon

        /** The popup's choice is made: its step starts over. */
        fun dismiss() {
            resetStep()
        }
    }

    /** The pre-screen's texts; [dismissOnDone]: the flow goes on when the pre-screen closes. */
    class SceneInfo(val title: CharSequence, val desc: CharSequence, val buttonText: CharSequence, val dismissOnDone: Boolean)

    /** The amount panel's style: the scene code tells how the amount is drawn (17: a battery %, 23: coloured). */
    class PopupStyle(private val prompt: Prompt) {
        fun amountType(): Int = prompt.selectedIndex
        fun amountText(): CharSequence = prompt.content
        fun title(): CharSequence = prompt.title
        fun confirmText(): CharSequence = prompt.buttonText
        fun cancelText(): CharSequence = prompt.cancelText
    }

    /** The result page's texts: the scene's result line and its detail line. */
    inner class PopupData {
        val result: SceneResult
            get() = currentScene().sceneInfo.let { SceneResult(it.footer, it.note) }
    }

    class SceneResult(val resultText: CharSequence, val resultTextEn: CharSequence)
}
