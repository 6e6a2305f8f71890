package crypto;

/**
 * Digest used to fingerprint certificates: the same input always gives the same bytes.
 */
public interface Hasher {

    byte[] hash(byte[] data);
}
