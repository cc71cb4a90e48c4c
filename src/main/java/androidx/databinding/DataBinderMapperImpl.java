package androidx.databinding;

/**
 * The app's binder mapper, as the databinding compiler generates it: merges the binder mappers of
 * the modules whose binding classes the build holds. DataBindingUtil loads it by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.toggle.app.ui.main.DataBinderMapperImpl());
        addMapper(new app.ui.DataBinderMapperImpl());
        addMapper(new com.vellafen.api.DataBinderMapperImpl());
        addMapper(new com.cc.bb.apacket16.DataBinderMapperImpl());
        addMapper(new app.widget.bridge.DataBinderMapperImpl());
        addMapper(new app.ad.DataBinderMapperImpl());
        addMapper(new app.running.common.ui.res.DataBinderMapperImpl());
        addMapper(new app.container.DataBinderMapperImpl());
        addMapper(new app.ui.tabs.DataBinderMapperImpl());
        addMapper(new app.steps.DataBinderMapperImpl());
        addMapper(new app.chat.module.feature.DataBinderMapperImpl());
        addMapper(new com.game.core.main.module.DataBinderMapperImpl());
        // First-commit module mappers that the root module mapper (com.mc.cpyr.appinclude) collects;
        // they join here until that one compiles.
        addMapper(new com.dn.cxs.step.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.amazing.module_body.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.amazing.module_movement.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.amazing.module_water.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_scratchers.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.running.common.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.running.module_purse.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.running.module_redPacket.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.running.step_reward.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.walk_run.module_signin.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.walk_run.module_sleep.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.walk_run.module_step.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.guide.DataBinderMapperImpl());
        addMapper(new com.tz.gg.pipe.DataBinderMapperImpl());
        addMapper(new com.tz.gg.appproxy.DataBinderMapperImpl());
        addMapper(new com.tz.gg.kits.DataBinderMapperImpl());
        addMapper(new com.tz.dln.tellanix.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        addMapper(new com.tz.abs.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.rpg.main.DataBinderMapperImpl());
        addMapper(new com.tz.scenes.DataBinderMapperImpl());
    }
}
