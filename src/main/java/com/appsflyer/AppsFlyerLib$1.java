package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1 implements t.c {
    private AppsFlyerLib ˋ;
    private Map ॱ;
    private WeakReference ˎ;

    AppsFlyerLib$1(AppsFlyerLib lib, Map map, WeakReference reference) {
        this.ˋ = lib;
        this.ॱ = map;
        this.ˎ = reference;
    }

    @Override
    public final void ˊ(Map<String, String> map) {
        Iterator keyIterator = map.keySet().iterator();
        while(true) {
            if(!keyIterator.hasNext()) {
                break;
            }

            Object key = keyIterator.next();
            this.ॱ.put(key, map.get(key));
        }

        this.ˋ(this.ॱ);
        AppsFlyerLib.access$4500(this.ॱ);
    }

    @Override
    public final void ˏ(String message) {
        if(AppsFlyerLib.ॱˊ != null) {
            this.ˋ(this.ॱ);
            AppsFlyerLib.ॱˊ.onAttributionFailure(message);
        }
    }

    private void ˋ(Map<String, String> map) {
        JSONObject json;
        if(this.ˎ.get() != null) {
            json = new JSONObject(map);
            AppsFlyerLib.access$2700(((Context)this.ˎ.get()), "deeplinkAttribution", json.toString());
        }
    }
}
