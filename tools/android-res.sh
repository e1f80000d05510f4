#!/bin/bash
# Puts the AARs that Maven copied to target/aar on the class path (their classes.jar unzipped into
# target/classes) and runs aapt once over the app's and the AARs' resources, writing R.java files and
# target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
out=target/aar-x
gen=target/generated-sources/r
mkdir -p "$out" target/classes "$gen"
res_args=()
pkgs=(com.oblatix.sdk)
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
  --extra-packages "$extra"
