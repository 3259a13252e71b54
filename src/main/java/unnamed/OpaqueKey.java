/*
 * Wraps a single string key. Equality, hashing and the OpaqueKey(key=...) text all depend on that
 * string alone.
 */
package unnamed;

public final class OpaqueKey {

  public final String key;

  public OpaqueKey(String key) {
    this.key = key;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof OpaqueKey)) return false;
    OpaqueKey other = (OpaqueKey) obj;
    // key must be non-null here, otherwise this call throws.
    boolean equals = key.equals(other.key);
    return equals;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return HtmlWriter.appendAndClose(new StringBuilder("OpaqueKey(key="), key, ')');
  }
}
