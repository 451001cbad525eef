#!/usr/bin/env bash
# Generates R and the resource package with Debian's aapt, and brings the library AARs in:
# their classes.jar go into the output classes, their res/ into the resource step.
# Usage: tools/aapt.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$build/classes" "$build/generated-sources/r" "$build/robolectric/com/android/tools" "$build/assets"

# Unpacks each AAR that copy-dependencies put in aars/ (and test-aars/), and its jars into classes/
for file in "$build"/aars/*.aar "$build"/test-aars/*.aar; do
  [ -f "$file" ] || continue
  dir=${file%.aar}
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
  marker="$build/classes/.unpacked-$(basename "$dir")"
  case $file in "$build"/aars/*)
    if [ ! -f "$marker" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes"
      done
      touch "$marker"
    fi;;
  esac
done

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$build"/aars/*/; do
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
done
# R classes that the app's code imports under other packages
packages+=(tw.com.quavazo.android.pikitsdk io.card.payment android.support.v4)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx tw.com.galvonex.easyhami | paste -sd: -)

mkdir -p "$root/src/main/res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$build/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$build/assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  -F "$build/resources.ap_"

cat > "$build/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$build/assets
android_custom_package=tw.com.galvonex.easyhami
PROPS
