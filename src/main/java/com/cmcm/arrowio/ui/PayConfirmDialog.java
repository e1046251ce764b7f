package com.cmcm.arrowio.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cmcm.arrowio.AppActivity;
import com.cmcm.arrowio.pay.AbsProductInfoGenerator;
import com.cmcm.arrowio.pay.IplPayCallback;
import com.cmcm.arrowio.pay.PayAgentHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the player to confirm a purchase before the channel's billing starts.
 */
public class PayConfirmDialog {
    /**
     * Needs the game's activity; without one nothing is shown. Cancel tells the game that the
     * product was not paid.
     */
    public static void startPayConfirmDialog(final String userId, String platformType, final String productId) {
        Activity activity = AppActivity.getActivityRef();
        if (activity == null) {
            return;
        }
        final IplPayCallback callback = new IplPayCallback();
        new AlertDialog.Builder(activity)
                .setMessage(productName(productId))
                .setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PayAgentHolder.createInstance().getThirdPartyPay().pay(userId, productId, callback);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPayResult(productId, false);
                    }
                })
                .show();
    }

    /**
     * The product's name and price from the shipped list, or the id itself when it is not listed.
     */
    private static String productName(String productId) {
        try {
            JSONArray products = new JSONArray(AbsProductInfoGenerator.getProductIds());
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (product.getString("productId").equals(productId)) {
                    return product.getString("name") + " " + product.getString("price");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productId;
    }
}
