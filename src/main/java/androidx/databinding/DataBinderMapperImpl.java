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
        // The app's root module mapper: it collects the module mappers.
        addMapper(new com.mc.cpyr.appinclude.DataBinderMapperImpl());
        // Module mappers that appinclude's chain does not reach.
        addMapper(new com.dn.cxs.step.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_scratchers.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.running.module_redPacket.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
        addMapper(new com.tz.scenes.DataBinderMapperImpl());
    }
}
