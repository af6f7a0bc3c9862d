precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform vec2 u_Size;
uniform float u_Sigma;

// Blurs the first input over sigma pixels and multiplies it by the second input.
void main()
{
    vec2 dx = vec2(u_Sigma / u_Size.x, 0.0);
    vec2 dy = vec2(0.0, u_Sigma / u_Size.y);
    vec4 color = (texture2D(inputImageTexture, textureCoordinate)
            + texture2D(inputImageTexture, textureCoordinate + dx) + texture2D(inputImageTexture, textureCoordinate - dx)
            + texture2D(inputImageTexture, textureCoordinate + dy) + texture2D(inputImageTexture, textureCoordinate - dy)) / 5.0;
    gl_FragColor = vec4(color.rgb * texture2D(inputImageTexture2, textureCoordinate).rgb, color.a);
}
