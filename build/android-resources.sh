#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes,
# compiles the app's resources with theirs through aapt (R for every package), and writes the
# test_config.properties through which Robolectric finds the resource package and manifest.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
aars=$target/aar
rdir=$target/generated-sources/r
mkdir -p "$target/classes" "$rdir" "$target/test-config/com/android/tools"

res_args=()
packages=(com.calrotor.periodtracker)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --extra-packages "$extra" \
  -F "$target/periodtracker.ap_"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/periodtracker.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
PROPS
