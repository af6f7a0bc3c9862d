precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_Contrast;
uniform float u_Intensity;

// Spreads the colours from mid grey by 1 - contrast and mixes that in by intensity.
void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 contrasted = clamp((color.rgb - 0.5) * (1.0 - u_Contrast) + 0.5, 0.0, 1.0);
    gl_FragColor = vec4(mix(color.rgb, contrasted, u_Intensity), color.a);
}
