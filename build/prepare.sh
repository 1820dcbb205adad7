#!/usr/bin/env bash
# Build step run by Maven (antrun) before compiling: unpacks the AARs, jetifies the SmartRefreshLayout
# ones, makes R and the resources apk with Debian's aapt, and builds the stand-in native library.
# Arguments: the jetifier class path, the JDK's home.
set -euo pipefail
JCP=$1
JH=$2
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/native $T/generated-sources/r $T/res-ids/values

for f in $T/aars/refresh-*.aar; do
  [ -f "$f.jetified" ] || { java -cp "$JCP" build/Jetify.java "$f" "$f.tmp" && mv "$f.tmp" "$f" && touch "$f.jetified"; }
done

unpack() { # $1: aar, $2: classes folder
  local d=$T/aar/$(basename "$1" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}
for f in $T/aars/*.aar; do unpack "$f" $T/classes; done
for f in $T/test-aars/*.aar; do unpack "$f" $T/test-classes; done

{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > $T/res-ids/values/ids.xml

RES=(-S src/main/res -S $T/res-ids)
PKGS=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" \
  --custom-package com.dorridex.sale --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_

gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o $T/native/libnative-lib.so stubs/native/native-lib.c
