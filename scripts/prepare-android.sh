#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and makes R (com.wellero.dqxt.R, com.wellero.dqxt.comm.R and
# the AARs' R) plus the resource package with Debian's aapt. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p src/main/assets "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

for file in "$target"/aar-files/*.aar; do
    dir="$target/aar/$(basename "$file" .aar)"
    [ -d "$dir" ] || unzip -q -o "$file" -d "$dir"
done

res_args=()
packages="com.wellero.dqxt.comm"
for aar in $(find "$target/aar" -name AndroidManifest.xml -printf '%h\n' | sort); do
    out="$target/classes"
    case "$aar" in */androidx.*) out="$target/test-classes" ;; esac
    if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unpacked" ]; then
        unzip -q -o "$aar/classes.jar" -d "$out"
        for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
        touch "$aar/.unpacked"
    fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"

# the checked-in com.wellero.dqxt.Manifest holds the permission constant aapt would write again
rm -f "$target/generated-sources/r/com/wellero/dqxt/Manifest.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.wellero.dqxt
EOF
