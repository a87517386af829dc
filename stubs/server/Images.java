package server;

/*
 * Stand-in for the app's loan server (not available): draws the PNG pictures it serves (the
 * image captcha, activity banners, partner icons) with a small pixel font, no system fonts needed.
 */

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    /** 5x7 glyphs for digits and capital letters, one row per string. */
    private static final String GLYPHS = "0:01110100011001110101110011000101110;1:00100011000010000100001000010001110;"
            + "2:01110100010000100010001000100011111;3:11110000010000101110000010000111110;"
            + "4:00010001100101010010111110001000010;5:11111100001111000001000011000101110;"
            + "6:00110010001000011110100011000101110;7:11111000010001000100010000100001000;"
            + "8:01110100011000101110100011000101110;9:01110100011000101111000010001001100;"
            + "A:01110100011000111111100011000110001;B:11110100011000111110100011000111110;"
            + "C:01110100011000010000100001000101110;D:11100100101000110001100011001011100;"
            + "E:11111100001000011110100001000011111;F:11111100001000011110100001000010000;"
            + "G:01110100011000010111100011000101111;H:10001100011000111111100011000110001;"
            + "J:00111000100001000010000101001001100;K:10001100101010011000101001001010001;"
            + "L:10000100001000010000100001000011111;M:10001110111010110101100011000110001;"
            + "N:10001100011100110101100111000110001;P:11110100011000111110100001000010000;"
            + "Q:01110100011000110001101011001001101;R:11110100011000111110101001001010001;"
            + "S:01111100001000001110000010000111110;T:11111001000010000100001000010000100;"
            + "U:10001100011000110001100011000101110;V:10001100011000110001100010101000100;"
            + "W:10001100011000110101101011010101010;X:10001100010101000100010101000110001;"
            + "Y:10001100010101000100001000010000100;Z:11111000010001000100010001000011111;";

    private static String glyph(char c) {
        int i = GLYPHS.indexOf(c + ":");
        return i < 0 ? null : GLYPHS.substring(i + 2, i + 37);
    }

    static byte[] captcha(String text) {
        int scale = 4, w = 8 + text.length() * 6 * scale, h = 7 * scale + 16;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random rnd = new Random(text.hashCode());
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xF2F2F2);
        for (int i = 0; i < 60; i++) img.setRGB(rnd.nextInt(w), rnd.nextInt(h), 0x999999);
        for (int k = 0; k < text.length(); k++) {
            String g = glyph(text.charAt(k));
            if (g == null) continue;
            int ox = 4 + k * 6 * scale, oy = 8 + rnd.nextInt(5) - 2;
            int color = 0x203080 + rnd.nextInt(0x40) * 0x10000;
            for (int gy = 0; gy < 7; gy++) {
                for (int gx = 0; gx < 5; gx++) {
                    if (g.charAt(gy * 5 + gx) != '1') continue;
                    for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++) {
                        int x = ox + gx * scale + dx, y = oy + gy * scale + dy;
                        if (x >= 0 && x < w && y >= 0 && y < h) img.setRGB(x, y, color);
                    }
                }
            }
        }
        return png(img);
    }

    static byte[] banner(String path) {
        int w = 320, h = 120;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int base = 0x2E7D32 ^ (path.hashCode() & 0x3F3F3F);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, (x + y) % 40 < 20 ? base : base + 0x101010);
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        System.setProperty("java.awt.headless", "true");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
