/*
 * Reads an image file fully into memory and returns its bytes as single-line Base64.
 */
package com.lt.kejudian.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 of an image file's bytes, for the upload endpoints. An unreadable file gives null.
 */
public class ImageBase64 {

    public static String encodeImageFile(String path) {
        return encodeImageFile(new File(path));
    }

    public static String encodeImageFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(). The loop repeats because one read may return
            // fewer bytes than asked, and it stops early at end of stream.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // Only the off bytes actually read are encoded, so unfilled buffer space is never
            // included.
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
