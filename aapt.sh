#!/bin/bash
# Run by the build: unpacks the AARs that copy-dependencies left in target/aar, puts their classes in
# target/classes, and runs Debian's aapt over the app's res and theirs. It makes R for the app and for
# each library package, and the resource file and config that Robolectric reads.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=
for aar in $(find target/aar -name '*.aar' | sort); do
    dir=target/aar-unpacked/${aar#target/aar/}
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages=${packages:+$packages:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.ap_ --extra-packages "$packages"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.rensarix.lastdayonearthwiki.pro
PROPERTIES
