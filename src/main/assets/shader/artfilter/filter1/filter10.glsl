precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_TexelWidth;
uniform float u_TexelHeight;

// Sharpens each pixel against its four neighbours, one texel away.
void main()
{
    vec2 dx = vec2(u_TexelWidth, 0.0);
    vec2 dy = vec2(0.0, u_TexelHeight);
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec4 neighbours = texture2D(inputImageTexture, textureCoordinate + dx) + texture2D(inputImageTexture, textureCoordinate - dx)
            + texture2D(inputImageTexture, textureCoordinate + dy) + texture2D(inputImageTexture, textureCoordinate - dy);
    gl_FragColor = vec4(clamp(color.rgb * 2.0 - neighbours.rgb * 0.25, 0.0, 1.0), color.a);
}
