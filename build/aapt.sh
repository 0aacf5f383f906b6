#!/usr/bin/env bash
# Makes R.java for the app and for each unpacked AAR's package, the resource package that
# Robolectric reads (binary resource mode), and puts each AAR's classes.jar on the class path.
# Called by the build (pom.xml, generate-sources) with the Maven target folder.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen"
res=(-S "$base/src/main/res")
pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; fi
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.pv.pvtrades
PROPS
