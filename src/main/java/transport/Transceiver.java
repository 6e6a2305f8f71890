/*
 * Contract for exchanging one byte array for another in a single call.
 */
package transport;

public interface Transceiver {
    byte[] transceive(byte[] data);
}
