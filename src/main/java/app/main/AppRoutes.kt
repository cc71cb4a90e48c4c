/*
 * Builds ARouter's path table by hand. Each nested IRouteGroup writes its paths into the map it is
 * given, tying a path to an activity, fragment or provider class. groups holds one instance of
 * each group, and init starts ARouter, registers every listed group, adds ARouter's own group and
 * then reruns the library's post-init step. The order in init matters: ARouter.getInstance()
 * throws until ARouter.init has run, and the post-init lookup only succeeds once ARouter's group
 * is registered.
 */
package app.main

import android.app.Application
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由表：ARouter 的注解处理器为 @Route 类生成的路由组，按组写出。
 * ARouter 启动时在 APK 的 dex 中查找生成的路由类，Robolectric 下没有 dex，
 * 所以启动后由这里把各组登记进去（ARouter.addRouteGroup）。
 */
object AppRoutes {

    /** /base 组 */
    class BaseGroup : IRouteGroup {
        /**
         * ARouter calls loadInto with its route map. The key is the string that navigation is
         * matched against, so it must stay equal to the path passed to RouteMeta.build, and a
         * second put under the same key would replace the first.
         */
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // RouteMeta.build takes the route type, target class, path, group, parameter types,
            // priority and extras. Null means no autowired parameter types are recorded, and -1
            // with Int.MIN_VALUE are the values a @Route with no priority or extras gets.
            atlas["/base/page/container"] = RouteMeta.build(
                RouteType.ACTIVITY, app.container2.ContainerActivity::class.java,
                "/base/page/container", "base", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /dialog 组 */
    class DialogGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // A PROVIDER route: navigating to it returns an object instead of opening a screen.
            // ARouter creates the instance once, calls its init and hands back that same object
            // afterwards, so the class needs a public no-argument constructor.
            atlas["/dialog/web_dialog_fragment"] = RouteMeta.build(
                RouteType.PROVIDER, app.redpacket.route.WebDialogFragmentService::class.java,
                "/dialog/web_dialog_fragment", "dialog", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /platform 组 */
    class PlatformGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // The group string "platform" must equal the path's first segment. addRouteGroup takes
            // the group name from the paths and rejects a group whose names disagree.
            atlas["/platform/analysegdt/gdt"] = RouteMeta.build(
                RouteType.PROVIDER, app.analytics.gdt.init.GdtAnalyseInitializer::class.java,
                "/platform/analysegdt/gdt", "platform", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /lottery 组 */
    class LotteryGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // An ACTIVITY route: navigation starts the activity. Unlike provider and fragment
            // routes, it is not put on ARouter's green channel, so interceptors run first.
            atlas["/lottery/main"] = RouteMeta.build(
                RouteType.ACTIVITY, app.lottery.LotteryMainActivity::class.java,
                "/lottery/main", "lottery", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /scratchers 组 */
    class ScratchersGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/scratchers/pages/main"] = RouteMeta.build(
                RouteType.ACTIVITY, app.ui.scratchers.MainPageActivity::class.java,
                "/scratchers/pages/main", "scratchers", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /common 组 */
    class CommonGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // Another provider route, so every caller that navigates to this path gets the same
            // StepProvider object.
            atlas["/common/step/provider"] = RouteMeta.build(
                RouteType.PROVIDER, app.session.model.StepProvider::class.java,
                "/common/step/provider", "common", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /h5 组 */
    class H5Group : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // The /h5 group has just this one path, so any other /h5 path finds no route.
            atlas["/h5/play"] = RouteMeta.build(
                RouteType.PROVIDER, app.tellanix.TellaNixImpl::class.java,
                "/h5/play", "h5", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /morning 组 */
    class MorningGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // A FRAGMENT route: each navigation builds a new instance through the public
            // no-argument constructor, without passing through interceptors.
            atlas["/morning/page/signIn"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.walk_run.module_signin.view.GetUpEarlyFragment::class.java,
                "/morning/page/signIn", "morning", null, -1, Int.MIN_VALUE
            )
            // A group may hold several paths, and both morning pages land in ARouter's table in
            // one loadInto call.
            atlas["/morning/page/history"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.walk_run.module_signin.view.GetUpEarlyHistoryFragment::class.java,
                "/morning/page/history", "morning", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /new 组 */
    class NewGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // Only the first segment names the group, so this five-level path still belongs to
            // "new".
            atlas["/new/necessities/life/article/page/necessities"] = RouteMeta.build(
                RouteType.FRAGMENT, com.cc.bb.apacket16.article.view.NecessiesLifeArticle::class.java,
                "/new/necessities/life/article/page/necessities", "new", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /open 组 */
    class OpenGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // The /open group mixes three activity routes and one fragment route, because the
            // route type is set per entry, not per group.
            atlas["/open/activity/container"] = RouteMeta.build(
                RouteType.ACTIVITY, app.ui.container.ContainerActivity::class.java,
                "/open/activity/container", "open", null, -1, Int.MIN_VALUE
            )
            // Three container activities share the /open/activity/ prefix, and the final segment
            // alone decides which one starts.
            atlas["/open/activity/container_full"] = RouteMeta.build(
                RouteType.ACTIVITY, app.container.full.FullContainerActivity::class.java,
                "/open/activity/container_full", "open", null, -1, Int.MIN_VALUE
            )
            atlas["/open/activity/container_title"] = RouteMeta.build(
                RouteType.ACTIVITY, app.container.TitleContainerActivity::class.java,
                "/open/activity/container_title", "open", null, -1, Int.MIN_VALUE
            )
            atlas["/open/fragment/splash"] = RouteMeta.build(
                RouteType.FRAGMENT, ru.valvonex.splash.SplashFragment::class.java,
                "/open/fragment/splash", "open", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /phrase 组 */
    class PhraseGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/phrase/main"] = RouteMeta.build(
                RouteType.ACTIVITY, app.phrase.PhraseMainActivity::class.java,
                "/phrase/main", "phrase", null, -1, Int.MIN_VALUE
            )
            // /phrase/main opens an activity while /phrase/new returns a fragment, so callers of
            // the two paths must use navigation's result differently.
            atlas["/phrase/new"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.module_phrase.ui.PhraseFragment::class.java,
                "/phrase/new", "phrase", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /pipe 组 */
    class PipeGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/pipe/page/web"] = RouteMeta.build(
                RouteType.ACTIVITY, app.pipe.web.PipeWebActivity::class.java,
                "/pipe/page/web", "pipe", null, -1, Int.MIN_VALUE
            )
            atlas["/pipe/sense/web"] = RouteMeta.build(
                RouteType.FRAGMENT, com.tz.gg.pipe.web.WebFragment::class.java,
                "/pipe/sense/web", "pipe", null, -1, Int.MIN_VALUE
            )
            atlas["/pipe/sense/webToolbar"] = RouteMeta.build(
                RouteType.FRAGMENT, com.tz.gg.pipe.web.WebToolBarFragment::class.java,
                "/pipe/sense/webToolbar", "pipe", null, -1, Int.MIN_VALUE
            )
            // Paths match whole, not by prefix: "/pipe/sense/web" and "/pipe/sense/web/embed"
            // resolve to different fragments.
            atlas["/pipe/sense/web/embed"] = RouteMeta.build(
                RouteType.FRAGMENT, com.tz.gg.pipe.web.EmbedWebFragment::class.java,
                "/pipe/sense/web/embed", "pipe", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /rpg 组 */
    class RpgGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // These first three are fragment routes, so navigation returns the fragment without
            // showing it and the caller has to attach it.
            atlas["/rpg/fragment/login"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.rpg.main.ui.login.LoginFragment::class.java,
                "/rpg/fragment/login", "rpg", null, -1, Int.MIN_VALUE
            )
            atlas["/rpg/fragment/wallet"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.rpg.main.ui.wallet.WalletFragment::class.java,
                "/rpg/fragment/wallet", "rpg", null, -1, Int.MIN_VALUE
            )
            atlas["/rpg/fragment/withdraw"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.rpg.main.ui.wallet.WithdrawHisFragment::class.java,
                "/rpg/fragment/withdraw", "rpg", null, -1, Int.MIN_VALUE
            )
            atlas["/rpg/activity/container"] = RouteMeta.build(
                RouteType.ACTIVITY, app.rpg.RpgContainerActivity::class.java,
                "/rpg/activity/container", "rpg", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /sleep 组 */
    class SleepGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/sleep/page/home"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.walk_run.module_sleep.view.SleepFragment::class.java,
                "/sleep/page/home", "sleep", null, -1, Int.MIN_VALUE
            )
            // "/sleep/history/home" keeps the group "sleep" even though its second segment differs
            // from the page path above.
            atlas["/sleep/history/home"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.walk_run.module_sleep.view.SleepHistoryFragment::class.java,
                "/sleep/history/home", "sleep", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /steep 组 */
    class SteepGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // "steep" and "step" (StepGroup) are separate groups because each is the first segment
            // of its own paths, so "/steep/page/home" is found only under this group.
            atlas["/steep/page/home"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.walk_run.module_step.view.StepFragment::class.java,
                "/steep/page/home", "steep", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /water 组 */
    class WaterGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // The history page is written before the home page, but the order of entries has no
            // effect on lookup.
            atlas["/water/page/history"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.amazing.module_water.view.WaterHistoryFragment::class.java,
                "/water/page/history", "water", null, -1, Int.MIN_VALUE
            )
            atlas["/water/page/home"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.amazing.module_water.view.WaterFragment::class.java,
                "/water/page/home", "water", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /chat 组 */
    class ChatGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/chat/fragment/popularity"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.chat.ui.PopularityFragment::class.java,
                "/chat/fragment/popularity", "chat", null, -1, Int.MIN_VALUE
            )
            atlas["/chat/fragment/chat/award"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.chat.ui.OpenRedPacketDialogFragment::class.java,
                "/chat/fragment/chat/award", "chat", null, -1, Int.MIN_VALUE
            )
            atlas["/chat/fragment/conversationList"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.chat.ui.HomeFragment::class.java,
                "/chat/fragment/conversationList", "chat", null, -1, Int.MIN_VALUE
            )
            // "/chat/fragment/chatAward" and "/chat/fragment/chat/award" above are two unrelated
            // keys that map to different classes.
            atlas["/chat/fragment/chatAward"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.chat.ui.RedPackDetailFragment::class.java,
                "/chat/fragment/chatAward", "chat", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /movement 组 */
    class MovementGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/movement/page/home"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.amazing.module_movement.view.MovementFragment::class.java,
                "/movement/page/home", "movement", null, -1, Int.MIN_VALUE
            )
            atlas["/movement/page/history"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.amazing.module_movement.view.MovementHistoryFragment::class.java,
                "/movement/page/history", "movement", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /body 组 */
    class BodyGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/body/page/home"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.amazing.module_body.view.BodyFragment::class.java,
                "/body/page/home", "body", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /step 组 */
    class StepGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/step/reward/main"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.running.step_reward.view.StepRewardFragment::class.java,
                "/step/reward/main", "step", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /withdraw 组 */
    class WithdrawGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // This group's one route is a fragment, and it points to a different class in another
            // package than /rpg/fragment/withdraw does.
            atlas["/withdraw/history/main"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinHistoryFragment::class.java,
                "/withdraw/history/main", "withdraw", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /redpacket 组 */
    class RedpacketGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/redpacket/news/loader"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.running.module_redPacket.view.fragment.NewsLoaderFragment::class.java,
                "/redpacket/news/loader", "redpacket", null, -1, Int.MIN_VALUE
            )
            atlas["/redpacket/video/loader"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.running.module_redPacket.view.fragment.VideoLoaderFragment::class.java,
                "/redpacket/video/loader", "redpacket", null, -1, Int.MIN_VALUE
            )
            atlas["/redpacket/webDialogFragment/proxy"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.running.module_redPacket.view.fragment.NewsTwoPageFragment::class.java,
                "/redpacket/webDialogFragment/proxy", "redpacket", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /wallet 组 */
    class WalletGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // The group "wallet" comes from the path's first segment, and the class's package name
            // plays no part in it.
            atlas["/wallet/fm/home"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.running.module_purse.view.PurseFragment::class.java,
                "/wallet/fm/home", "wallet", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /libcommon 组 */
    class LibcommonGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // These three paths start with "/libcommon", so they belong to this group even though
            // their next segment is "cornucopia". CornucopiaGroup holds only
            // "/cornucopia/fmt/withdraw".
            atlas["/libcommon/cornucopia/fm/award"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.lib_common.dialog.vest.AwardDialog::class.java,
                "/libcommon/cornucopia/fm/award", "libcommon", null, -1, Int.MIN_VALUE
            )
            atlas["/libcommon/cornucopia/fm/red_packet_award/dialog"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog::class.java,
                "/libcommon/cornucopia/fm/red_packet_award/dialog", "libcommon", null, -1, Int.MIN_VALUE
            )
            atlas["/libcommon/cornucopia/fm/video/dialog"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog::class.java,
                "/libcommon/cornucopia/fm/video/dialog", "libcommon", null, -1, Int.MIN_VALUE
            )
        }
    }

    /** /cornucopia 组 */
    class CornucopiaGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // The target sits in the same package as the /libcommon dialogs, but its path starts
            // with "/cornucopia", so it is registered through this group.
            atlas["/cornucopia/fmt/withdraw"] = RouteMeta.build(
                RouteType.FRAGMENT, com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog::class.java,
                "/cornucopia/fmt/withdraw", "cornucopia", null, -1, Int.MIN_VALUE
            )
        }
    }

    /**
     * One instance of each of the 25 group classes above. A group class left out of this list is
     * never registered, and because every group name appears once, the order of the list changes
     * nothing.
     */
    val groups: List<IRouteGroup> = listOf(BaseGroup(), CommonGroup(), H5Group(), MorningGroup(), NewGroup(), OpenGroup(), PhraseGroup(), PipeGroup(), RpgGroup(), SleepGroup(), SteepGroup(), WaterGroup(), BodyGroup(), MovementGroup(), ChatGroup(), DialogGroup(), PlatformGroup(), LotteryGroup(), ScratchersGroup(), StepGroup(), WithdrawGroup(), RedpacketGroup(), WalletGroup(), LibcommonGroup(), CornucopiaGroup())

    /**
     * Expects the application and must run before anything navigates; MainApplication calls it
     * first in onCreate.
     */
    fun init(application: Application) {
        // ARouter.init must come first, because ARouter.getInstance() throws until init has run.
        ARouter.init(application)
        // Each addRouteGroup call loads the group's paths into ARouter's table. Its Boolean
        // result, false for a group with mismatched names, is ignored here.
        groups.forEach { ARouter.getInstance().addRouteGroup(it) }
        // ARouter's own group (its interceptor service) is found the same way; init looked it up before it was there
        ARouter.getInstance().addRouteGroup(com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`())
        // _ARouter is package-private, so its static afterInit is reached by reflection and
        // invoked with a null receiver. It looks up the interceptor service, which activity
        // navigation passes through because activity routes are not on the green channel.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
