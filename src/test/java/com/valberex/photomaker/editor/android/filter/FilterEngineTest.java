package com.valberex.photomaker.editor.android.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.ProFilterGroup;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.GaussianBlurFilter;
import com.valberex.photomaker.editor.android.filter.filters.artstyle.ArtFilterChain;
import com.valberex.photomaker.editor.android.filter.filters.effects.ArtGroupFilter;
import com.valberex.photomaker.editor.android.filter.filters.layers.CompositeFilter;
import com.valberex.photomaker.editor.android.filter.image.BitmapFilterProcessor;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * The shadow replaces GLES20 for every class under test, so filter code runs without a GPU. Its
 * counters are static and shared by all tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FilterEngineTest.CountingGLES20.class)
public class FilterEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Robolectric's GL stand-in, counting the quads drawn, the framebuffers and textures made and not yet deleted,
     * and keeping the float uniforms set and the first value of each vertex attribute's buffer.
     */
    @Implements(GLES20.class)
    public static class CountingGLES20 extends ShadowGLES20 {
        static int draws;
        static int liveFramebuffers;
        static int liveTextures;
        static final List<Float> uniforms = new ArrayList<>();
        static final List<Float> attributes = new ArrayList<>();

        @Implementation
        protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
            // Counts first, then lets Robolectric's shadow fill in the names, so filters still get
            // ids to bind.
            liveFramebuffers += n;
            ShadowGLES20.glGenFramebuffers(n, framebuffers, offset);
        }

        @Implementation
        protected static void glDeleteFramebuffers(int n, int[] framebuffers, int offset) {
            // Only counts down, so a preset that frees everything brings the count back to where
            // the run began.
            liveFramebuffers -= n;
        }

        @Implementation
        protected static void glGenTextures(int n, int[] textures, int offset) {
            liveTextures += n;
            ShadowGLES20.glGenTextures(n, textures, offset);
        }

        @Implementation
        protected static void glDeleteTextures(int n, int[] textures, int offset) {
            liveTextures -= n;
        }

        @Implementation
        protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer buffer) {
            // Keeps only element 0 and assumes a FloatBuffer; any other buffer type fails this
            // cast.
            attributes.add(((FloatBuffer) buffer).get(0));
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            draws++;
        }

        @Implementation
        protected static void glUniform1f(int location, float value) {
            // Only scalar float uniforms are recorded; values sent through other glUniform calls
            // never show up here.
            uniforms.add(value);
        }
    }

    /** Reaches the signature check and the shader it left a filter resting on it. */
    static class SignedFilter extends GaussianBlurFilter {
        SignedFilter(Context context) {
            super(context, 2.0f);
        }

        static String key(String signatureSha1) {
            return checkSignInfoValidity(signatureSha1);
        }

        String shader() {
            return fragmentShader;
        }
    }

    // Each pass draws the quad at the cube's corners from the texture's, and the release deletes what the preset made
    private void assertRendersEveryPass(ShaderFilter preset, int passes) {
        // Reset on each call, since the statics keep whatever earlier runs or tests left.
        CountingGLES20.draws = 0;
        CountingGLES20.liveFramebuffers = 0;
        CountingGLES20.liveTextures = 0;
        CountingGLES20.uniforms.clear();
        CountingGLES20.attributes.clear();
        // The 64 by 48 input is not square, so swapped width and height would fail the checks
        // below.
        Bitmap output = new BitmapFilterProcessor(context).filterBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), preset);
        assertEquals(64, output.getWidth());
        assertEquals(48, output.getHeight());
        assertEquals(passes, CountingGLES20.draws);
        // Attributes come in pairs per pass, position then texture coordinate; an odd count makes
        // get(i + 1) throw.
        for (int i = 0; i < CountingGLES20.attributes.size(); i += 2) {
            assertEquals(ShaderFilter.CUBE[0], CountingGLES20.attributes.get(i), 0);
            assertEquals(ShaderFilter.TEXTURE[0], CountingGLES20.attributes.get(i + 1), 0);
        }
        assertEquals(0, CountingGLES20.liveFramebuffers);
        // but the input's texture, which goes with the offscreen context
        assertEquals(1, CountingGLES20.liveTextures);
    }

    @Test
    public void filterBitmapRunsEveryPassOfEachPreset() {
        // art group 3 + (blur group 3, contrast, blend, output)
        assertRendersEveryPass(new ProFilterGroup(context), 9);
        // composite group 4 + (blur group 3, contrast, blend, texel)
        assertRendersEveryPass(new ArtGroupFilter(context), 10);
        // preprocess chain 3 + (blur group 3, tone, glow, overlay)
        assertRendersEveryPass(new ArtFilterChain(context), 9);
        for (int effectId : new int[]{7, 8, 3}) {
            // highQuality is static: it is set before building each filter and reset after the
            // loop, so later tests see false.
            ShaderFilter.highQuality = false;
            // unsharp, glsl, overlay
            assertRendersEveryPass(new CompositeFilter(context, effectId), 3);
            ShaderFilter.highQuality = true;
            // unsharp + pipeline (blur group 3, contrast, mix, overlay)
            assertRendersEveryPass(new CompositeFilter(context, effectId), 7);
        }
        ShaderFilter.highQuality = false;
    }

    @Test
    public void startProbeRuns() {
        assertTrue(ShaderFilter.isSupported());
        // Stores the probe's result in a static field, which stays set for tests that run
        // afterwards.
        ShaderFilter.maxLength = ShaderFilter.getMaxLength();
    }

    @Test
    public void signatureCheckRefusesAndLeavesPassThroughShader() {
        // Under Robolectric the check gives null even for the app's own signature hash.
        assertNull(SignedFilter.key(AllUtils.getSignatureSha1(context)));
        SignedFilter filter = new SignedFilter(context);
        assertEquals(ShaderFilter.NO_FILTER_FRAGMENT_SHADER, filter.shader());
    }

    @Test
    public void presetProgressReachesControlledFilter() {
        ProFilterGroup pro = new ProFilterGroup(context);
        // Set before rendering. The helper clears the uniforms list, so only this run's values are
        // checked.
        pro.setPrimaryProgress(100);
        assertRendersEveryPass(pro, 9);
        // SaturationBrightnessFilter's u_Saturation, through ArtFilterGroup
        assertTrue(CountingGLES20.uniforms.contains(3.0f));
        ArtFilterChain chain = new ArtFilterChain(context);
        chain.setSecondaryProgress(0);
        assertRendersEveryPass(chain, 9);
        // AdjustFilter's u_Contrast, through VamvakiMultiPassFilter
        assertTrue(CountingGLES20.uniforms.contains(0.4f));
    }
}
