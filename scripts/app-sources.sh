#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) before aapt.
# Copies src/main/java into $OUT (the source directory that kotlinc and javac compile), less the
# files and folders named in $EXCLUDES (the pom's <app.excludes>, paths relative to src/main/java,
# whitespace-separated; a folder ends in /; ? stands for $, which Maven would take as its own):
# first-commit files that do not compile yet.
set -euo pipefail
: "${BASEDIR:?}" "${OUT:?}"
rm -rf "$OUT"
mkdir -p "$OUT"
cp -r "$BASEDIR/src/main/java/." "$OUT/"
n=0
cd "$OUT"
for p in ${EXCLUDES:-}; do # unquoted on purpose: ? patterns expand to the file names
  [ -e "$p" ] || { echo "app-sources.sh: excluded path $p does not exist" >&2; exit 1; }
  rm -rf "./$p"
  n=$((n + 1))
done
echo "app-sources.sh: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files, $n excluded paths"
