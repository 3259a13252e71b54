/*
 * Gives ObjectFactory a second name; both refer to the same type.
 */
package unnamed

typealias InstanceSource = ObjectFactory
