/*
 * Shares a mini-program card to WeChat through the Umeng ShareAction, with one static method per
 * kind of item. Every method follows the same path: ImageUtils shrinks the Bitmap repeatedly until
 * its saved file is at most 25600 bytes, and the result becomes the card thumbnail. A UMMin is
 * then filled with the title, a fixed web page address, a page path carrying the item id and a
 * type code, and a user name, and then shared. WXshare takes the type as an argument. Each other
 * method hard-codes its own value (2, 3, 10, 5, 4 or 9).
 */
package com.lt.kejudian.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;

/**
 * 主要功能:
 *
 * 分享
 *
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";

    /**
     * type is copied into the path unchanged, so a caller can pass any of the values the other
     * methods fix. The Context must be an Activity because it is cast for ShareAction; any other
     * Context throws ClassCastException.
     */
    public static void WXshare(Context context, String Title, String goodsId, int type, Bitmap mbitmap) {

        Bitmap thumb = mbitmap;

        // The bitmap is written to a file only to measure its encoded size. Up to 25600 bytes the
        // original bitmap is used as the cover.
        File file = ImageUtils.getFile(mbitmap);
        long fileSize = file.length();

        // The loop is entered only when the first measurement is too large; thumb is cleared here
        // and then always reassigned on the first pass, because the loop condition is already
        // true.
        if (fileSize > 25 * 1024) {
            Bitmap share = mbitmap;
            thumb = null;
            // Each pass shrinks the previous thumbnail, not the original, so reductions compound:
            // for example, 90000 bytes might go to 40000 and then 18000, stopping after the second
            // pass. A fresh file is written on each pass to measure again.
            while (fileSize > 25 * 1024) {
                thumb = ImageUtils.createBitmapThumbnail(share, false);
                File file2 = ImageUtils.getFile(thumb);
                fileSize = file2.length();
                share = thumb;
            }
        }


        UMMin umMin = new UMMin("https://mall.example/");//兼容低版本的网页链接
        //小程序消息封面图片

        umMin.setThumb(new UMImage(context, ImageUtils.bmepToByteArray(thumb)));
        // The title is used as given. The path that follows appends goodsId and type as query
        // parameters by plain concatenation, so goodsId "88" and type 1 give
        // pages/index/index?goodsid=88&type=1.
        umMin.setTitle(Title);
        //小程序的页面路径，跟app一样，开发者可以填写app的首页，也可以填写具体的页面路径
        umMin.setPath("pages/index/index?goodsid=" + goodsId + "&type=" + type);

        // All UMMin fields are set before the ShareAction is built, and share() is the last call
        // in the chain.
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        // No ShareListener is attached, so success, failure or cancellation of the share is not
        // reported back to the caller.
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    /**
     * Same steps as WXshare, with type fixed to 2 in the page path.
     */
    public static void WXshareLimit(Context context, String Title, String goodsId, Bitmap mbitmap) {

        Bitmap thumb = mbitmap;

        File file = ImageUtils.getFile(mbitmap);
        long fileSize = file.length();

        if (fileSize > 25 * 1024) {
            Bitmap share = mbitmap;
            thumb = null;
            while (fileSize > 25 * 1024) {
                thumb = ImageUtils.createBitmapThumbnail(share, false);
                File file2 = ImageUtils.getFile(thumb);
                fileSize = file2.length();
                share = thumb;
            }
        }


        UMMin umMin = new UMMin("https://mall.example/");//兼容低版本的网页链接
        //小程序消息封面图片

        umMin.setThumb(new UMImage(context, ImageUtils.bmepToByteArray(thumb)));
        umMin.setTitle(Title);
        //小程序的页面路径，跟app一样，开发者可以填写app的首页，也可以填写具体的页面路径

        //限时限量
        umMin.setPath("pages/index/index?goodsid=" + goodsId + "&type=2");


        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    /**
     * Same steps as WXshare, with type fixed to 3.
     */
    public static void WXshareFullRedu(Context context, String Title, String goodsId, Bitmap mbitmap) {

        Bitmap thumb = mbitmap;

        File file = ImageUtils.getFile(mbitmap);
        long fileSize = file.length();

        if (fileSize > 25 * 1024) {
            Bitmap share = mbitmap;
            thumb = null;
            while (fileSize > 25 * 1024) {
                thumb = ImageUtils.createBitmapThumbnail(share, false);
                File file2 = ImageUtils.getFile(thumb);
                fileSize = file2.length();
                share = thumb;
            }
        }


        UMMin umMin = new UMMin("https://mall.example/");//兼容低版本的网页链接
        //小程序消息封面图片

        umMin.setThumb(new UMImage(context, ImageUtils.bmepToByteArray(thumb)));
        umMin.setTitle(Title);

        //满减满折
        umMin.setPath("pages/index/index?goodsid=" + goodsId + "&type=3");

        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    /**
     * The parameter order differs here: goodsId comes before Title, the reverse of the other
     * methods, so swapped arguments silently put the id in the card title. type is fixed to 10.
     */
    public static void WXshareFullReduList(Context context,   String goodsId, String Title, Bitmap mbitmap) {

        Bitmap thumb = mbitmap;

        File file = ImageUtils.getFile(mbitmap);
        long fileSize = file.length();

        if (fileSize > 25 * 1024) {
            Bitmap share = mbitmap;
            thumb = null;
            while (fileSize > 25 * 1024) {
                thumb = ImageUtils.createBitmapThumbnail(share, false);
                File file2 = ImageUtils.getFile(thumb);
                fileSize = file2.length();
                share = thumb;
            }
        }


        UMMin umMin = new UMMin("https://mall.example/");//兼容低版本的网页链接
        //小程序消息封面图片

        umMin.setThumb(new UMImage(context, ImageUtils.bmepToByteArray(thumb)));
        umMin.setTitle(Title);

        //满减满折
        umMin.setPath("pages/index/index?goodsid=" + goodsId + "&type=10");

        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    /**
     * Same steps as WXshare, with type fixed to 5.
     */
    public static void WXshareGroup(Context context, String Title, String goodsId, Bitmap mbitmap) {

        Bitmap thumb = mbitmap;

        File file = ImageUtils.getFile(mbitmap);
        long fileSize = file.length();

        if (fileSize > 25 * 1024) {
            Bitmap share = mbitmap;
            thumb = null;
            while (fileSize > 25 * 1024) {
                thumb = ImageUtils.createBitmapThumbnail(share, false);
                File file2 = ImageUtils.getFile(thumb);
                fileSize = file2.length();
                share = thumb;
            }
        }


        UMMin umMin = new UMMin("https://mall.example/");//兼容低版本的网页链接
        //小程序消息封面图片

        umMin.setThumb(new UMImage(context, ImageUtils.bmepToByteArray(thumb)));
        umMin.setTitle(Title);
        //小程序的页面路径，跟app一样，开发者可以填写app的首页，也可以填写具体的页面路径

        //团购商品
        umMin.setPath("pages/index/index?goodsid=" + goodsId + "&type=5");

        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    /**
     * Same steps as WXshare, with type fixed to 4.
     */
    public static void WXshareAgt(Context context, String Title, String goodsId, Bitmap mbitmap) {

        Bitmap thumb = mbitmap;

        File file = ImageUtils.getFile(mbitmap);
        long fileSize = file.length();

        if (fileSize > 25 * 1024) {
            Bitmap share = mbitmap;
            thumb = null;
            while (fileSize > 25 * 1024) {
                thumb = ImageUtils.createBitmapThumbnail(share, false);
                File file2 = ImageUtils.getFile(thumb);
                fileSize = file2.length();
                share = thumb;
            }
        }


        UMMin umMin = new UMMin("https://mall.example/");//兼容低版本的网页链接
        //小程序消息封面图片

        umMin.setThumb(new UMImage(context, ImageUtils.bmepToByteArray(thumb)));
        umMin.setTitle(Title);
        //小程序的页面路径，跟app一样，开发者可以填写app的首页，也可以填写具体的页面路径
        //代理商品
        umMin.setPath("pages/index/index?goodsid=" + goodsId + "&type=4");

        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    /**
     * shopGoodsId is sent under the same goodsid query key as in the other methods, with type
     * fixed to 9.
     */
    public static void WXshareShop(Context context, String Title, String shopGoodsId, Bitmap mbitmap) {

        Bitmap thumb = mbitmap;

        File file = ImageUtils.getFile(mbitmap);
        long fileSize = file.length();

        if (fileSize > 25 * 1024) {
            Bitmap share = mbitmap;
            thumb = null;
            while (fileSize > 25 * 1024) {
                thumb = ImageUtils.createBitmapThumbnail(share, false);
                File file2 = ImageUtils.getFile(thumb);
                fileSize = file2.length();
                share = thumb;
            }
        }


        UMMin umMin = new UMMin("https://mall.example/");//兼容低版本的网页链接
        //小程序消息封面图片

        umMin.setThumb(new UMImage(context, ImageUtils.bmepToByteArray(thumb)));
        umMin.setTitle(Title);
        //小程序的页面路径，跟app一样，开发者可以填写app的首页，也可以填写具体的页面路径
        //店铺的商品
        umMin.setPath("pages/index/index?goodsid=" + shopGoodsId + "&type=9");

        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }
}
