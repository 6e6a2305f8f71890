package app.barcode;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import ua.g_2;

import wa.c_2;

import xa.b_2;

/**
 * Renders an Aztec code as a bit matrix.
 */
public final class AztecWriter implements g_2 {

  private static b_2 encodeAztec(String contents,
                                 ua.a_2 format,
                                 int width, int height,
                                 Charset charset,
                                 int eccPercent,
                                 int layers) {
    // Only Aztec is supported; any other format fails before any encoding work is done.
    if (format != ua.a_2.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // Characters the charset cannot represent are replaced by String.getBytes, not rejected.
    byte[] bytes = contents.getBytes(charset);
    wa.a_2 aztec = c_2.d(bytes, eccPercent, layers);

    return renderMatrix(aztec, width, height);
  }

  private static b_2 renderMatrix(wa.a_2 aztec, int width, int height) {
    b_2 input = aztec.a();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.i();
    int inputHeight = input.h();
    // The output is never smaller than the symbol itself, even for tiny or zero requests.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // The scale is a whole number, e.g. a 30x30 symbol in 100x80 gives min(3, 2) = 2, leftPadding
    // 20 and topPadding 10, so the code is centred.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    b_2 output = new b_2(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.g(inputX, inputY)) {
          output.k(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public b_2 a(String contents,
               ua.a_2 format,
               int width,
               int height,
               Map hints) {
    // These defaults apply per hint when hints is null or lacks a key.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(ua.c_2.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(ua.c_2.CHARACTER_SET).toString());
      }
      if (hints.containsKey(ua.c_2.ERROR_CORRECTION)) {
        // Non-numeric hint values throw NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(ua.c_2.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(ua.c_2.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(ua.c_2.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }
}
