// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The platform's goods-image gallery (seed "gallery", grouped by the seed's "classify"
 * categories): category tree, paged lists by level-2 category, name or barcode ("art"), and one
 * item with its images and SKUs.
 */
class GalleryRoutes {

    /**
     * Registers three signed-in routes that only read the seed lists "classify" and "gallery" and
     * never change them.
     */
    static void register(Router r, Store s) {
        // getGoodsMapType: parentId "0" = every level-1 category with its level-2 ones, else that one.
        r.auth("GET", "api-b/map/type/{parentId}", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c1 : s.seedList("classify")) {
                // A category is kept only if it is level 1 (parentId "0") and the path's parentId
                // is "0" or its own id. For example, parentId "5" gives at most the level-1
                // category "5", and the id of a level-2 category gives an empty list.
                if (!"0".equals(c1.str("parentId"))
                        || !("0".equals(q.var("parentId")) || c1.str("id").equals(q.var("parentId")))) {
                    continue;
                }
                List<Rec> pft2 = new ArrayList<>();
                // Children are found by scanning the whole classify list again for each kept
                // parent, and each child's image URL is built from the base URL and its id.
                for (Rec c2 : s.seedList("classify")) {
                    if (c1.str("id").equals(c2.str("parentId"))) {
                        pft2.add(Rec.of("pfgtypeid2", c2.str("id"), "pfgtypeid2name", c2.str("name"),
                                "pfgtypeid2url", s.baseUrl + "files/ph-type-" + c2.str("id") + ".png"));
                    }
                }
                out.add(Rec.of("pfgtypeid1", c1.str("id"), "pfgtypeid1name", c1.str("name"), "pft2", pft2));
            }
            return ok(out);
        });

        // getGoodsUnionImg: maptypeid2?, searchKey?, art?, pageNumber, pageSize.
        r.auth("GET", "api-b/map/list", q -> {
            List<Rec> hits = new ArrayList<>();
            String type2 = q.param("maptypeid2");
            String key = q.param("searchKey");
            String art = q.param("art");
            for (Rec it : s.seedList("gallery")) {
                // Each filter is skipped when its parameter is null or empty, so a request with
                // none of them lists every item. The name matches on a substring, while the
                // category and barcode must match exactly.
                if ((type2 == null || type2.isEmpty() || type2.equals(it.str("pfgtypeid2")))
                        && (key == null || key.isEmpty() || it.str("name").contains(key))
                        && (art == null || art.isEmpty() || art.equals(it.str("art")))) {
                    hits.add(Rec.of("id", it.str("id"), "img", it.str("img"), "name", it.str("name")));
                }
            }
            // The page holds only the requested slice, while total counts every hit before paging.
            Rec page = Router.page(q, hits);
            return ok(Rec.of("imgList", page.get("data"), "totalPage", page.get("totalPage"), "total", hits.size()));
        });

        // getGoodsUnionInfo: mapInfoId.
        r.auth("GET", "api-b/map/info", q -> {
            Rec it = item(s, q.param("mapInfoId"));
            List<Rec> imgs = new ArrayList<>();
            // seq numbers the images from 0 in list order and makes each image id unique, e.g.
            // "g1-0", "g1-1".
            int seq = 0;
            for (Object img : it.list("imgs")) {
                imgs.add(Rec.of("id", it.str("id") + "-" + seq, "img", img, "mapinfoid", it.str("id"), "seq", seq++, "type", 0));
            }
            List<Rec> skus = new ArrayList<>();
            for (Object o : GoodsRoutes.listOf(it.get("skus"))) {
                // Each SKU row reports a stock of "0" and takes its barcode from the item's art.
                skus.add(Rec.copy((Map<?, ?>) o).set("mapinfoid", it.str("id"))
                        .set("commoditycode", it.str("art")).set("goodSkunum", "0"));
            }
            String n1 = null;
            String n2 = null;
            // Both category names come from one pass over classify; a name stays null when no
            // category has that id, and a later duplicate id overrides an earlier one.
            for (Rec c : s.seedList("classify")) {
                n1 = c.str("id").equals(it.str("pfgtypeid1")) ? c.str("name") : n1;
                n2 = c.str("id").equals(it.str("pfgtypeid2")) ? c.str("name") : n2;
            }
            return ok(Rec.of("id", it.str("id"), "img", it.str("img"), "name", it.str("name"), "unit", it.str("unit"),
                    "url", it.str("url"), "pfgtypeid1", it.str("pfgtypeid1"), "pfgtypeid1name", n1,
                    "pfgtypeid2", it.str("pfgtypeid2"), "pfgtypeid2name", n2, "art", it.str("art"),
                    "goodsMapImgList", imgs, "goodsMapSkuList", skus));
        });
    }

    /** A gallery item of the seed, or a failure. */
    static Rec item(Store s, String id) {
        // The first item with the id is returned; a null or unknown id falls through to the
        // failure.
        for (Rec it : s.seedList("gallery")) {
            if (it.str("id").equals(id)) {
                return it;
            }
        }
        throw new Router.Fail(1, "图库商品不存在");
    }
}
