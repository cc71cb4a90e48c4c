package app.cache.dao

/**
 * Marker interface.
 */
interface Keyed
