/*
 * Enumerates two scrollbar parts, THUMB and TRACK, with ordinals 0 and 1.
 */
package unnamed;

public enum ScrollbarPart {
  THUMB,
  TRACK
}
