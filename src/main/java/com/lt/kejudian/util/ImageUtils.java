/*
 * Turns bitmaps into JPEG files or byte arrays and composes new bitmaps from them. The thumbnail,
 * vertical stitching, banner and share-card methods each return a new bitmap, and the source is
 * left alone unless createBitmapThumbnail is asked to recycle it. Both share-card overloads end in
 * one fixed 500x500 layout, and textPaint supplies the anti-aliased paint for all drawn text.
 */
package com.lt.kejudian.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.lt.kejudian.view.DianZhu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Bitmap helpers: files for upload/share, thumbnails, stitched and share-card images.
 */
public class ImageUtils {

    /**
     * Added to each file name so that two files made in the same millisecond still get different
     * names.
     */
    private static int fileCount;

    /** Writes the bitmap as a JPEG into the app's cache dir and returns the new file. */
    public static File getFile(Bitmap bitmap) {
        // Files go under cache/images, which FileCacheUtils.cleanInternalCache also empties.
        File dir = new File(DianZhu.getContext().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + (fileCount++) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 drops any transparency. If writing fails, the file is still
            // returned and may be empty or partial.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static byte[] bmepToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Same JPEG settings as getFile, but the bytes stay in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Half the width and height of the source (at least 1px). */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int w = Math.max(1, bitmap.getWidth() / 2);
        int h = Math.max(1, bitmap.getHeight() / 2);
        // For example, a 1080x720 source gives 540x360, and a 1x1 source stays 1x1 because of the
        // Math.max floor.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, w, h, true);
        // The source is recycled only when the thumbnail is a different object, since recycling a
        // bitmap that is also returned would make the result unusable.
        if (needRecycle && thumb != bitmap) {
            bitmap.recycle();
        }
        return thumb;
    }

    /** Stacks the bitmaps top to bottom, each scaled to the widest one. */
    public static Bitmap drawMulti(ArrayList<Bitmap> bitmaps) {
        // Starts at 1 so that an empty list still yields a valid 1x1 bitmap.
        int width = 1;
        for (Bitmap b : bitmaps) {
            width = Math.max(width, b.getWidth());
        }
        int height = 0;
        for (Bitmap b : bitmaps) {
            // Each height is scaled by the common width over the bitmap's own width to keep its
            // aspect ratio, so a 400x300 bitmap in an 800-wide result is 600 tall. Multiplying
            // before dividing keeps the integer result accurate.
            height += b.getHeight() * width / b.getWidth();
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (Bitmap b : bitmaps) {
            int h = b.getHeight() * width / b.getWidth();
            // A null source rect draws the whole bitmap, stretched into the destination rect.
            canvas.drawBitmap(b, null, new Rect(0, top, width, top + h), null);
            top += h;
        }
        return result;
    }

    /** The picture with the shop's activity text on a band at its foot. */
    public static Bitmap mergeBitmap(Bitmap bitmap, String text) {
        // Drawing on a mutable ARGB copy leaves the caller's bitmap unchanged.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The band is a sixth of the height, so a 600px picture gets a 100px band. The text is
        // then 50px tall, starts 30px from the left, and sits on a baseline 30px above the bottom.
        int band = result.getHeight() / 6;
        Paint bg = new Paint();
        // ARGB color, where the 0xCC alpha leaves the band partly transparent over the picture.
        bg.setColor(0xCCE31436);
        canvas.drawRect(0, result.getHeight() - band, result.getWidth(), result.getHeight(), bg);
        Paint paint = textPaint(Color.WHITE, band * 0.5f);
        canvas.drawText(text == null ? "" : text, band * 0.3f, result.getHeight() - band * 0.3f, paint);
        return result;
    }

    /** Share card: the goods picture, then its name, price and tag (e.g. "3人团") below it. */
    public static Bitmap mergeBitmap(Bitmap bitmap, int shareType, String name, String price, String tag) {
        return mergeBitmap(bitmap, null, shareType, name, price, tag);
    }

    /** Share card with a second, smaller picture beside the first. */
    public static Bitmap mergeBitmap(Bitmap first, Bitmap second, int shareType, String name, String price, String tag) {
        // Fixed card layout: 500px wide, a 400px picture area, and 100px below it for text.
        int width = 500;
        int imgHeight = 400;
        Bitmap result = Bitmap.createBitmap(width, imgHeight + 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // With a second picture, the first takes two thirds of the width (333px). The second fills
        // the top half of the remaining 167px column, which is 200px tall.
        int firstWidth = second == null ? width : width * 2 / 3;
        canvas.drawBitmap(first, null, new Rect(0, 0, firstWidth, imgHeight), null);
        if (second != null) {
            canvas.drawBitmap(second, null, new Rect(firstWidth, 0, width, imgHeight / 2), null);
        }
        canvas.drawText(name == null ? "" : name, 16, imgHeight + 40, textPaint(Color.BLACK, 28));
        canvas.drawText("¥" + price, 16, imgHeight + 84, textPaint(0xFFE31436, 32));
        if (!TextUtils.isEmpty(tag)) {
            Paint paint = textPaint(0xFFE31436, 28);
            // The tag is right-aligned: its measured width is subtracted from the right edge minus
            // 16px, and it shares the price's baseline.
            canvas.drawText(tag, width - 16 - paint.measureText(tag), imgHeight + 84, paint);
        }
        return result;
    }

    private static Paint textPaint(int color, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        return paint;
    }
}
