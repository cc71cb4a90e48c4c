package app.util

/** The scenes' file helper under the other name they use. */
typealias FileUtils = FileHelper
