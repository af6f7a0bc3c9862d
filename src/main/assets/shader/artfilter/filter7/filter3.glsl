precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_Intensity;
uniform float u_Threshold;

// Inks the shadows: darkens the pixels whose luminance is near or under threshold, steeper with intensity.
void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float luminance = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));
    gl_FragColor = vec4(color.rgb * clamp((luminance - u_Threshold) * u_Intensity, 0.0, 1.0), color.a);
}
