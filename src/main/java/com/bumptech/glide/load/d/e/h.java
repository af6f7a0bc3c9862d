package com.bumptech.glide.load.d.e;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.b.v;

public final class h implements com.bumptech.glide.load.j<com.bumptech.glide.b.a_2, Bitmap> {
    private final com.bumptech.glide.load.b.a.e a;

    public h(com.bumptech.glide.load.b.a.e pool) {
        this.a = pool;
    }

    @Override
    public boolean a(@NonNull com.bumptech.glide.b.a_2 source, @NonNull com.bumptech.glide.load.i options) {
        return true;
    }

    @Override
    public v<Bitmap> a(@NonNull com.bumptech.glide.b.a_2 source, int width, int height, @NonNull com.bumptech.glide.load.i options) {
        return com.bumptech.glide.load.d.a.d.a(source.h(), this.a);
    }
}
