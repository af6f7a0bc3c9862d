#!/usr/bin/env bash
# Generate step: puts the unpacked aars' classes on the class path (target/classes), runs Debian's aapt over
# the app's and the aars' resources (R classes and the resource apk Robolectric reads), and builds the
# stand-in native library from stubs/.
set -euo pipefail
cd "$(dirname "$0")/../.."
target=${1:-$PWD/target}
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/native"

res_args=()
packages=dash.res
for file in "$target"/aars/*.aar; do
  aar="${file%.aar}/"
  [ -d "$aar" ] || (mkdir -p "$aar" && cd "$aar" && jar xf "$file")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
  if [ -d "$aar/res" ]; then
    res_args+=(-S "$aar/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
  fi
done
rm -rf "$target/classes/META-INF"

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" -o "$target/native/lib$(basename "$c" .c).so" "$c"
done
