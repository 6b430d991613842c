package com.talnolix.tools;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads an image file as Base64 text, for sending with a request.
 */
public class ReadImgToString {

    /**
     * The file's bytes in Base64 on one line. An unreadable file throws.
     */
    public static String imgToBase64(String path) {
        try {
            FileInputStream in = new FileInputStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                bytes.write(buffer, 0, n);
            in.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
    }
}
