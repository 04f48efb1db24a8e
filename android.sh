#!/usr/bin/env bash
# Build step run by Maven: puts the classes of the AARs in target/aars on the class path (target/classes)
# and links the app's resources with the libraries' through Debian's aapt into R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes/com/android/tools
res=() packages=()
for aar in target/aars/*.aar; do
    d=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    [ -d "$d/res" ] || continue
    # aapt v1 knows API levels up to 29 and a few resource forms less than the libraries use
    find "$d/res" -maxdepth 1 -regextype egrep -regex '.*-v([3-9][0-9])' -exec rm -rf {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item type="fraction" name="\1">\2</item>|g' \
        -e 's|@dimen/m3_fab_corner_size|@fraction/m3_fab_corner_size|g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J target/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
printf '%s\n' android_merged_manifest=src/main/AndroidManifest.xml android_resource_apk=target/resources.ap_ \
    android_custom_package=com.telrovik.multiplussuperkartica > target/classes/com/android/tools/test_config.properties
