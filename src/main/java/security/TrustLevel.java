/*
 * The three outcomes a trust check can have, one for each TrustCallback method.
 */
package security;

public enum TrustLevel {
    TRUSTED,
    UNTRUSTED,
    EMPTY
}
