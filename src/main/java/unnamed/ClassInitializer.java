/*
 * Its static block builds a LazyInit(0) once, when the class is first initialized.
 */
package unnamed;

public final class ClassInitializer {

  static {
    new LazyInit(0);
  }
}
