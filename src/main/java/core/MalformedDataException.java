package core;

/** Data from a peer that cannot be parsed. */
public final class MalformedDataException extends RuntimeException {
    private MalformedDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MalformedDataException create(String message, Throwable cause) {
        return new MalformedDataException(message, cause);
    }
}
