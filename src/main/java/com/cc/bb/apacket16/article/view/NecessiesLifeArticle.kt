/*
 * Shows a fixed multi-paragraph Chinese article of five numbered health tips inside a fragment
 * that can be opened by its route path. The base class inflates the view through `inflateBinding`,
 * then calls `initView`, which fills the article text and wires the back button. The base class
 * gets its view model from `obtainViewModel`, which creates it lazily on first use. When the view
 * is destroyed, the view cache is cleared.
 */
package com.cc.bb.apacket16.article.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.ui.article.viewmodel.ArticleViewModel
import app.ui.binding3.AdManagerHolder
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * ARouter registers this fragment under this path string, so callers navigate to it by the path
 * rather than the class.
 */
@Route(path = "/new/necessities/life/article/page/necessities")
class NecessiesLifeArticle : BindingFragment<AdManagerHolder>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdManagerHolder {
        // Passing false leaves attaching the root view to the fragment framework; the container is
        // used only for layout parameters.
        return AdManagerHolder.inflate(inflater, container, false)
    }

    /**
     * The provider lookup is deferred to first access, when the fragment is attached.
     * NewInstanceFactory needs a no-argument constructor on ArticleViewModel, and the instance is
     * kept in this fragment's ViewModelStore.
     */
    private val viewModelLazy: Lazy<ArticleViewModel> = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel::class.java)
    }
    private val articleViewModel: ArticleViewModel
        get() = viewModelLazy.value

    override fun initView() {

        // The article is a hard-coded literal rather than a string resource, so it is shown in the
        // same language whatever the device locale.
        binding.tvArticleNecessitiesLife.text =
            "养生5个简单方法，受用一辈子！\n" +
                    "\n" +
                    "养生一词最早出自于《管子》。《辞海》这样解释养生：“摄养身心，以期保健延年为之养生。”养生分为养生之道和养生之术，最终目的无非就是达到“康、乐、寿”的境地。\n" +
                    "很多人认为，养生一定要吃点什么，所以经常吃这个药，那个药。又或者，养生一定要做点什么，买跑步机，买健身器材等等，这都是对养生的误解。实际上，最好的养生是顺其自然。不要过分强调外因的作用，而是按照自己本身生命运行的规律，去做好身边的事情。小孩、年轻人、中年人、老年人，各有各的规律，各有各的自然之道。\n" +
                    "\n" +
                    "1、每天喝水不耽误\n" +
                    "\n" +
                    "人体中水的含量约占65%，可以说人就是水做的，中医认为水能补阴、养阴是滋阴生津的第一天然食材，并将喝水视为人的第一养生法。\n" +
                    "\n" +
                    "2、早睡早起不熬夜\n" +
                    "\n" +
                    "睡眠是调节人体各项机能的保障之一，可以说是生命的“营养品”。\n" +
                    "\n" +
                    "中医理论认为，人与大自然是一个整体，应该顺应自然的四时变化，合理安排起居休息。当太阳升起时，人体生物钟就会发出指令，交感神经开始兴奋，这就意味着你该起床了。这个时候，阳气渐渐恢复，马上起床再锻炼身体才是真正的养生之道！\n" +
                    "\n" +
                    "3、每天万步能保持\n" +
                    "\n" +
                    "每天走一两万步，需要保证一定的强度，如果没有速度和强度，它对健身的作用并不大。在运动训练学中有个“超量恢复”的概念，不管是心肺功能还是力量的提高，前提都需要先增加负荷，再经过适当休息，并在体质尚未回到原来的水平前，继续进行锻炼，这样就可以在已经提高的基础上再提高一步。\n" +
                    "\n" +
                    "很多人认为，养生一定要吃点什么，所以经常吃这个药，那个药。又或者，养生一定要做点什么，买跑步机，买健身器材等等，这都是对养生的误解。实际上，最好的养生是顺其自然。不要过分强调外因的作用，而是按照自己本身生命运行的规律，去做好身边的事情。小孩、年轻人、中年人、老年人，各有各的规律，各有各的自然之道。\n" +
                    "\n" +
                    "4、坚持艾灸不放弃\n" +
                    "\n" +
                    "长期坚持艾灸调理能够让人体脏腑阴阳平衡、气血正常运行，所谓正气存内，邪不可干！长期艾灸，你会发现体能状态一点不输年轻人，气血充足，眼睛清澈明亮、神采奕奕，精气神十足!此时，你的身材体型、仪表姿态、体能水平、精神状态较之同龄人更年轻。\n" +
                    "\n" +
                    "5、笑颜常开不烦恼\n" +
                    "\n" +
                    "中医认为，人有喜、怒、忧、思、悲、恐、惊七情。七情过度，皆可致病，而其中“怒”尤为甚。当人处于愤怒状态时，不畅之气可致体内各器官发生一系列生理变化：心率加快、呼吸急促、血压升高、食欲不振、消化不良，久而久之，必将导致生理功能紊乱，严重影响身心健康。\n" +
                    "\n" +
                    "笑能增加心脏血流量、促进血液循环。美国马里兰大学医疗中心心脏病研究所研究发现，笑声对于预防心脏病的发作有极大作用。但是凡事过犹不及，对于有心脑血管健康问题的人群，笑要适度。如果笑得上气不接下气，反而会增加心脏负担，诱发冠心病、心绞痛等不适。"


        // Finishes the whole host activity instead of popping a fragment back stack.
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }


    }



    /**
     * The first call here creates the view model through the lazy holder.
     */
    override fun obtainViewModel(): BaseViewModel {
        return articleViewModel
    }


    private var viewCache2: HashMap<*, *>? = null

    override fun clearViewCache() {
        // The safe call makes this a no-op while the map is still null.
        viewCache2?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown has finished.
        clearViewCache()
    }
}
