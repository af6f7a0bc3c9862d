package com.bumptech.glide.load.d.f;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.b.v;
import com.bumptech.glide.load.i;

import java.io.ByteArrayOutputStream;

public class a_2 implements e<Bitmap, byte[]> {
    private final Bitmap.CompressFormat a;
    private final int b;

    public a_2() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public a_2(@NonNull Bitmap.CompressFormat format, int quality) {
        this.a = format;
        this.b = quality;
    }

    @Override
    @Nullable
    public v<byte[]> a(@NonNull v<Bitmap> toTranscode, @NonNull i options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.d().compress(this.a, this.b, os);
        toTranscode.f();
        return new com.bumptech.glide.load.d.b.b(os.toByteArray());
    }
}
