precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 u_Size;
uniform float u_Radius;
uniform float u_Spacing;

// Blurs more the farther a row is from the middle: radius pixels at the edges, times spacing.
void main()
{
    vec2 offset = vec2(u_Radius * u_Spacing * abs(textureCoordinate.y - 0.5) * 2.0) / u_Size;
    gl_FragColor = (texture2D(inputImageTexture, textureCoordinate - offset)
            + texture2D(inputImageTexture, textureCoordinate)
            + texture2D(inputImageTexture, textureCoordinate + offset)) / 3.0;
}
