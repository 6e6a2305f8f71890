/*
 * Receives the result of a trust check: an empty value, a trusted certificate or an untrusted
 * certificate.
 */
package security;

public interface TrustCallback {
    void onEmpty(String value);

    void onTrusted(String cert);

    void onUntrusted(String cert);
}
