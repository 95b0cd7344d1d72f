#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R with Debian's aapt.
# Usage: unpack-aars.sh <target dir> <framework-res.apk>   (run from the project root)
set -euo pipefail
T=$1
FRAMEWORK=$2
mkdir -p "$T/classes" "$T/test-classes" "$T/aar/x" "$T/generated-sources/r"

for scope in main test; do
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    for a in "$T/aar/$scope"/*.aar; do
        [ -e "$a" ] || continue
        d=$T/aar/x/$(basename "$a" .aar)
        [ -d "$d" ] || unzip -qo "$a" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            unzip -qo "$j" -d "$out"
        done
    done
done

# R: the app's res first, then each main AAR's res; an R class for every AAR package with resources.
args=(-S src/main/res)
pkgs=()
for a in "$T/aar/main"/*.aar; do
    d=$T/aar/x/$(basename "$a" .aar)
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${args[@]}" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
