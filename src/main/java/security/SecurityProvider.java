package security;

/**
 * Crypto for certificate pinning, handed to PinningConfiguration.
 */
public interface SecurityProvider {
}
