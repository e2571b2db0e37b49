package com.dalrodor.library.net.exception;

import java.io.IOException;

/**
 * An IOException, so OkHttp interceptors and authenticators can throw it, for a token that is
 * missing or cannot be refreshed.
 */
public class TokenErrorException extends IOException {

    public TokenErrorException(String message) {
        super(message);
    }

    public TokenErrorException(Throwable cause) {
        super(cause);
    }
}
