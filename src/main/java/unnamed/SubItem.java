/*
 * Marks a kind of Item and adds no members.
 */
package unnamed;

public interface SubItem extends Item {
}
