package com.cmcm.arrowio.pay;

import com.cmcm.arrowio.GameApp;
import com.ixvotec.util.Commons;

/**
 * The products that the game can buy, shipped with the app as assets/products.json: a list of
 * objects with productId, name and price.
 */
public abstract class AbsProductInfoGenerator {
    public static String getProductIds() {
        return Commons.readAsset(GameApp.mContext, "products.json");
    }
}
