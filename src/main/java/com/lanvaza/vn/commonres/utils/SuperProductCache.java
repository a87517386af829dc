/*
 * Persists login info, customer info, a login key string and a product response in the
 * superProductKeyData preferences file, storing objects as Gson JSON. Every call opens a fresh
 * PreferenceHelper. Saves go through putString2, so they are written with apply. In the object
 * getters, an empty entry or JSON that Gson rejects yields a freshly constructed default object.
 */
package com.lanvaza.vn.commonres.utils;

import com.lanvaza.vn.commonres.model.CustomerInfo;
import com.lanvaza.vn.commonres.model.LoanSuperProductResp;
import com.lanvaza.vn.commonres.model.LoginInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public abstract class SuperProductCache {
    /**
     * Each save and get pair must use the same key from this group.
     */
    private static final String KEY_LOAN_SUPER_PRODUCT_DATA = "loan_super_product_data";
    private static final String KEY_LOAN_SUPER_PRODUCT_USER_INFO = "loan_super_product_user_info";
    private static final String KEY_LOAN_SUPER_PRODUCT_LOGIN_INFO = "loan_super_product_login_info";
    private static final String KEY_LOAN_SUPER_PRODUCT_LOGIN_STATIC_KEY = "loan_super_product_login_static_key";

    private static final String PREF_SUPER_PRODUCT = "superProductKeyData";

    public static final void saveCustomerInfo(CustomerInfo info){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        helper.putString2(KEY_LOAN_SUPER_PRODUCT_USER_INFO, new Gson().toJson(info));
    }

    /**
     * Also falls back when Gson returns null. That happens after saveCustomerInfo(null), which
     * stores the text null.
     */
    public static final CustomerInfo getCustomerInfo(){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        String src = helper.getString(KEY_LOAN_SUPER_PRODUCT_USER_INFO);
        Object obj = new CustomerInfo();
        if (src != null && src.length() != 0){
            try{
                CustomerInfo parsed = new Gson().fromJson(src, CustomerInfo.class);
                if (parsed != null) obj = parsed;
            }catch (JsonSyntaxException e){
                // keep the default instance
            }
        }
        return (CustomerInfo)obj;
    }

    public static final LoanSuperProductResp getSuperProductData(){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        String src = helper.getString(KEY_LOAN_SUPER_PRODUCT_DATA);
        Object obj = new LoanSuperProductResp();
        if (src != null && src.length() != 0){
            try{
                obj = new Gson().fromJson(src, LoanSuperProductResp.class);
            }catch (JsonSyntaxException e){
                // keep the default instance
            }
        }
        return (LoanSuperProductResp)obj;
    }

    /**
     * The key is stored as raw text, not as JSON like the object entries.
     */
    public static final void saveLoginStaticKey(String key){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        helper.putString2(KEY_LOAN_SUPER_PRODUCT_LOGIN_STATIC_KEY, key);
    }

    public static final void saveLoginInfo(LoginInfo data){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        // A null argument is serialised as a JSON empty-string literal. Reading that into
        // LoginInfo makes Gson throw JsonSyntaxException, so getLoginInfo returns a new default
        // LoginInfo; saveSuperProductData behaves the same way.
        helper.putString2(KEY_LOAN_SUPER_PRODUCT_LOGIN_INFO, new Gson().toJson(data == null ? "" : (Object) data));
    }

    public static final void saveSuperProductData(LoanSuperProductResp data){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        helper.putString2(KEY_LOAN_SUPER_PRODUCT_DATA, new Gson().toJson(data == null ? "" : (Object) data));
    }

    public static final LoginInfo getLoginInfo(){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        String src = helper.getString(KEY_LOAN_SUPER_PRODUCT_LOGIN_INFO);
        Object obj = new LoginInfo();
        if (src != null && src.length() != 0){
            try{
                obj = new Gson().fromJson(src, LoginInfo.class);
            }catch (JsonSyntaxException e){
                // keep the default instance
            }
        }
        return (LoginInfo) obj;
    }

    /**
     * PreferenceHelper.getString already defaults to the empty string, so this returns the saved
     * key, or "" when none was saved.
     */
    public static final String getLoginStaticKey(){
        PreferenceHelper helper = new PreferenceHelper(PREF_SUPER_PRODUCT);
        String src = helper.getString(KEY_LOAN_SUPER_PRODUCT_LOGIN_STATIC_KEY);
        if (src == null || src.length() == 0){
            src = "";
        }
        return src;
    }
}
