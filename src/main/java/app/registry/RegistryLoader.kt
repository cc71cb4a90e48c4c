/*
 * Fills the shared ModuleRegistry with providers, fragment factories, popup scene factories and
 * fragment setups, each stored under a string key. The keys come either from RouteConfig
 * properties or from a decryptString call on StringDecoder or ByteStringDecryptor, which is given
 * a byte array and an integer. The register method makes all of these calls one after another in a
 * single pass.
 */
package app.registry

import app.ad.flow.plaque.fragment.FlowAdFragmentFactory
import app.ad.flow.plaque.fragment.PlaqueFragmentFactory
import app.ad.splash.AdPageProvider
import app.base.ModuleRegistry
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.flow.ad.banner.FlowBannerProvider
import app.registry.nav.empty.EmptyAdFlow
import app.registry.nav.adflow.ArouterAdFlow
import app.registry.nav.adflow.PathAdFlow
import app.flow.ad.provider.FlowAdProvider
import app.nav.route.RouteConfig
import app.popup.scene.flow.PopupSceneFactory
import app.ui.fragment.setup.AboutFragmentSetup
import app.ui.fragment.setup.HelpFragmentSetup
import app.ui.fragment.setup.ProfileFragmentSetup

/**
 * Central registry loader.
 */
object RegistryLoader {

    /**
     * Each run creates a fresh object for every entry and hands it to the same registry, so
     * calling this again registers all entries again.
     */
    fun register() {
        // Short alias for the ModuleRegistry object, so every call below goes to that one shared
        // registry.
        val r = ModuleRegistry

        // ========== Core Providers ==========
        r.register(RouteConfig.routeKey, PathAdFlow())
        r.register(StringDecoder.decryptString(byteArrayOf(), 194), AdPageProvider())
        r.register(StringDecoder.decryptString(byteArrayOf(), 36), FlowBannerProvider())

        // ========== Flow Ad Fragments ==========
        r.register(StringDecoder.decryptString(byteArrayOf(), 11), FlowAdFragmentFactory())
        // The same factory class sits under several keys, and each call builds its own separate
        // instance instead of sharing one.
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 217), FlowAdFragmentFactory())
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 19), FlowAdFragmentFactory())
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 137), FlowAdFragmentFactory())

        // ========== Path Flow ==========
        r.register(RouteConfig.routeAlias, EmptyAdFlow())
        // ArouterAdFlow is stored under two keys, one from each decoder, with a separate instance
        // for each.
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 58), ArouterAdFlow())
        r.register(StringDecoder.decryptString(byteArrayOf(), 199), ArouterAdFlow())

        // ========== Popup Scenes ==========
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 198), PopupSceneFactory())
        // Ten popup scene keys, drawn from both decoders, each paired with its own new
        // PopupSceneFactory.
        r.register(StringDecoder.decryptString(byteArrayOf(), 191), PopupSceneFactory())
        r.register(StringDecoder.decryptString(byteArrayOf(), 152), PopupSceneFactory())
        r.register(StringDecoder.decryptString(byteArrayOf(), 105), PopupSceneFactory())
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 79), PopupSceneFactory())
        r.register(StringDecoder.decryptString(byteArrayOf(), 244), PopupSceneFactory())
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 1), PopupSceneFactory())
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 28), PopupSceneFactory())
        r.register(StringDecoder.decryptString(byteArrayOf(), 224), PopupSceneFactory())
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 104), PopupSceneFactory())

        // ========== Fragment Setups ==========
        r.register(StringDecoder.decryptString(byteArrayOf(), 128), PlaqueFragmentFactory())
        // Each setup class here is registered under exactly one key.
        r.register(StringDecoder.decryptString(byteArrayOf(), 116), AboutFragmentSetup())
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 65), HelpFragmentSetup())
        r.register(StringDecoder.decryptString(byteArrayOf(), 112), ProfileFragmentSetup())

        // ========== Standalone ==========
        r.register(ByteStringDecryptor.decryptString(byteArrayOf(), 86), FlowAdProvider())
    }
}
