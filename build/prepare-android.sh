#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): installs aapt when it is missing,
# unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their
# classes on the class path, rewrites the three resource forms Debian's aapt (v1) can't read,
# and generates R for the app and for each AAR with resources, plus the resources APK that
# Robolectric loads.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FRAMEWORK ]; then
  apt-get update && apt-get install -y aapt android-framework-res unzip
fi

X=$T/aar/x
mkdir -p $X $T/classes $T/test-classes
unpack() { # $1 aar, $2 where its classes go
  local name; name=$(basename "$1" .aar)
  local d=$X/$name
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$1" ] && return 0
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id( |>)/<item type="id"\1/g' \
      -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
  fi
  touch "$d/.done"
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes
done

RES=(-S "$ROOT/src/main/res")
PKGS=()
for a in $T/aar/main/*.aar; do
  d=$X/$(basename "$a" .aar)
  [ -d "$d/res" ] && [ -s "$d/R.txt" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -M "$ROOT/src/main/AndroidManifest.xml" -I $FRAMEWORK "${RES[@]}" \
  -A "$ROOT/src/main/assets" -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.seldenor\n' "$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
