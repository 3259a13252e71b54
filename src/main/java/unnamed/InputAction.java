/*
 * Four constants with ordinals 0 (StartInput) through 3 (HideKeyboard), in declaration order.
 */
package unnamed;

public enum InputAction {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
