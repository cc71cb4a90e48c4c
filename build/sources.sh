#!/usr/bin/env bash
# Copies the sources that the build compiles into $1/src-in. Each build/in/*.txt lists paths under
# src/main/java, one a line: a folder brings the files directly in it, a file brings itself, and a
# line "-path" leaves that file out of that list again (another list may still bring it). Text after
# # is a comment. The build compiles the union of the lists.
set -euo pipefail
out=$1/src-in
rm -rf "$out" && mkdir -p "$out"
cd src/main/java
: > "$1/src-in.list"
for list in ../../../build/in/*.txt; do
  lines=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | grep -v '^$' || true)
  files=$(for p in $lines; do
    case "$p" in
      -*) ;;
      *) if [ -d "$p" ]; then find "$p" -maxdepth 1 -type f \( -name '*.kt' -o -name '*.java' \); else echo "$p"; fi ;;
    esac
  done)
  excluded=$(for p in $lines; do case "$p" in -*) echo "${p#-}" ;; esac; done)
  comm -23 <(echo "$files" | sed 's#^\./##' | sort -u) <(echo "$excluded" | sort -u) >> "$1/src-in.list"
done
sort -u "$1/src-in.list" | grep -v '^$' | while read -r f; do cp --parents "$f" "$out" || exit 1; done
