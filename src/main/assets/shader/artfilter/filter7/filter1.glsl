precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_Saturation;
uniform float u_Brightness;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 grey = vec3(dot(color.rgb, vec3(0.2125, 0.7154, 0.0721)));
    gl_FragColor = vec4(mix(grey, color.rgb, u_Saturation) + u_Brightness, color.a);
}
