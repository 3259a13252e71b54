/*
 * Value key made of a namespace, an optional tag and a version number. Equality and hashing both
 * use all three fields.
 */
package unnamed;

public final class CompositeKey {

  public final String namespace;
  public final String tag;
  public final int version;

  public CompositeKey(int version, String namespace, String tag) {
    this.namespace = namespace;
    this.tag = tag;
    this.version = version;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    Class<?> objectClass = obj.getClass();
    // Requires the exact same class, so any object of another class is never equal to this one.
    if (CompositeKey.class != objectClass) return false;
    CompositeKey other = (CompositeKey) obj;
    // namespace must be non-null here, otherwise this call throws. tag may be null and is compared
    // through CollectionUtil.equal.
    if (!namespace.equals(other.namespace)) return false;
    if (!CollectionUtil.equal(tag, other.tag)) return false;
    if (this.version != other.version) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int hash = namespace.hashCode();
    int j = (31 * hash);
    String tag = this.tag;
    // A null tag adds 0 to the hash.
    int i = (tag != null) ? tag.hashCode() : 0;
    int c = HtmlWriter.combine((j + i) * 31, 31, false);
    return c + StringFormat.hashInt(this.version);
  }
}
