package com.bumptech.glide.load.d.f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.b.v;
import com.bumptech.glide.load.i;

import java.nio.ByteBuffer;

public class d implements e<com.bumptech.glide.load.d.e.c, byte[]> {
    @Override
    @Nullable
    public v<byte[]> a(@NonNull v<com.bumptech.glide.load.d.e.c> toTranscode, @NonNull i options) {
        ByteBuffer gifBuffer = toTranscode.d().c();
        return new com.bumptech.glide.load.d.b.b(com.bumptech.glide.h.a_2.a(gifBuffer));
    }
}
