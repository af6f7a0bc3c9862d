precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_Intensity;
uniform float u_Threshold;
uniform int blur_size;

// Adds intensity times the difference to a blur blur_size / 512 wide, where the difference passes threshold.
void main()
{
    float offset = float(blur_size) / 512.0;
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec4 blur = (texture2D(inputImageTexture, textureCoordinate + vec2(offset, 0.0))
            + texture2D(inputImageTexture, textureCoordinate - vec2(offset, 0.0))
            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, offset))
            + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, offset))) / 4.0;
    vec3 difference = color.rgb - blur.rgb;
    vec3 sharp = color.rgb + u_Intensity * difference * step(u_Threshold, abs(difference));
    gl_FragColor = vec4(clamp(sharp, 0.0, 1.0), color.a);
}
