/*
 * Checked exception with four constructors; errorCode is static, so it is shared by all instances,
 * set to -44 by the message constructor and 26 by the no-argument one, and left unchanged by the
 * others.
 */
package garteto.halbcuf.sedmhp.exception;

public class GameException extends Exception {

    private static int errorCode;

    public GameException(String message) {
        super(message);
        errorCode = -44;
    }

    public GameException(String detailMessage,
        Throwable throwable) {
        super(detailMessage, throwable);
    }

    public GameException(Throwable cause) {
        super(cause);
    }

    public GameException() {
        resetErrorCode();
    }

    private static void resetErrorCode() {
        errorCode = 26;
    }
}
