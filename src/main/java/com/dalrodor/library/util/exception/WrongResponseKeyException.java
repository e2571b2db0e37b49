package com.dalrodor.library.util.exception;

/**
 * Thrown when an encrypted response cannot be opened with the app's response key.
 */
public class WrongResponseKeyException extends Exception {

    public WrongResponseKeyException(String message) {
        super(message);
    }
}
