/*
 * Declares an empty interface with no members for other types to implement.
 */
package app.menu.model

interface Marker {
}
