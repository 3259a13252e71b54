package unnamed;

import androidx.room.RoomOpenDelegate;

/** Room's schema validation result, built from the message first. */
public final class ValidationOutcome {
    public final RoomOpenDelegate.ValidationResult result;

    public ValidationOutcome(String expectedFoundMessage, boolean valid) {
        this.result = new RoomOpenDelegate.ValidationResult(valid, expectedFoundMessage);
    }
}
