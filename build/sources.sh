#!/usr/bin/env bash
# Copies the sources that the build compiles into $1/src-in: every .kt and .java file under
# src/main/java less the files that build/out.txt lists (text after # is a comment there).
set -euo pipefail
out=$1/src-in
rm -rf "$out" && mkdir -p "$out"
cd src/main/java
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort |
  comm -23 - <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' ../../../build/out.txt | grep -v '^$' | sort) |
  while read -r f; do cp --parents "$f" "$out"; done
