/*
 * An IOException that keeps an optional cause and a kind code telling getCause which exception
 * type to cast that cause to.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class CipherFinalizeException extends IOException {
    public final int kind;
    public Exception cause;

    public CipherFinalizeException(String str, RuntimeException runtimeException, int i) {
        super(str);
        this.kind = i;
        this.cause = runtimeException;
    }

    @Override
    public final Throwable getCause() {
        // Kind 0 casts to IllegalArgumentException, 1 to RuntimeException, anything else to
        // GeneralSecurityException; the message-only constructor sets kind 0 and no cause, so
        // getCause returns null.
        switch (this.kind) {
            case 0:
                return (IllegalArgumentException) this.cause;
            case 1:
                return (RuntimeException) this.cause;
            default:
                return (GeneralSecurityException) this.cause;
        }
    }

    public CipherFinalizeException(GeneralSecurityException generalSecurityException) {
        super("Error finalising cipher");
        this.kind = 2;
        this.cause = generalSecurityException;
    }

    public CipherFinalizeException(String str) {
        super(str);
        this.kind = 0;
    }
}
