/* Stand-in for the old Umeng social SDK (not served): an authorisation error. */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        super(message);
    }
}
