// Stand-in for the Facebook SDK's FacebookServiceException (an error answered by the Graph service).
package com.facebook;

public class FacebookServiceException extends FacebookException {
    public final FacebookRequestError b;

    public FacebookServiceException(FacebookRequestError error, String message) {
        super(message);
        b = error;
    }
}
