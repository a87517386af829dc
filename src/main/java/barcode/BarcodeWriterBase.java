package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public abstract class BarcodeWriterBase implements Writer {

    /**
     * @return the default margin around the barcode
     */
    public int getDefaultMargin() {
        return 10;
    }

    @Override
    public BitMatrix encode(String contents,
            BarcodeFormat format,
            int width, int height,
            Map hints) {

        // A null contents throws here before any check; an empty string is rejected outright.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        // Zero is allowed for either size: renderPattern then uses the natural width and a height
        // of 1.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: "
                    + width + 'x' + height);
        }

        int margin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // Any hint value is read through toString, so a non-numeric value throws
            // NumberFormatException.
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodeContent(contents);
        return renderPattern(code, width, height, margin);
    }

    /**
     * @param contents The contents to encode to a boolean array
     * @return The boolean array to be rendered by generic method
     */
    public abstract boolean[] encodeContent(String contents);

    /**
     * Writes the runs of {@code pattern} into {@code target} starting at {@code pos},
     * switching colour after each run, and returns the total number of cells written.
     */
    public static int fillRuns(
            boolean[] target,
            int pos,
            int[] pattern,
            boolean startColor) {
        int pixel = 0;
        for(int len : pattern) {
            for(int ix = 0; ix < len; ++ix) {
                // The caller must size target to hold pos plus the sum of all runs, or this throws
                // ArrayIndexOutOfBoundsException.
                target[pos + ix] = startColor;
            }
            pixel += len;
            pos += len;
            startColor = !startColor; // Flip.
        }
        return pixel;
    }

    public static BitMatrix renderPattern(
            boolean[] code,
            int width,
            int height,
            int margin) {
        int inputWidth = code.length;
        // Add quiet zone on both sides.
        int fullWidth = inputWidth + margin;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);

        // Integer module width, leftover split as padding. Example: 60 cells, margin 10, width 200
        // gives fullWidth 70, multiple 2, leftPadding (200-120)/2 = 40.
        int multiple = outputWidth / fullWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for(int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }

}
