package common

/** The app's external-link opener, under the name the splash screen uses. */
typealias ExternalLinkOpener = app.util.ExternalLinkOpener
