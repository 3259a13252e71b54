/*
 * Declares forward and inverse int mappings between original and mapped values.
 */
package unnamed;

public interface IntTransform {

  abstract int forward(int orig);

  abstract int inverse(int mapped);
}
