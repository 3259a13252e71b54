/*
 * Holds an int code. Equality and hashing follow the int, and toString names codes 0 to 3 as None,
 * All, Weight and Style, giving Invalid for any other code, negatives included.
 */
package unnamed;

public final class SelectionKind {
    public final int value;

    public SelectionKind(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SelectionKind) {
            int value = ((SelectionKind) obj).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        if (value == 0) {
            return "None";
        }
        if (value == 1) {
            return "All";
        }
        if (value == 2) {
            return "Weight";
        }
        if (value == 3) {
            return "Style";
        }
        return "Invalid";
    }
}
