#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources):
#  - each AAR (copied to target/aar-files by the dependency plugin) is unpacked; their classes go to target/classes, where javac and the tests see them;
#  - Debian's aapt packages src/main/res with every AAR's res/ into the resource APK that Robolectric
#    reads, and writes R for the app, each module package and each AAR package;
#  - R2 (ButterKnife's constant copy of R) is made from R for the module packages;
#  - Robolectric's test_config.properties points at the manifest, the resource APK and the assets.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
modules="com.valmetec.core com.valmetec.common com.valmetec.module_home com.valmetec.module_my
  com.valmetec.module_member com.valmetec.module_mood com.valmetec.module_public_interest com.project.module_shop
  com.welberix.android.libBaseCommon com.welberix.android.baseUtils com.example.lecturer_system_android
  com.example.sponsor_system_android"

rm -rf "$gen" "$target/generated-sources/bk"
mkdir -p "$gen" "$target/generated-sources/bk" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages="$modules"
for file in "$target"/aar-files/*.aar; do
    aar="$target/aars/$(basename "$file" .aar)"
    if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
        rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    fi
    if [ -f "$aar/classes.jar" ]; then
        unzip -qo "$aar/classes.jar" -d "$target/classes"
    fi
    for lib in "$aar"/libs/*.jar; do
        [ -f "$lib" ] && unzip -qo "$lib" -d "$target/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
        packages="$packages $pkg"
    fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$(echo $packages | tr ' ' ':')"

for pkg in $modules; do
    dir="$gen/${pkg//.//}"
    sed -e 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.talvatia.study
EOF
