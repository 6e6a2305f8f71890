/*
 * Fills the last entries of an int array with check values computed from its leading data entries.
 * One b_2 is cached per requested check count, so repeated encodes with the same count reuse it.
 */
package ecc;

import java.util.ArrayList;
import java.util.List;

import ecc.a_2;
import ecc.b_2;

public final class ReedSolomonEncoder {

    /**
     * Entry k serves k check values. Entry 0 is seeded in the constructor, and entries are only
     * ever appended.
     */
    private final List generators;
    private final a_2 field;

    public ReedSolomonEncoder(a_2 factory) {
        generators = new ArrayList();
        field = factory;
        generators.add(new b_2(factory, new int[] {
            1
        }));
    }

    // Builds and caches the generator polynomials up to the requested degree.
    private b_2 buildGenerator(int i) {
        // Extends the cache from its current size up to i, building each entry from the previous
        // one. For example, size 2 and i 4 builds entries 2, 3 and 4.
        if (i >= generators.size()) {
            b_2 polynomial = (b_2)generators.get(generators.size() - 1);
            for (int j = generators.size(); j <= i; j++) {
                b_2 polynomial1 = polynomial.g(new b_2(field, new int[] {
                    1, field.c(j - 1 + field.d())
                }));
                generators.add(polynomial1);
                polynomial = polynomial1;
            }

        }
        return (b_2)generators.get(i);
    }

    /**
     * The last i slots of as are overwritten. For example, length 10 and i 4 keeps slots 0 to 5 as
     * data and fills 6 to 9.
     */
    public void encode(int as[], int i) {
        if (i == 0)
            throw new IllegalArgumentException("No error correction bytes");
        int j = as.length - i;
        if (j <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        } else {
            b_2 polynomial = buildGenerator(i);
            int ai[] = new int[j];
            System.arraycopy(as, 0, ai, 0, j);
            b_2 polynomial1 = new b_2(field, ai);
            polynomial1 = polynomial1.h(i, 1);
            ai = polynomial1.b(polynomial)[1].d();
            // A shorter remainder is padded with leading zeros to fill all i slots.
            int k = i - ai.length;
            // For example, i 4 with a two-value remainder zeroes slots j and j+1, then copies the
            // two values into j+2 and j+3.
            for (int l = 0; l < k; l++)
                as[j + l] = 0;

            System.arraycopy(ai, 0, as, j + k, ai.length);
            return;
        }
    }
}
