#!/usr/bin/env bash
# Prepares the Android side of the Maven build for Robolectric: unpacks the AAR dependencies
# (classes into target/classes, res for aapt), links the app's and the libraries' resources with
# Debian's aapt into R classes and target/resources.ap_, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/merged-assets $T/test-classes/com/android/tools
res_args=(-S src/main/res)
packages=(com.jiangjun.library)
for aar in $(tr ':' ' ' < $T/aar-list.txt); do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.stamp" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects <id name=.../>, format= on android: attrs and forward @id references.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:)#<attr \1#g' {} +
      declared=$( (grep -rhoE 'type="id" name="[^"]+"' "$dir/res" || true) | sed -E 's/.*name="([^"]+)"/\1/' | sort -u)
      refs=$( (grep -rhoE '@id/[A-Za-z0-9_]+' "$dir/res" || true) | sed 's#@id/##' | sort -u)
      mkdir -p "$dir/res/values"
      {
        echo '<?xml version="1.0" encoding="utf-8"?><resources>'
        comm -13 <(echo "$declared") <(echo "$refs") | sed '/^$/d; s#.*#<item type="id" name="&"/>#'
        echo '</resources>'
      } > "$dir/res/values/zz_forward_ids.xml.tmp"
      mv "$dir/res/values/zz_forward_ids.xml.tmp" "$dir/res/values/zz_forward_ids.xml"
    fi
    touch "$dir/.stamp"
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/merged-assets/
  # The support library is there for its classes only (Glide 3); androidx holds the same resources.
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $name != support-* ]]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res_args[@]}" \
  -A $T/merged-assets --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/merged-assets
android_custom_package=com.cysarix.qixueonlineschool
PROPS
