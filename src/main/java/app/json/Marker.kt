/*
 * Declares an empty internal interface that adds no members or behavior.
 */
package app.json

internal interface Marker
