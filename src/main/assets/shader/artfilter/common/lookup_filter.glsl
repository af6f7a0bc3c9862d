precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform float u_Saturation;
uniform float u_Contrast;
uniform float u_Brightness;

// Maps each colour through the 512 x 512 lookup image (8 x 8 squares of 64 x 64), then saturation, contrast, brightness.
void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float blue = color.b * 63.0;
    vec2 square1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));
    vec2 square2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));
    vec2 inSquare = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;
    vec3 mapped = mix(texture2D(inputImageTexture2, square1 * 0.125 + inSquare).rgb,
            texture2D(inputImageTexture2, square2 * 0.125 + inSquare).rgb, fract(blue));
    vec3 saturated = mix(vec3(dot(mapped, vec3(0.2125, 0.7154, 0.0721))), mapped, u_Saturation);
    gl_FragColor = vec4((saturated - 0.5) * u_Contrast + 0.5 + u_Brightness, color.a);
}
