#!/bin/bash
# The build's resource step (Maven runs it in generate-sources, after copying the AARs to
# target/aar): puts each AAR's classes on the class path (target/classes) and links the app's and
# the AARs' resources with Debian's aapt into the R classes (target/generated-sources/r) and the
# resource package that Robolectric loads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/classes target/generated-sources/r target/test-classes/com/android/tools
res=() packages=()
for aar in target/aar/*.aar; do
  dir=target/aar-x/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" classes.jar "res/*" AndroidManifest.xml -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x "META-INF/*" -d target/classes 2>/dev/null || true
  [ -d "$dir/res" ] || continue
  # aapt 10 reads an id declared in values only as <item type="id" .../>
  sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' "$dir"/res/values*/*.xml 2>/dev/null || true
  res+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview's R is kept in src/main/java, its ids fixed by res/values/public.xml
  [ "$package" = androidx.cardview ] || packages+=("$package")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.fenromex.ranbheriapp
PROPS
