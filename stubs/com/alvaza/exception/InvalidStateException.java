// Stand-in for the video engine's (com.alvaza) exception for a call made in a state that does not
// allow it, such as building a video without a view.
package com.alvaza.exception;

public class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message);
    }
}
