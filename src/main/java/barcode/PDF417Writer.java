/*
 * Encodes a string as a PDF417 barcode in a zxing BitMatrix. The hinted encode applies optional
 * hints to a PDF417 encoder. bitMatrixFromEncoder then generates the symbol, rotates it when its
 * shape disagrees with the requested box and picks a whole-number scale, and bitMatrixFromBitArray
 * copies it into a margin-padded, vertically flipped BitMatrix.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 as a BitMatrix/byte[][] of 1 or 0s.
 */
public final class PDF417Writer implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                          Map<EncodeHintType,?> hints) throws WriterException {
    // These are used unless hints override them: error-correction level 2 and a margin of 30.
    int errorCorrectionLevel = 2;

    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException(
          "Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    int margin = 30;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        // Anything other than a case-insensitive true turns compact mode off.
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }

      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        // Text that does not name a Compaction constant exactly makes valueOf throw
        // IllegalArgumentException.
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }

      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // A dimensions hint bounds the columns and rows of the symbol.
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }

      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }

      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(encoding);
      }
    }

    return bitMatrixFromEncoder(encoder, contents, errorCorrectionLevel, width, height, margin);

  }

  private static BitMatrix bitMatrixFromEncoder(PDF417 encoder, String contents, int errorCorrectionLevel,
                                                int width, int height, int margin) throws WriterException {

    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

    boolean rotated = false;
    // Rotate when the box and the symbol disagree on being taller than wide: a 100-wide, 40-tall
    // symbol for a 200 by 400 box becomes 40 wide and 100 tall.
    if ((height > width) != (originalScale[0].length < originalScale.length)) {
      originalScale = rotateMatrix(originalScale);
      rotated = true;
    }

    // Integer division is applied on the tighter axis: 100 by 40 in 400 by 200 gives scaleX 4,
    // scaleY 5, scale 4. The margin is left out of this fit.
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    int scale = scaleX < scaleY ? scaleX : scaleY;

    // A scale of 0 or 1, as for a box smaller than the symbol, keeps the 1 by 4 matrix.
    if (scale > 1) {
      // This matrix is fetched afresh and unrotated, so it must be rotated again.
      byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix = rotateMatrix(scaledMatrix);
      }
      return bitMatrixFromBitArray(scaledMatrix, margin);
    }

    return bitMatrixFromBitArray(originalScale, margin);
  }

  private static BitMatrix bitMatrixFromBitArray(byte[][] input, int margin) {
    BitMatrix output = new BitMatrix(input[0].length + 2 * margin, input.length + 2 * margin);
    output.clear();
    // Margin 30 and 3 input rows give height 63; input row 0 lands at y 32 and row 2 at y 30,
    // flipping the matrix vertically.
    for (int y = 0, yOutput = output.getHeight() - margin - 1; y < input.length; y++, yOutput--) {
      byte[] inputY = input[y];
      for (int x = 0; x < input[0].length; x++) {
        // Only bytes equal to 1 set a bit, and each row is read to the first row's length.
        if (inputY[x] == 1) {
          output.set(x + margin, yOutput);
        }
      }
    }
    return output;
  }

  private static byte[][] rotateMatrix(byte[][] matrix) {
    int row = matrix[0].length;
    int col = matrix.length;
    byte[][] rotatedMatrix = new byte[row][col];
    for (int rows = 0; rows < matrix.length; rows++) {
      // Cell (r, c) moves to (c, R-1-r) for R input rows, a clockwise quarter turn:
      // [[a,b,c],[d,e,f]] becomes [[d,a],[e,b],[f,c]].
      int colWidth = (matrix.length - rows) - 1;
      for (int cols = 0; cols < matrix[0].length; cols++) {
        rotatedMatrix[cols][colWidth] = (byte)matrix[rows][cols];
      }
    }
    return rotatedMatrix;
  }
}
