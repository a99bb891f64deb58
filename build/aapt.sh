#!/usr/bin/env bash
# Unpacks the AARs, then makes the R classes and the resource APK with Debian's aapt, from src/main/res and the res/ of each
# unpacked AAR, and tells Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
base=$1; target=$2
aars=$target/aar
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools" "$target/classes"
# each AAR: unpacked into its own folder; its classes.jar and libs/*.jar into target/classes
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
done
res_args=(-S "$base/src/main/res")
packages=(com.melbelia.common)
for dir in "$aars"/*/; do
  manifest=$dir/AndroidManifest.xml
  [ -f "$manifest" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ]; then
    python3 "$base/build/aar-res.py" "$dir/res" "$dir/res-aapt"
    res_args+=(-S "$dir/res-aapt")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melbelia.mobile.cablecolor
PROPS
