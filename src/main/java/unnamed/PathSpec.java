/*
 * SpecBase subclass built from a SpecSource; also exposes a shared DEFAULT Spec(3).
 */
package unnamed;

public final class PathSpec extends SpecBase {

  public static final Spec DEFAULT = new Spec(3);

  public PathSpec(SpecSource source) {
    super(source);
  }
}
