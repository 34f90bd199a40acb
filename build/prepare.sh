#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the support-library AARs and the
# ViewPagerIndicator apklib, and makes R for the app and those libraries with Debian's aapt.
# Usage: build/prepare.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
aar=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/generated-sources/vpi"

for f in "$aar"/*.aar "$aar"/test/*.aar; do
  [ -e "$f" ] || continue
  dir=${f%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$f" -d "$dir"
  case "$f" in */test/*) continue ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes" && rm -rf "$target/classes/META-INF"
  done
done

# ViewPagerIndicator comes as sources: its private hasDividerBeforeChildAt clashes with a
# hidden method of android-all, so the unpacked copy gets another name for it.
vpi=$aar/vpi
rm -rf "$vpi" && mkdir -p "$vpi" && unzip -qo "$aar"/com.viewpagerindicator.library.apklib -d "$vpi"
rm -rf "$target/generated-sources/vpi" && cp -r "$vpi/src" "$target/generated-sources/vpi"
sed -i 's/hasDividerBeforeChildAt/vpiHasDividerBeforeChildAt/g' \
  "$target/generated-sources/vpi/com/viewpagerindicator/IcsLinearLayout.java"

# Every AAR with resources, and the apklib, get their R from the same aapt run as the app.
res=(-S src/main/res) packages=com.viewpagerindicator
for dir in "$aar"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  [ "$dir" = "$vpi/" ] && continue
  res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
res+=(-S "$vpi/res")

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" "${assets[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
