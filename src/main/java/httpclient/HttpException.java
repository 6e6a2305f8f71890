package httpclient;

/**
 * Exception class for http request operations.
 */
public final class HttpException extends Exception {

    /**
     * Exception code
     */
    int code;

    /**
     * Exception message
     */
    private String message;

    /**
     * Retry after value for this exception, default value is 0
     */
    private int retryAfter;

    /**
     * Cause return value
     */
    private Throwable cause;

    /**
     * @param code exception code
     * @param message exception message
     */
    public HttpException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    /**
     * @param code exception code
     * @param message exception message
     * @param retryAfter retry after value from the response header
     */
    public HttpException(int code, String message, int retryAfter) {
        super(message);
        this.code = code;
        this.message = message;
        // Only this constructor sets retryAfter; all the others leave it at 0.
        this.retryAfter = retryAfter;
    }

    /**
     * Constructor for message parameter
     *
     * @param message exception message
     */
    public HttpException(String message) {
        // Failures with only a message all carry code 1105; SecureHttpConnection uses 1106 for SSL
        // errors and 1107 for timeouts.
        super(message);
        this.code = 1105;
        this.message = message;
    }

    /**
     * Constructor for a message and a cause
     *
     * @param message exception message
     * @param cause throwable cause
     */
    public HttpException(String message, Throwable cause) {
        super(message, cause);
        this.code = 1105;
        // Kept in its own field because getCause is overridden to return it; the other
        // constructors leave it null.
        this.cause = cause;
        this.message = message;
    }

    /**
     * Get Throwable cause
     *
     * @return cause
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    /**
     * Returns custom message that this exception class created
     *
     * @return Exception message
     */
    @Override
    public final String getMessage() {
        return this.message;
    }
}
