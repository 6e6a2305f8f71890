package eb;

import gb.f_2;
import java.util.Map;
import ua.c_2;
import ua.g_2;
import ua.h_2;
import xa.b_2;

/**
 * This object renders a QR Code as a {@link b_2}.
 */
public final class a_2 implements g_2 {

    /**
     * Scales the QR matrix by the largest whole factor that fits both axes and centres it. The
     * output is never smaller than the matrix plus the quiet zone on each side.
     */
    private static b_2 b(f_2 code, int width, int height, int quietZone) {
        gb.b_2 matrix = code.a();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.e();
        int matrixHeight = matrix.d();
        // quietZone << 1 is the margin on both sides. A width or height below matrix plus margins
        // is raised to that minimum.
        int outputWidth = Math.max(width, matrixWidth + (quietZone << 1));
        int outputHeight = Math.max(height, matrixHeight + (quietZone << 1));

        // Example: a 21-module matrix with quiet zone 4 needs 29 units; a 200-pixel request gives
        // 200 / 29 = 6 pixels per module.
        int multiple = Math.min(outputWidth / (matrixWidth + (quietZone << 1)), outputHeight / (matrixHeight + (quietZone << 1)));
        // With 6 pixels per module, (200 - 21 * 6) / 2 = 37, which covers the quiet zone plus the
        // pixels that don't divide evenly.
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

        b_2 output = new b_2(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
                // Only modules equal to 1 are drawn. Every other cell stays unset in the output.
                if (matrix.b(inputX, inputY) == 1) {
                    output.k(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    @Override
    public b_2 a(String contents, ua.a_2 format, int width, int height, Map hints)
            throws h_2 {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != ua.a_2.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is accepted and falls back to the minimum size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
                    height);
        }

        // Without hints, the defaults are level L and a 4-module quiet zone.
        fb.a_2 errorCorrectionLevel = fb.a_2.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(c_2.ERROR_CORRECTION)) {
                // valueOf throws on a name that isn't a level, and parseInt throws on a
                // non-numeric margin.
                errorCorrectionLevel = fb.a_2.valueOf(hints.get(c_2.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(c_2.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(c_2.MARGIN).toString());
            }
        }

        f_2 code = gb.c_2.n(contents, errorCorrectionLevel, hints);
        return b(code, width, height, quietZone);
    }

}
