/*
 * Encodes a string as an Aztec barcode through the ZXing Writer interface. Both encode overloads
 * reach the hint-reading encode, which picks charset, error-correction percent and layer count.
 * encodeAztec then checks the format and encodes the string's bytes, and renderMatrix scales the
 * module grid by a whole factor and centres it in the output.
 */
package app.barcode;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

/**
 * Renders an Aztec code as a bit matrix.
 */
public final class AztecWriter implements Writer {

  private static BitMatrix encodeAztec(String contents,
                                 BarcodeFormat format,
                                 int width, int height,
                                 Charset charset,
                                 int eccPercent,
                                 int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // Characters the charset cannot represent are replaced by its replacement bytes rather than
    // rejected.
    byte[] bytes = contents.getBytes(charset);
    // A layers value of 0 leaves the layer count to the encoder's own choice.
    AztecCode aztec = Encoder.encode(bytes, eccPercent, layers);

    return renderMatrix(aztec, width, height);
  }

  private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix input = aztec.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // The output is never smaller than the code itself, so a request of 0x0 yields one pixel per
    // module.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Largest whole scale that fits both axes: for a 15x15 code in 100x80, min(100/15, 80/15) =
    // min(6, 5) = 5.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    // Leftover space is split evenly, with any odd pixel going right or bottom: here (100 - 75) /
    // 2 = 12 left and (80 - 75) / 2 = 2 top.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents,
               BarcodeFormat format,
               int width,
               int height,
               Map hints) {
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Hint values are read through toString, so either a Charset or its name works; an unknown
        // name makes Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // A value that is not an integer string throws NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }
}
