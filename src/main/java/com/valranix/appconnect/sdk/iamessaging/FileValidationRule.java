package com.valranix.appconnect.sdk.iamessaging;

/**
 * Decides whether a downloaded file may be stored.
 */
public interface FileValidationRule {

    boolean isValid(String fileName, byte[] content);
}
