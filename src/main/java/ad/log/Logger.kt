package ad.log

/** The ad layer's tagged logger is the app's (app.log.Logger's tagged form). */
typealias Logger = app.log.Logger.Printer
