/*
 * Accepts a downloaded file only when it has a name, UrlUtils.isHtml accepts that name, and the
 * content has at least one byte. The null checks come before any use, so isHtml never gets a null
 * name.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.util.UrlUtils;

/**
 * In-app message pages are non-empty HTML files.
 */
final class InAppFileValidationRule implements FileValidationRule {

    @Override
    public boolean isValid(final String fileName, final byte[] content) {
        return fileName != null && UrlUtils.isHtml(fileName) && content != null && content.length > 0;
    }
}
