/*
 * Bundles an owner, an animation clock listener, a lock object, a scheduled flag and a growable
 * array of weak references starting with 16 slots.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ObserverRegistry {
   public boolean scheduled;
   public final RegistryOwner owner;
   public final AnimationClock listener;
   public final Object lock = new Object();
   public final GrowableArray refs;
   public ObserverRegistry(final RegistryOwner owner, final AnimationClock listener) {
      this.owner = owner;
      this.listener = listener;
      this.refs = new GrowableArray(new WeakReference[16]);
   }
}
