#!/usr/bin/env bash
# Copies src/main/java to the folder the build compiles ($1), leaving out every path listed in
# build-excludes.txt (one path a line, relative to src/main/java; a line ending in / leaves out a folder;
# blank lines and lines starting with # are ignored).
set -euo pipefail
OUT=$1
rm -rf "$OUT" && mkdir -p "$OUT"
# Classes of files that have since been left out must not stay on the compiler's class path.
rm -rf "$(dirname "$OUT")/classes"
cd src/main/java
find . -type f | sed 's#^\./##' | sort > "$OUT.all"
grep -vE '^\s*(#|$)' ../../../build-excludes.txt | sed 's/\s*$//' | sort -u > "$OUT.excluded" || true
awk 'FILENAME == ARGV[1] { if ($0 ~ /\/$/) dirs[n++] = $0; else files[$0] = 1; next }
     { if ($0 in files) next; for (i = 0; i < n; i++) if (index($0, dirs[i]) == 1) next; print }' \
  "$OUT.excluded" "$OUT.all" > "$OUT.included"
tar -cf - -T "$OUT.included" | tar -C "$OUT" -xf -
echo "copy-sources: $(wc -l < "$OUT.included") of $(wc -l < "$OUT.all") files of src/main/java compiled"
