/*
 * Declares Class-keyed lookups for all instances, a single instance, and direct or deferred
 * provider references.
 */
package unnamed;

import java.util.Set;

/** Component lookup container. */
public interface ComponentRegistry {

  Set getAllOf(Class clazz);

  Object get(Class clazz);

  Reference getDeferredProvider(Class clazz);

  Reference getProvider(Class clazz);
}
