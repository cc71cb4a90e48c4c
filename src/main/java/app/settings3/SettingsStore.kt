package app.settings3

/** 链接路径到路由的设置，与 app.routing.RouteSettings 是同一个。 */
typealias SettingsStore = app.routing.RouteSettings
