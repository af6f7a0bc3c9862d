precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 u_Size;

// Smooths each pixel with its four neighbours.
void main()
{
    vec2 dx = vec2(1.0 / u_Size.x, 0.0);
    vec2 dy = vec2(0.0, 1.0 / u_Size.y);
    gl_FragColor = (texture2D(inputImageTexture, textureCoordinate)
            + texture2D(inputImageTexture, textureCoordinate + dx) + texture2D(inputImageTexture, textureCoordinate - dx)
            + texture2D(inputImageTexture, textureCoordinate + dy) + texture2D(inputImageTexture, textureCoordinate - dy)) / 5.0;
}
