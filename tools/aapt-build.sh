#!/usr/bin/env bash
# Run by Maven in generate-sources ($1 = target dir) after the AARs were copied to target/aars and
# target/test-aars: puts their classes into target/classes (test-classes), and runs Debian's aapt
# over the app's res and theirs: R.java for the app and each library package, and the resource apk
# that Robolectric loads (target/resources.ap_).
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res
GEN=$T/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# unzip every $1/*.aar into $1/<name>/ and its classes into $2; prints the unpacked dirs
unpack_aars() {
  local aar d j
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if unzip -Z1 "$j" | grep -q '^META-INF/'; then
        unzip -qo "$j" -x 'META-INF/*' -d "$2"
      else
        unzip -qo "$j" -d "$2"
      fi
    done
    echo "$d"
  done
}

mkdir -p "$GEN" "$T/classes" "$T/test-classes"
unpack_aars "$T/test-aars" "$T/test-classes" >/dev/null

res_args=(-S src/main/res)        # app res first: the leftmost -S wins on a name clash
pkgs=()
unpack_aars "$T/aars" "$T/classes" > "$T/aars.list"
while read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$T/aars.list"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"
