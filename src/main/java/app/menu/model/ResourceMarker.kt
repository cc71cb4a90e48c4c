/*
 * Declares ResourceMarker, an empty class with no members.
 */
package app.menu.model

class ResourceMarker
