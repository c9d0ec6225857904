#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aar/.
# 1. unpacks each into target/aar/<name>/, puts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc and surefire see them;
# 2. aapt2-compiles the app's and all AARs' res/: R.java for the app and every AAR package, and a resource apk;
# 3. writes Robolectric's com/android/tools/test_config.properties pointing at that apk and the manifest.
# usage: aapt.sh <project.build.directory> <framework jar/apk for aapt -I>
set -euo pipefail
T=$1; FW=$2; B=$(cd "$(dirname "$0")" && pwd)
GEN=$T/generated-sources/r; CFG=$T/test-classes/com/android/tools
mkdir -p "$GEN" "$T/classes" "$CFG"
FLAT=$T/aapt2; rm -rf "$FLAT"; mkdir -p "$FLAT"
res=(); pkgs=()
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$(basename "$d").zip"
    res+=(-R "$FLAT/$(basename "$d").zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"   # keep META-INF/*.kotlin_module: kotlinc needs them
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 compile --dir "$B/src/main/res" -o "$FLAT/app.zip"
# libraries as overlays, the app's own resources last so they win
aapt2 link --auto-add-overlay -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  "${res[@]}" -R "$FLAT/app.zip" \
  --java "$GEN" --extra-packages "$extra" -o "$T/resources.ap_"
cat > "$CFG/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=in.obmeria.obmeria
EOP
