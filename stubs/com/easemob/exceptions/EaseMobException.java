// Stand-in for the EaseMob 2.x SDK's EaseMobException: thrown e.g. when a message attribute is missing.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
