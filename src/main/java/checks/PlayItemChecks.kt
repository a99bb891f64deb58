/*
 * Makes playitem.PlayItemChecks available under the checks package through a type alias.
 */
package checks

typealias PlayItemChecks = playitem.PlayItemChecks
