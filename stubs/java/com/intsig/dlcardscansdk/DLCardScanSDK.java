// Stand-in for the Intsig driving-licence scan SDK (com.intsig.dlcardscansdk). There is no OCR
// engine: a frame is known by the SHA-1 of its bytes, and the cards of the class-path file
// sdk/cardscan.properties say where the card lies in it and what it reads. initCardScan refuses
// every key, as the vendor's licence server would; only a scanner that test code puts in
// place (never initialised) reads.
package com.intsig.dlcardscansdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Properties;

public class DLCardScanSDK {
    private static Properties cards;
    private boolean refused;

    /** The licence check: as the vendor's licence server would, it refuses every key (-1), and the refused SDK reads nothing. */
    public int initCardScan(Context context, String key) {
        refused = true;
        return -1;
    }

    /** The card's corners (x,y clockwise from top-left) in the frame, or null when it shows no driving licence. */
    public int[] detectBorder(byte[] data, int width, int height, int left, int top, int right, int bottom) {
        String key = card(data);
        if (key == null) return null;
        String[] f = cards.getProperty(key + ".border").split(",");
        int[] out = new int[8];
        for (int i = 0; i < 8; i++) out[i] = Math.round(Float.parseFloat(f[i].trim()) * (i % 2 == 0 ? width : height));
        return out;
    }

    /** Reads the licence in the frame and keeps the frame as the original image in imageFolder; null when there is none. */
    public ResultData recognize(byte[] data, int width, int height, String imageFolder) {
        String key = card(data);
        if (key == null) return null;
        File image = new File(imageFolder, "dl_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(data);
        } catch (Exception e) {
            return null;
        }
        return new ResultData(cards, key, image.getAbsolutePath());
    }

    private String card(byte[] data) {
        if (refused || data == null) return null;
        try {
            synchronized (DLCardScanSDK.class) {
                if (cards == null) {
                    Properties p = new Properties();
                    try (InputStream in = DLCardScanSDK.class.getClassLoader().getResourceAsStream("sdk/cardscan.properties")) {
                        p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                    cards = p;
                }
            }
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) key.append(String.format("%02x", b));
            return "DL".equals(cards.getProperty(key + ".card")) ? key.toString() : null;
        } catch (Exception e) {
            throw new IllegalStateException("sdk/cardscan.properties not readable", e);
        }
    }
}
