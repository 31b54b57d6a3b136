#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files (classes.jar into target/classes, or target/test-libs
# for test-only ones), then makes R (for the app and every AAR package with resources) and target/settrade.ap_
# with Debian's aapt.
set -euo pipefail
gen=target/generated-sources/r
mkdir -p "$gen" target/aars target/classes target/test-libs
res=(); pkgs=()
for f in target/aar-files/*.aar; do
  d=target/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    case "$d" in *androidx.test*) out=target/test-libs ;; *) out=target/classes ;; esac
    [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$gen" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/settrade.ap_
