package com.cmcm.arrowio.utils;

import com.cmcm.arrowio.GameApp;
import com.ixvotec.util.Commons;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cloud config, shipped with the app as assets/cloud_config.json: an object keyed by fun type,
 * each an object of sections, each section an object of keys.
 */
public class IpcCloudHelperUtil {
    private static final String CONFIG_ASSET = "cloud_config.json";
    private static IpcCloudHelperUtil sInstance;
    private JSONObject mConfig;

    public static synchronized IpcCloudHelperUtil getInstance() {
        if (sInstance == null) {
            sInstance = new IpcCloudHelperUtil();
        }
        return sInstance;
    }

    private JSONObject section(int funType, String section) throws JSONException {
        if (mConfig == null) {
            mConfig = new JSONObject(Commons.readAsset(GameApp.mContext, CONFIG_ASSET));
        }
        JSONObject sections = mConfig.optJSONObject(String.valueOf(funType));
        return sections != null ? sections.optJSONObject(section) : null;
    }

    /**
     * The section as JSON text, or "" when there is none.
     */
    public String ipc_getCloudData(int funType, String section) {
        try {
            JSONObject data = section(funType, section);
            return data != null ? data.toString() : "";
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String ipc_getCloudString(int funType, String section, String key, String defValue) {
        try {
            JSONObject data = section(funType, section);
            return data != null ? data.optString(key, defValue) : defValue;
        } catch (JSONException e) {
            e.printStackTrace();
            return defValue;
        }
    }
}
