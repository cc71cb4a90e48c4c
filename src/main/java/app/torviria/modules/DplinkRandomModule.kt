package app.torviria.modules

/** The flow TorviriaRouteRegistry registers under its key for this module (see [RouteModule]). */
class DplinkRandomModule : RouteModule()
