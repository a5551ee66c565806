#!/usr/bin/env bash
# Run by Maven at generate-sources with Capacitor's src/main as $1. Unpacks the AARs (their classes
# into target/classes), links the app's manifest, res and assets with Capacitor's and the AARs' res
# through Debian's aapt, and tells Robolectric where the resource apk lies.
set -eu
cd target
rm -rf aar-x assets && mkdir -p aar-x assets classes generated-sources/r test-classes/com/android/tools
res=() pkgs=com.getcapacitor.android
for a in aar/*.aar; do
    d=aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
    fi
done
# Debian's aapt takes no <id name="x"/> shorthand.
grep -rl '<id name=' aar-x --include='values*.xml' | xargs -r sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g'
cp -r "$1/assets/." ../src/main/assets/. assets/
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res -S "$1/res" "${res[@]}" \
    -A assets -F app.ap_ -J generated-sources/r --extra-packages "$pkgs"
# The committed com.galvavo.app.R stands; aapt's copy of it is not compiled.
rm generated-sources/r/com/galvavo/app/R.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.galvavo.app\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
