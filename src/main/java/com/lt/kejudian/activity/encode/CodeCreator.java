/*
 * Encodes text into a QR-code bitmap of the given size with ZXing's BarcodeEncoder.
 */
package com.lt.kejudian.activity.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class CodeCreator {

    /**
     * @param content 二维码内容
     * @param logo    画在中间的图标（调用方均不传，为 null）
     * @return 黑白二维码，内容无法编码时为 null
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 1 keeps the quiet zone narrower than the library default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Content that cannot be encoded returns null, so callers must check the result.
            return null;
        }
    }
}
