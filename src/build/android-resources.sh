#!/usr/bin/env bash
# Build step (run by Maven, see pom.xml): unpacks every AAR that target/aar holds, puts its
# classes.jar into target/classes, and has aapt pack the manifest, the assets and the AARs'
# resources into target/app-res.apk and write every R class into target/generated-sources/r.
# Usage: android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
out=$1
framework=$2
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/generated-sources/r" "$out/classes"
packages=''
res=()
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
  fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  if [ -d "$dir/res" ]; then
    # aapt (v1) knows ids only in the older form.
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages "${packages#:}" -A src/main/assets -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/app-res.apk"
