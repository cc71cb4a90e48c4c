#!/usr/bin/env bash
# Copies the sources that the build compiles into $1/src-in. Each build/in/*.txt lists paths under
# src/main/java, one a line: a folder brings the files directly in it, a file brings itself, and a
# line "-path" leaves that file out again. Text after # is a comment.
set -euo pipefail
out=$1/src-in
rm -rf "$out" && mkdir -p "$out"
cd src/main/java
sed -e 's/#.*//' -e 's/[[:space:]]*$//' ../../../build/in/*.txt | grep -v '^$' > "$1/src-in.list"
while read -r p; do
  case "$p" in
    -*) rm -f "$out/${p#-}" ;;
    *) if [ -d "$p" ]; then find "$p" -maxdepth 1 -type f \( -name '*.kt' -o -name '*.java' \) -exec cp --parents {} "$out" \;
       else cp --parents "$p" "$out"; fi ;;
  esac
done < "$1/src-in.list"
