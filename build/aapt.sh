#!/usr/bin/env bash
# Makes the R classes ($1/generated-sources/r) and the resource package ($1/resources.ap_) with
# Debian's aapt, from src/main/res and the AARs' res listed in $2, for the manifest's package, each
# AAR's package and each package in build/r-packages.txt. Then tells Robolectric where they are.
set -euo pipefail
target=$1 aars=$2
fw=/usr/share/android-framework-res/framework-res.apk
rdir=$target/generated-sources/r
rm -rf "$rdir" && mkdir -p "$rdir"
args=(-S src/main/res)
pkgs=$(sed -e 's/#.*//' build/r-packages.txt | xargs)
while read -r res pkg; do args+=(-S "$res"); pkgs="$pkgs $pkg"; done < "$aars"
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${args[@]}" \
  --extra-packages "$(echo $pkgs | tr ' ' ':')" -J "$rdir" -F "$target/resources.ap_"
manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$manifest_pkg
PROPS
