/*
 * Gives ObjectFactory a second name; both name one type.
 */
package unnamed

typealias ScopedSource = ObjectFactory
