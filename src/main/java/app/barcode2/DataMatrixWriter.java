/*
 * Turns a non-empty string into a Data Matrix symbol and returns it as a BitMatrix of the
 * requested size. encode checks its arguments and reads optional shape and size hints. It then
 * runs the library steps in a fixed order: high-level encoding to codewords, symbol size lookup
 * from the codeword count, error correction, and bit placement. buildMatrix surrounds each data
 * region with its edge patterns in a ByteMatrix, and scaleBitMatrix enlarges that by a
 * whole-number factor and centres it. No state is kept between calls.
 */
package app.barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Renders a Data Matrix code as a BitMatrix.
 *
 */
public final class DataMatrixWriter implements Writer {
    /**
     * Scale bitMatrix
     *
     * @param bitMatrix input bitMatrix
     * @param width     desired width in pixels; if 0, then output will be min size for code
     * @param height    desired height in pixels; if 0, then output will be min size for code
     * @return bitMatrix after scale
     */
    private static BitMatrix scaleBitMatrix(ByteMatrix bitMatrix, int width, int height) {
        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();

        // A requested size of 0, or any size below the symbol's own, is raised to the symbol's
        // size, so the scale below is at least 1.
        int maxWidth = Math.max(width, matrixWidth);
        int maxHeight = Math.max(height, matrixHeight);

        int scaleWidth = maxWidth / matrixWidth;
        int scaleHeight = maxHeight / matrixHeight;
        // One factor for both axes keeps modules square; for a 12x12 symbol asked to fill 100x60,
        // scaleWidth is 8, scaleHeight is 5, so scale is 5.
        int scale = Math.min(scaleWidth, scaleHeight);

        // Leftover space is split evenly to centre the symbol: in the 100x60 case x is (100 - 60)
        // / 2 = 20 and y is 0.
        int x = (maxWidth - (matrixWidth * scale)) / 2;
        int y = (maxHeight - (matrixHeight * scale)) / 2;

        BitMatrix output;
        // If either requested side is smaller than the symbol, the output is the bare symbol with
        // no margin; scale is already 1 here because maxWidth or maxHeight equals the symbol side.
        if (height < matrixHeight || width < matrixWidth) {
            output = new BitMatrix(matrixWidth, matrixHeight);
            x = 0;
            y = 0;
        } else {
            output = new BitMatrix(width, height);
        }
        output.clear();

        // y advances one scaled module per symbol row, and outputX restarts at the left margin for
        // each row.
        for (int yt = 0; yt < matrixHeight; yt++, y += scale) {
            // Write the contents of this row of the barcode
            for (int xt = 0, outputX = x; xt < matrixWidth; xt++, outputX += scale) {
                // Each dark module, stored as 1, becomes a scale x scale block; light modules stay
                // cleared.
                if (bitMatrix.get(xt, yt) == 1) {
                    output.setRegion(outputX, y, scale, scale);
                }
            }
        }
        return output;
    }

    /**
     * Builds the full symbol, borders included, from the placed data bits and hands it to
     * scaleBitMatrix. Data rows and columns are walked once, and border rows and columns are
     * written inline whenever a data region starts or ends, so outputX and outputY run ahead of xt
     * and yt. For example, with one 8x8 data region, each data row becomes 1 solid pixel, 8 data
     * bits and 1 edge pixel, and the 8 rows are framed by an alternating row above and a solid row
     * below, giving 10x10.
     */
    private static BitMatrix buildMatrix(DefaultPlacement placementBit,
                                                        SymbolInfo symbolInfo,
                                                        int width,
                                                        int height) {
        // The data size excludes the edge patterns; the ByteMatrix gets the full symbol size that
        // includes them.
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int outputX = 0;
        int outputY = 0;
        for (int yt = 0; yt < symbolHeight; ++yt) {
            // Fill the top edge with alternate pixels
            if (yt % symbolInfo.matrixHeight == 0) {
                outputX = 0;
                for (int xt = 0; xt < symbolInfo.getSymbolWidth(); xt++) {
                    matrix.set(outputX, outputY, xt % 2 == 0);
                    outputX++;
                }
                outputY++;
            }
            outputX = 0;
            for (int xt = 0; xt < symbolWidth; ++xt) {
                // Fill the left edge with full pixels
                if (xt % symbolInfo.matrixWidth == 0) {
                    matrix.set(outputX, outputY, true);
                    outputX++;
                }
                // Write the contents of this row of the bitMatrix
                matrix.set(outputX, outputY, placementBit.getBit(xt, yt));
                outputX++;
                // Fill the right edge with alternate pixels
                if (xt % symbolInfo.matrixWidth == (symbolInfo.matrixWidth - 1)) {
                    matrix.set(outputX, outputY, yt % 2 == 0);
                    outputX++;
                }
            }
            outputY++;
            // Fill the bottom edge with full pixels
            if (yt % symbolInfo.matrixHeight == (symbolInfo.matrixHeight - 1)) {
                outputX = 0;
                for (int xt = 0; xt < symbolInfo.getSymbolWidth(); xt++) {
                    matrix.set(outputX, outputY, true);
                    outputX++;
                }
                outputY++;
            }
        }

        return scaleBitMatrix(matrix, width, height);
    }

    /**
     * Width and height of 0 give the symbol at one pixel per module, and hints may be null.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        // Zero is allowed and means minimum size; only negatives are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // Try to get barcode dimensions
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        // Both size bounds stay null unless they are supplied as hints.
        Dimension minSize = null;
        Dimension maxSize = null;

        if (hints != null) {
            // A hint value of another type under these keys makes the casts throw
            // ClassCastException.
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }

            minSize = Dimension.class.cast(hints.get(EncodeHintType.MIN_SIZE));

            maxSize = Dimension.class.cast(hints.get(EncodeHintType.MAX_SIZE));
        }

        // 1. step: Data encodation
        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

        // The symbol size is chosen from the encoded codeword count; the final true asks lookup to
        // throw rather than return null when no size fits.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(),
                shape, minSize, maxSize, true);

        // 2. step: ECC generation
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

        // 3. step: Module placement in Matrix
        DefaultPlacement placement = new DefaultPlacement(codewords,
                symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        // place must run before buildMatrix reads bits through getBit.
        placement.place();

        // 4. step: low-level encoding
        return buildMatrix(placement, symbolInfo, width, height);
    }

    /**
     * Same as the five-argument encode with no hints, so the shape is FORCE_NONE and no size
     * bounds are given.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

}
