/*
 * Declares RpgMarker, an interface with no members to implement.
 */
package app.rpg.repository

interface RpgMarker
