precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform float u_Brightness;

// Multiplies the image by the overlay, as far as the overlay is opaque, and adds brightness.
void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate);
    gl_FragColor = vec4(color.rgb * mix(vec3(1.0), overlay.rgb, overlay.a) + u_Brightness, color.a);
}
