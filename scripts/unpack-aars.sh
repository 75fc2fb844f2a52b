#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts each AAR's classes on the class path and
# links the app's resources with every AAR's resources into R classes and a resources apk.
set -euo pipefail
base=$1; out=$2
aars=$out/aar; ex=$out/aar-x
mkdir -p "$out/classes" "$out/test-classes" "$out/gen"
ress=(); pkgs=()
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar); d=$ex/$n
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  fi
  dest=$out/classes
  case "$n" in androidx.test*) dest=$out/test-classes;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x "META-INF/*" >/dev/null 2>&1
  done
  [ -d "$d/res" ] && ress+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$out/gen" -M "$base/src/main/AndroidManifest.xml" \
  "${args[@]}" "${ress[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
