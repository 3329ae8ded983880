/*
 * Reads a file from assets as UTF-8 text and returns it whole.
 */
package com.jalbevex.smallears.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 中的文本文件
 */
public class ReadStorageUtil {

    /**
     * Returns "" when the file cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with "\n" only between them, so a trailing newline in the file
                // is dropped and "a\nb\n" reads back as "a\nb".
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
