/*
 * Turns a text string into a QR code bitmap. The five-argument encode checks the contents, format
 * and size, and reads the error-correction level and margin from the hints, defaulting to L and 4
 * modules. It then asks ZXing's Encoder for the module grid and passes it to b, which scales and
 * centres the grid into a BitMatrix. The four-argument encode is the same call with no hints.
 */
package eb;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import java.util.Map;

/**
 * This object renders a QR Code as a {@link BitMatrix}.
 */
public final class a_2 implements Writer {

    /**
     * Each module becomes a square of multiple pixels, where multiple is the largest whole scale
     * at which the grid plus a quiet zone on each side fits both dimensions. For a 21-module grid,
     * quiet zone 4 and a 100x100 request: 21+8=29, multiple=100/29=3, leftPadding=(100-63)/2=18.
     * The code is centred and the spare pixels form the margin.
     */
    private static BitMatrix b(QRCode code, int width, int height, int quietZone) {
        ByteMatrix matrix = code.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // A request smaller than the grid plus margins, including 0, is raised to that minimum,
        // which gives multiple 1.
        int outputWidth = Math.max(width, matrixWidth + (quietZone << 1));
        int outputHeight = Math.max(height, matrixHeight + (quietZone << 1));

        int multiple = Math.min(outputWidth / (matrixWidth + (quietZone << 1)), outputHeight / (matrixHeight + (quietZone << 1)));
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 become dark squares; every other cell stays unset in the
                // new matrix.
                if (matrix.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints)
            throws WriterException {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is accepted here; b then grows the output to the smallest size that holds the code.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
                    height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint is read through toString, so either the enum constant or its name
                // works; any other name makes valueOf throw IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return b(code, width, height, quietZone);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        return encode(contents, format, width, height, null);
    }

}
