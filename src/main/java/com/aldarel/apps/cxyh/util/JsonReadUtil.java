/*
 * Reads an asset file into one string by joining its lines.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonReadUtil {
    public static String readAssetText(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager assets = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assets.open(fileName)))) {
            String line;
            // readLine drops the line breaks and none are added back, so the lines run together in
            // the result.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On an IOException, the text read so far, possibly empty, is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
