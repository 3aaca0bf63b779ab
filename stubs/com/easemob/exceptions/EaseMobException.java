// Stand-in for the EaseMob 2.x SDK's EaseMobException: thrown e.g. when a message attribute is missing.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    private int errorCode = -1;

    public EaseMobException() {
    }

    public EaseMobException(String message) {
        super(message);
    }

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
