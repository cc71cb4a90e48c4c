/*
 * Empty marker interface implemented by ApiRepository and RepositoryHolder.
 */
package app.api.repository

interface Repository
