/*
 * Holds process-wide payment and platform state in one lazily created instance, reached through
 * getInst(). Lookups for user data and order ids go to an IPublicMethod set by setiPublicMethod,
 * and they fall back to "" while none is set. The platform code is stored by setCurrentPlatform
 * and read by getCurrentPlatform. The exit and expiry listeners sit in public fields that other
 * code reads directly. getPayPlatform is a static mapper from platform codes to pay-platform codes
 * and does not touch the instance.
 */
package com.cmcm.arrowio;

import android.util.Log;

public class PublicMethodUtil {
    /**
     * Pay-platform codes that getPayPlatform returns. The PLATFORM_* constants at the end carry
     * the same numbers, except for YYH.
     */
    public static final int PAY_PLATFORM_BAIDU = 1;
    public static final int PAY_PLATFORM_MIDAS = 3;
    public static final int PAY_PLATFORM_TECENT = 4;
    public static final int PAY_PLATFORM_TELECOM = 5;
    public static final int PAY_PLATFORM_UNICOM = 6;
    public static final int PAY_PLATFORM_CMBILLING = 7;
    public static final int PAY_PLATFORM_YYB = 8;
    public static final int PAY_PLATFORM_OPPO = 9;
    public static final int PAY_PLATFORM_BAIDU_SINGLE = 10;//百度单击
    public static final int PAY_PLATFORM_UC = 11;
    public static final int PAY_PLATFORM_LENOVO = 12;
    public static final int PAY_PLATFORM_COOLPAD = 13;
    public static final int PAY_PLATFORM_JINLI = 14;
    public static final int PAY_PLATFORM_MEIZU = 15;
    public static final int PAY_PLATFORM_VIVO = 16;
    public static final int PAY_PLATFORM_4399 = 17;
    public static final int PAY_PLATFORM_ANZHI = 18;
    public static final int PAY_PLATFORM_UC_MOBILE = 19;
    public static final int PAY_PLATFORM_HUAWEI_SINGLE = 20;
    /**
     * HUAWEI and XIAOMI are declared out of order. Their values 2 and 0 fill the gaps around
     * BAIDU's 1.
     */
    public static final int PAY_PLATFORM_HUAWEI = 2;
    public static final int PAY_PLATFORM_XIAOMI = 0;
    /**
     * YYH is 21 here but 22 in PLATFORM_YYH. getPayPlatform therefore turns an input of 22 into
     * 21.
     */
    public static final int PAY_PLATFORM_YYH = 21;
    public static final int PAY_PLATFORM_JINRITOUTIAO = 26;
    public static final int PAY_PLATGORM_BZ = 27;
    public static final int PAY_PLATGORM_PLAY800 = 28;


    public static final String ORDER_ID = "order_id";
    private static final String SHARE_PREF_NAME = "com.white.tap2.pay_info";
    /**
     * Created on the first getInst() call and then shared for the life of the process.
     */
    private static PublicMethodUtil mInstance = null;
    private IListener mListener;
    private IPublicMethod mPublicMethod;
    public ISWTGameExit mSWTListener;
    public IYDGameExit mYDListener;
    public ITencentExipre mExipreListener;
    /**
     * Starts at 0, which equals PAY_PLATFORM_XIAOMI and PLATFORM_XIAOMI, until setCurrentPlatform
     * is called.
     */
    public int mCurrentPlatform = 0;


    private PublicMethodUtil() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check makes sure that two
     * threads racing past the first check still create only one instance.
     */
    public static PublicMethodUtil getInst() {
        if (mInstance != null) return mInstance;
        synchronized (PublicMethodUtil.class) {
            if (mInstance != null) return mInstance;
            mInstance = new PublicMethodUtil();
        }
        return mInstance;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /**
     * Returns "" when no IListener has been set.
     */
    public String getYYBInfo(){
        return mListener != null ? mListener.getYYBInfo() : "";
    }

    public String getUserData(String userid, String productcode) {
      // Returns "" until setiPublicMethod has supplied a delegate. The three-argument overload
      // below does the same with an order id.
      return  mPublicMethod != null ? mPublicMethod.getUserData(userid, productcode) : "";
    }

    public String getUserData(String userid, String productcode, String orderid) {
        return  mPublicMethod != null ? mPublicMethod.getUserData(userid, productcode, orderid) : "";
    }

    /**
     * Clears the order id by saving the empty string through the delegate. It does nothing when no
     * delegate is set.
     */
    public void cleanOrderId() {
        if (mPublicMethod != null) {
            mPublicMethod.saveOrderId("");
        }
    }

    public String getOrderId() {
        return mPublicMethod != null ? mPublicMethod.getOrderId() : "";
    }

    public void SendMessageToUnity() {
    }

    public void setSWTExitListener(ISWTGameExit listener) {
        mSWTListener = listener;
    }

    public void setYDExitListener(IYDGameExit listener) {
        mYDListener = listener;
    }
    public void setTencentExpireListener(ITencentExipre listener) { mExipreListener = listener;}

    public void setCurrentPlatform(int platform) {
        Log.d("platform", "platform is " + platform);
        mCurrentPlatform = platform;
    }

    public int getCurrentPlatform() {
        return mCurrentPlatform;
    }

    /**
     * Calls the delegate without a null check, so setiPublicMethod must run before this.
     */
    public void onGameExit() {
        mPublicMethod.onGameExit();
    }

    public void setiPublicMethod(IPublicMethod iPublicMethod) {
        mPublicMethod = iPublicMethod;
    }

    public IPublicMethod getiPublicMethod() {
        return mPublicMethod;
    }

    public interface ISWTGameExit {
        void onSWTExit();
    }

    public interface IYDGameExit {
        void onYDExit();
    }

    public interface ITencentExipre {
        void onTencentExipre();
    }

    public interface IListener {
        String getYYBInfo();
    }

    /**
     * Walks an equality chain and returns the matching pay-platform code, or -1 for any unknown
     * input. For example, 9 returns 9 and 25 returns -1. Input 21 also returns -1, because the YYH
     * branch compares against PLATFORM_YYH (22).
     */
    public static int getPayPlatform(int platform) {
        int payPlatform = -1;
        if (platform == PAY_PLATFORM_4399) {
            payPlatform = PAY_PLATFORM_4399;
        } else if (platform == PAY_PLATFORM_ANZHI) {
            payPlatform = PAY_PLATFORM_ANZHI;
        } else if (platform == PAY_PLATFORM_BAIDU) {
            payPlatform = PAY_PLATFORM_BAIDU;
        } else if (platform == PAY_PLATFORM_BAIDU_SINGLE) {
            payPlatform = PAY_PLATFORM_BAIDU_SINGLE;
        } else if (platform == PAY_PLATFORM_CMBILLING) {
            payPlatform = PAY_PLATFORM_CMBILLING;
        } else if (platform == PAY_PLATFORM_COOLPAD) {
            payPlatform = PAY_PLATFORM_COOLPAD;
        } else if (platform == PAY_PLATFORM_HUAWEI) {
            payPlatform = PAY_PLATFORM_HUAWEI;
        } else if (platform == PAY_PLATFORM_HUAWEI_SINGLE) {
            payPlatform = PAY_PLATFORM_HUAWEI_SINGLE;
        } else if (platform == PAY_PLATFORM_JINLI) {
            payPlatform = PAY_PLATFORM_JINLI;
        } else if (platform == PAY_PLATFORM_LENOVO) {
            payPlatform = PAY_PLATFORM_LENOVO;
        } else if (platform == PAY_PLATFORM_MEIZU) {
            payPlatform = PAY_PLATFORM_MEIZU;
        } else if (platform == PAY_PLATFORM_MIDAS) {
            payPlatform = PAY_PLATFORM_MIDAS;
        } else if (platform == PAY_PLATFORM_OPPO) {
            payPlatform = PAY_PLATFORM_OPPO;
        } else if (platform == PAY_PLATFORM_TECENT) {
            payPlatform = PAY_PLATFORM_TECENT;
        } else if (platform == PAY_PLATFORM_TELECOM) {
            payPlatform = PAY_PLATFORM_TELECOM;
        } else if (platform == PAY_PLATFORM_UC) {
            payPlatform = PAY_PLATFORM_UC;
        } else if (platform == PAY_PLATFORM_UC_MOBILE) {
            payPlatform = PAY_PLATFORM_UC_MOBILE;
        } else if (platform == PAY_PLATFORM_UNICOM) {
            payPlatform = PAY_PLATFORM_UNICOM;
        } else if (platform == PAY_PLATFORM_VIVO) {
            payPlatform = PAY_PLATFORM_VIVO;
        } else if (platform == PAY_PLATFORM_XIAOMI) {
            payPlatform = PAY_PLATFORM_XIAOMI;
        } else if (platform == PAY_PLATFORM_YYB) {
            payPlatform = PAY_PLATFORM_YYB;
        }else if (platform == PLATFORM_YYH){
            payPlatform=PAY_PLATFORM_YYH;
        }else if (platform == PAY_PLATFORM_JINRITOUTIAO){
            payPlatform=PAY_PLATFORM_JINRITOUTIAO;
        }else if (platform == PAY_PLATGORM_BZ){
            payPlatform=PAY_PLATGORM_BZ;
        }else if (platform == PAY_PLATGORM_PLAY800){
            payPlatform=PAY_PLATGORM_PLAY800;
        }
        return payPlatform;
    }

    /**
     * Platform codes numerically equal to the PAY_PLATFORM_* values, except YYH (22 here, 21
     * there). TOUTIAO and PLAY_800 match JINRITOUTIAO and PLAY800 by value (26 and 28), not by
     * name.
     */
    public static final int PLATFORM_CMBILLING = 7; // 移动
    public static final int PLATFORM_TELECOM = 5; // 电信
    public static final int PLATFORM_UNICOM = 6; // 联通
    public static final int PLATFORM_YYB = 8; // 应用宝
    public static final int PLATFORM_MIDAS = 3;//腾讯
    public static final int PLATFORM_TECENT = 4;
    public static final int PLATFORM_BAIDU = 1;
    public static final int PLATFORM_BAIDU_SINGLE = 10;
    public static final int PLATFORM_HUAWEI = 2;
    public static final int PLATFORM_HUAWEI_SINGLE = 20;
    @Deprecated
    public static final int PLATFORM_XIAOMI = 0;
    public static final int PLATFORM_OPPO = 9;
    public static final int PLATFORM_UC = 11;
    public static final int PLATFORM_LENOVO = 12;
    public static final int PLATFORM_COOLPAD = 13;
    public static final int PLATFORM_JINLI = 14;
    public static final int PLATFORM_MEIZU = 15;
    public static final int PLATFORM_VIVO = 16;
    public static final int PLATFORM_4399 = 17;
    public static final int PLATFORM_ANZHI = 18;
    public static final int PLATFORM_UC_MOBILE = 19;
    public static final int PLATFORM_TOUTIAO = 26;
    public static final int PLATFORM_BZ = 27;
    public static final int PLATFORM_PLAY_800 = 28;
    public static final int PLATFORM_YYH = 22; // 应用汇
}
