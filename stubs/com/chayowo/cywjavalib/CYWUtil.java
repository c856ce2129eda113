// Stand-in for the maker's utilities: it keeps the context; billing is not rebuilt and answers unpaid.
package com.chayowo.cywjavalib;

import android.content.Context;
import android.util.Log;

public class CYWUtil {
    public enum BILLING_STORE { GOOGLE }

    private static final CYWUtil instance = new CYWUtil();
    private Context context;

    public static CYWUtil GetInstance() {
        return instance;
    }

    public void SetContext(Context context) {
        this.context = context;
    }

    public Context GetContext() {
        return context;
    }

    public void EnableBilling(BILLING_STORE store, String key, String salt) {
        Log.d("CYWUtil", "billing on " + store + ": unpaid");
    }
}
