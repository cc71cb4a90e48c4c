#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into $1/aars: their classes (and bundled jars)
# go into $1/classes, so that this module's jar carries them; their res folders, rewritten so that
# Debian's aapt reads them, and their manifest packages are listed in $1/aar-res.txt for the app's
# aapt step.
set -euo pipefail
target=$1
# Done already for this set of AARs: nothing to do.
[ -s "$target/aar-res.txt" ] && [ -z "$(find "$target/aars" -newer "$target/aar-res.txt")" ] && exit 0
rm -rf "$target/aar" && mkdir -p "$target/aar" "$target/classes"
: > "$target/aar-res.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
  # The old support library is there only for ARouter's calls into it; its resources repeat androidx's.
  case "$name" in com.android.support.*|android.arch.*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"( ?/>)#<item type="id" name="\1"\2#g' \
    -e 's#<id name="([^"]*)">#<item type="id" name="\1">#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e '/android:lStar/d'
  echo "$dir/res $pkg" >> "$target/aar-res.txt"
done
rm -rf "$target/classes/META-INF/"*.kotlin_module.bak
