package com.valranix.appconnect.sdk;

import java.security.SecureRandom;

/***
 *Responsible for producing randomized, fixed-size strings.
 */
final class RandomStringGenerator {

    private final String alphabet;

    private final int alphabetLength;

    private final SecureRandom random = new SecureRandom();

    /***
     * Creates a new RandomStringGenerator with an allowed character buffer.
     * @param alphabet characters allowed to be include in string.
     */
    RandomStringGenerator(final String alphabet) {
        // Only ASCII letters and digits are kept; all other characters in the given alphabet are
        // dropped.
        this.alphabet = alphabet.replaceAll("[^a-zA-Z0-9]", "");
        this.alphabetLength = this.alphabet.length();
    }


    /***
     * Generates a new random string.
     */
    final String generate() {

        // Output length equals the filtered alphabet length. For example, "abc-123" filters to
        // "abc123" and yields 6 characters, which may repeat. An alphabet with nothing left yields
        // an empty string.
        final int length = alphabet.length();
        final StringBuilder idBuilder = new StringBuilder();

        while (idBuilder.length() < length) {
            final int indexRandom = random.nextInt(alphabetLength);

            final char nextChar = alphabet.charAt(indexRandom);

            idBuilder.append(nextChar);
        }
        return idBuilder.toString();
    }

}
