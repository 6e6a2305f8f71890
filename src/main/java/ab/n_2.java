/*
 * Encodes characters read from an h_2 buffer through c and collects the results in a
 * StringBuilder. Each time a group of three is ready (three being the size e returns), it calls g.
 * f runs once after the loop ends.
 */
package ab;

final class n_2 extends c_2 {

    @Override
    public void a(h_2 buffer) {
        StringBuilder encoded = new StringBuilder();
        while (buffer.i()) {
            char c = buffer.c();
            buffer.d++;
            c(c, encoded);

            // g runs only when encoded holds a multiple of three values, for example right after
            // the third character.
            if (encoded.length() % 3 != 0) {
                continue;
            }

            g(buffer, encoded);

            // Any result of j_2.n other than e() sets buffer.o(0) and leaves the loop early; f
            // still runs afterwards.
            int cap = j_2.n(buffer.d(), buffer.d, e());
            if (cap != e()) {
                buffer.o(0);
                break;
            }
        }

        f(buffer, encoded);
    }

    // CR, '*', '>' and space take the values 0-3, digits 4-13 and capitals 14-39
    @Override
    int c(char c, StringBuilder buffer) {
        switch (c) {
            case 0x0d:
                buffer.append((char) 0);
                break;
            case 0x20:
                buffer.append((char) 3);
                break;
            case 0x2a:
                buffer.append((char) 1);
                break;
            case 0x3e:
                buffer.append((char) 2);
                break;
            default: {
                // For example, '7' (0x37) gives 0x37 - 0x30 + 4 = 11, and 'C' (0x43) gives 0x43 -
                // 0x41 + 14 = 16.
                if (c >= 0x30 && c <= 0x39) {
                    buffer.append((char) (c - 0x30 + 4));
                } else if (c >= 0x41 && c <= 0x5a) {
                    buffer.append((char) (c - 0x41 + 14));
                } else {
                    j_2.e(c);
                }
                break;
            }
        }

        return 1;
    }

    @Override
    public int e() {
        return 3;
    }

    @Override
    void f(h_2 buffer, StringBuilder data) {
        buffer.p();
        int byteCount = buffer.g().a() - buffer.a();
        int blankChars = data.length();
        buffer.d -= blankChars;
        // 0xfe is skipped only when buffer.f() and byteCount are equal and at most 1, for example
        // both 1.
        if (buffer.f() > 1 || byteCount > 1 || buffer.f() != byteCount) {
            buffer.r((char) 0xfe);
        }
        if (buffer.e() < 0) {
            buffer.o(0);
        }
    }

}
